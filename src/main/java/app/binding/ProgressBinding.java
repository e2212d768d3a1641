package app.binding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The part of the folder/file picker bindings (fragment_videos_to_extract, fragment_videos_to_trim)
 * that shows the progress overlay; the full bindings extend it.
 */
public class ProgressBinding implements ViewBinding {
    public final RelativeLayout root;
    // The progress_bar overlay.
    public final RelativeLayout progressView;

    /**
     * Protected, so only subclasses and this package build it.
     */
    protected ProgressBinding(RelativeLayout root, RelativeLayout progressView) {
        this.root = root;
        this.progressView = progressView;
    }

    /**
     * Returns the whole layout root, not the progressView overlay.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.root;
    }
}
