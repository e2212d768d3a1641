package app.trim2;

import app.convert.MediaUtilsKt;
import app.coroutinebase.SuspendContinuation;
import app.coroutineimpl.SuspendTask;
import app.coroutines.TaskScope;
import app.databinding.VideoToTrimBinding;
import app.functions.TwoArgFunction;
import app.kotlinbase.UnitValue;
import app.kotlinsupport.KotlinIntrinsics;
import app.results.CoroutineResults;

import com.pelnevik.video.downloader.R;

/**
 * Main-thread step shown when no folders were found: hides the loading view and shows the noData
 * toast.
 */
public final class ShowNoDataTask extends SuspendTask implements TwoArgFunction {
    public final TrimmedVideosScreen this$0;

    public ShowNoDataTask(TrimmedVideosScreen trimmedVideosScreen, SuspendContinuation continuation) {
        super(2, continuation);
        this.this$0 = trimmedVideosScreen;
    }

    @Override // app.coroutineimpl.SuspendTask
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new ShowNoDataTask(this.this$0, continuation);
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        ShowNoDataTask task = (ShowNoDataTask) create((TaskScope) obj, (SuspendContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutineimpl.SuspendTask
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        // The scan may finish after the screen was left; a detached fragment has no context.
        if (this.this$0.i() == null) {
            return UnitValue.INSTANCE;
        }
        VideoToTrimBinding binding = this.this$0.binding;
        if (binding == null) {
            KotlinIntrinsics.throwUninitialized("binding");
            throw null;
        }
        // 8 is View.GONE.
        binding.loading.setVisibility(8);
        MediaUtilsKt.showToast(this.this$0.L(), this.this$0.p(R.string.noData));
        return UnitValue.INSTANCE;
    }
}
