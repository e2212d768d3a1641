package app.viewmodel;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.MutableLiveData;

/**
 * Activity-scoped state of the status saver: set to true once the statuses were copied (API 30+)
 * or listed (API 29 and below), so the videos tab lists them.
 */
public class StatusViewModel extends ViewModel {
    /**
     * Holds null until the first value is set, so observers must read null as not yet loaded.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
}
