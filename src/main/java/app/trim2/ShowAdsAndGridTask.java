package app.trim2;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.browser.BrowserHelper;
import app.coroutinebase.SuspendContinuation;
import app.coroutineimpl.SuspendTask;
import app.coroutines.TaskScope;
import app.databinding.VideoToTrimBinding;
import app.functions.TwoArgFunction;
import app.kotlinbase.UnitValue;
import app.kotlinsupport.KotlinIntrinsics;
import app.menu.DownloadListAdapter;
import app.results.CoroutineResults;

import java.util.ArrayList;

/**
 * Main-thread step that loads the banner ad, sets up a two-column video grid and hides the loading
 * view.
 */
public final class ShowAdsAndGridTask extends SuspendTask implements TwoArgFunction {
    public final TrimmedVideosScreen this$0;
    public final ArrayList $video;

    public ShowAdsAndGridTask(TrimmedVideosScreen trimmedVideosScreen, ArrayList arrayList, SuspendContinuation continuation) {
        super(2, continuation);
        this.this$0 = trimmedVideosScreen;
        this.$video = arrayList;
    }

    @Override // app.coroutineimpl.SuspendTask
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new ShowAdsAndGridTask(this.this$0, this.$video, continuation);
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        ShowAdsAndGridTask task = (ShowAdsAndGridTask) create((TaskScope) obj, (SuspendContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutineimpl.SuspendTask
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        // Does nothing when the screen is detached, since K() would throw without an activity.
        if (this.this$0.i() != null) {
            FragmentActivity activity = this.this$0.K();
            VideoToTrimBinding binding = this.this$0.binding;
            if (binding == null) {
                KotlinIntrinsics.throwUninitialized("binding");
                throw null;
            }
            FrameLayout frameLayout = binding.adVideoToTrim;
            KotlinIntrinsics.checkNotNullValue(frameLayout, "adVideoToTrim");
            BrowserHelper.loadAd(activity, frameLayout, BrowserHelper.adConfig);
            VideoToTrimBinding gridBinding = this.this$0.binding;
            if (gridBinding == null) {
                KotlinIntrinsics.throwUninitialized("binding");
                throw null;
            }
            this.this$0.k();
            // Two columns per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.this$0.k(), 2);
            gridBinding.videoList.setLayoutManager(gridLayoutManager);
            TrimmedVideosScreen trimmedVideosScreen = this.this$0;
            // Creates the adapter that later ApplyVideosTask refreshes; it must run before any
            // folder switch.
            DownloadListAdapter downloadListAdapter = trimmedVideosScreen.directoryAdapter = new DownloadListAdapter(4, trimmedVideosScreen.K(), this.$video);
            VideoToTrimBinding adapterBinding = this.this$0.binding;
            if (adapterBinding == null) {
                KotlinIntrinsics.throwUninitialized("binding");
                throw null;
            }
            adapterBinding.videoList.setAdapter(downloadListAdapter);
            VideoToTrimBinding loadingBinding = this.this$0.binding;
            if (loadingBinding == null) {
                KotlinIntrinsics.throwUninitialized("binding");
                throw null;
            }
            // 8 is View.GONE.
            loadingBinding.loading.setVisibility(8);
        }
        return UnitValue.INSTANCE;
    }
}
