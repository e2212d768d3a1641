package observers;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.dalbero.DalbeRoFragment;
import app.dalbero.TrackListRefresher;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Observer of DownloadViewModel.refreshEvent (kind 9): a merge finished, so the merged-videos
 * tab reloads its list in the fragment's scope on the main thread.
 */
public final class FragmentObserver implements Observer<Object> {
    public final int kind;
    public final DalbeRoFragment fragment;

    public FragmentObserver(int kind, DalbeRoFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // The posted value is ignored, so every change reloads the list. The lifecycle scope
        // cancels the reload once the fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new TrackListRefresher(fragment, null));
    }
}
