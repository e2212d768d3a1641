package observers;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.playlist.load.ExtractedAudiosFragment;
import app.playlist.load.RefreshTracksCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Observer of DownloadViewModel.status (kind 6): an extraction finished, so the extracted-audios
 * tab reloads its list in the fragment's scope on the main thread.
 */
public final class IndexedObserver implements Observer<Object> {
    public final int kind;
    public final ExtractedAudiosFragment fragment;

    public IndexedObserver(int kind, ExtractedAudiosFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // The posted value is ignored, so every change reloads the list. The lifecycle scope drops
        // the reload once the fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new RefreshTracksCoroutine(fragment, null));
    }
}
