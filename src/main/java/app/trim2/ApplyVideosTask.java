package app.trim2;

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
 * Main-thread step that pushes a loaded video list into the folder screen's adapter and hides the
 * loading view.
 */
public final class ApplyVideosTask extends SuspendTask implements TwoArgFunction {
    public final TrimmedVideosScreen this$0;
    public final ArrayList $listData;

    public ApplyVideosTask(TrimmedVideosScreen trimmedVideosScreen, ArrayList arrayList, SuspendContinuation continuation) {
        super(2, continuation);
        this.this$0 = trimmedVideosScreen;
        this.$listData = arrayList;
    }

    @Override // app.coroutineimpl.SuspendTask
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new ApplyVideosTask(this.this$0, this.$listData, continuation);
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        ApplyVideosTask task = (ApplyVideosTask) create((TaskScope) obj, (SuspendContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        // The result of invokeSuspend is discarded and Unit returned, so this task never reports a
        // value to its caller.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutineimpl.SuspendTask
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        TrimmedVideosScreen screen = this.this$0;
        DownloadListAdapter adapter = screen.directoryAdapter;
        // The adapter is created by ShowAdsAndGridTask; running this first throws as
        // uninitialized.
        if (adapter == null) {
            KotlinIntrinsics.throwUninitialized("adapterFile");
            throw null;
        }
        ArrayList listData = this.$listData;
        // Both branches assign the list and refresh identically, so viewType does not change
        // behaviour here.
        switch (adapter.viewType) {
            case 1:
                KotlinIntrinsics.checkNotNullParam(listData, "listData");
                // The adapter keeps the passed list itself; later changes to it show up after the
                // next refresh.
                adapter.items = listData;
                adapter.notifyChanged();
                break;
            default:
                KotlinIntrinsics.checkNotNullParam(listData, "listData");
                adapter.items = listData;
                adapter.notifyChanged();
                break;
        }
        VideoToTrimBinding binding = screen.binding;
        if (binding == null) {
            KotlinIntrinsics.throwUninitialized("binding");
            throw null;
        }
        // 8 is View.GONE.
        binding.loading.setVisibility(8);
        return UnitValue.INSTANCE;
    }
}
