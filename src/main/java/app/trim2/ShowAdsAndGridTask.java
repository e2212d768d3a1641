/*
 * Main-thread coroutine step that fills the video area once the first folder's videos are loaded.
 * LoadFirstFolderTask launches it. If the screen is still attached, it loads an ad into
 * adVideoToTrim and binds videoList to a two-column grid with a new DownloadListAdapter over
 * videos. It stores that adapter in screen.videosAdapter and hides the progress view.
 * ApplyVideosTask relies on that stored adapter for later folder changes.
 */
package app.trim2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import browser.BrowserHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import bindings.FragmentVideosToTrimBinding;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.menu.DownloadListAdapter;
import kotlin.ResultKt;

import java.util.ArrayList;

public final class ShowAdsAndGridTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrimmedVideosScreen screen;
    public final ArrayList videos;

    public ShowAdsAndGridTask(TrimmedVideosScreen screen, ArrayList videos, Continuation continuation) {
        super(2, continuation);
        this.screen = screen;
        this.videos = videos;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowAdsAndGridTask(this.screen, this.videos, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh copy for the given continuation and runs its body once, returning Unit.
        ShowAdsAndGridTask task = (ShowAdsAndGridTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Does nothing when the screen is detached, since requireActivity() would throw without an
        // activity.
        if (this.screen.getActivity() != null) {
            FragmentActivity activity = this.screen.requireActivity();
            FragmentVideosToTrimBinding binding = this.screen.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The ad starts loading before the grid is built; the container is checked for null
            // first, so a missing view fails here with its name.
            FrameLayout frameLayout = binding.adVideoToTrim;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "adVideoToTrim");
            BrowserHelper.loadAd(activity, frameLayout, BrowserHelper.adConfig);
            FragmentVideosToTrimBinding gridBinding = this.screen.binding;
            if (gridBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Two columns, so videos fill the grid two per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.screen.getContext(), 2);
            gridBinding.videoList.setLayoutManager(gridLayoutManager);
            // Assigns the new adapter to screen.videosAdapter as well as the local, replacing any
            // adapter from an earlier load; ApplyVideosTask later updates this same object.
            DownloadListAdapter adapter = screen.videosAdapter = new DownloadListAdapter(4, screen.requireActivity(), this.videos);
            FragmentVideosToTrimBinding adapterBinding = this.screen.binding;
            if (adapterBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            adapterBinding.videoList.setAdapter(adapter);
            FragmentVideosToTrimBinding loadingBinding = this.screen.binding;
            if (loadingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Hides the spinner only after the adapter is attached; when the screen is detached
            // none of this runs and the spinner is left as it was.
            loadingBinding.progressView.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
