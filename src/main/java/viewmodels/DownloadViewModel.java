package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped events between the tool tabs: refreshEvent tells the merged-videos tab that a
 * merge finished; status (also reached as finished) tells the extracted-audios tab that an
 * extraction finished.
 */
public final class DownloadViewModel extends ViewModel {
    public final MutableLiveData<Boolean> refreshEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> status = new MutableLiveData<>();
    /**
     * finished is the same object as status, not a copy, so a value set on either reaches the
     * observers of both.
     */
    public final MutableLiveData<Boolean> finished = status;
}
