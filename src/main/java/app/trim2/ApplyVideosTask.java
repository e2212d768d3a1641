/*
 * Main-thread coroutine step that puts a freshly loaded video list into the screen's existing
 * video adapter and hides the progress view. LoadFolderTask launches it on the main dispatcher
 * after loading a folder's videos. It needs ShowAdsAndGridTask to have created
 * screen.videosAdapter first, or it throws.
 */
package app.trim2;

import android.view.View;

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

public final class ApplyVideosTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrimmedVideosScreen screen;
    public final ArrayList listData;

    public ApplyVideosTask(TrimmedVideosScreen screen, ArrayList listData, Continuation continuation) {
        super(2, continuation);
        this.screen = screen;
        this.listData = listData;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyVideosTask(this.screen, this.listData, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs its body once, returning
        // Unit rather than the body's result.
        ApplyVideosTask task = (ApplyVideosTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        DownloadListAdapter adapter = screen.videosAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterFile");
            throw null;
        }
        // Both branches replace items with listData and redraw the whole list, so viewType does
        // not change the outcome.
        switch (adapter.viewType) {
            case 1:
                Intrinsics.checkNotNullParameter(listData, "listData");
                adapter.items = listData;
                adapter.notifyDataSetChanged();
                break;
            default:
                Intrinsics.checkNotNullParameter(listData, "listData");
                adapter.items = listData;
                adapter.notifyDataSetChanged();
                break;
        }
        FragmentVideosToTrimBinding binding = screen.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Hides the spinner once the new list is in place.
        binding.progressView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
