package app.trim2;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import browser.BrowserHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import bindings.FragmentVideosBinding;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.menu.DownloadListAdapter;
import kotlin.ResultKt;

import java.util.ArrayList;

/**
 * Main-thread step that loads the banner ad, sets up a two-column video grid and hides the loading
 * view.
 */
public final class ShowAdsAndGridTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrimmedVideosScreen this$0;
    public final ArrayList $video;

    public ShowAdsAndGridTask(TrimmedVideosScreen trimmedVideosScreen, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.this$0 = trimmedVideosScreen;
        this.$video = arrayList;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowAdsAndGridTask(this.this$0, this.$video, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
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
        if (this.this$0.getActivity() != null) {
            FragmentActivity activity = this.this$0.requireActivity();
            FragmentVideosBinding binding = this.this$0.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FrameLayout frameLayout = binding.adVideoToTrim;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "adVideoToTrim");
            BrowserHelper.loadAd(activity, frameLayout, BrowserHelper.adConfig);
            FragmentVideosBinding gridBinding = this.this$0.binding;
            if (gridBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            this.this$0.getContext();
            // Two columns per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.this$0.getContext(), 2);
            gridBinding.videoList.setLayoutManager(gridLayoutManager);
            TrimmedVideosScreen trimmedVideosScreen = this.this$0;
            // Creates the adapter that later ApplyVideosTask refreshes; it must run before any
            // folder switch.
            DownloadListAdapter downloadListAdapter = trimmedVideosScreen.directoryAdapter = new DownloadListAdapter(4, trimmedVideosScreen.requireActivity(), this.$video);
            FragmentVideosBinding adapterBinding = this.this$0.binding;
            if (adapterBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            adapterBinding.videoList.setAdapter(downloadListAdapter);
            FragmentVideosBinding loadingBinding = this.this$0.binding;
            if (loadingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 8 is View.GONE.
            loadingBinding.loading.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
