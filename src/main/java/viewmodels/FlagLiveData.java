package viewmodels;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A MutableLiveData of Boolean with the short names its callers use: d = observe, e = setValue.
 */
public final class FlagLiveData extends MutableLiveData<Boolean> {

    public final void d(LifecycleOwner owner, Observer<? super Boolean> observer) {
        observe(owner, observer);
    }

    public final void e(Boolean value) {
        setValue(value);
    }
}
