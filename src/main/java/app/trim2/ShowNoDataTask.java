/*
 * Main-thread coroutine step for a scan that found nothing: while the screen is attached, it hides
 * the progress view and shows the noData string as a toast.
 */
package app.trim2;

import android.view.View;

import app.convert.MediaUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import bindings.FragmentVideosToTrimBinding;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import com.pelnevik.video.downloader.R;

public final class ShowNoDataTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrimmedVideosScreen screen;

    public ShowNoDataTask(TrimmedVideosScreen screen, Continuation continuation) {
        super(2, continuation);
        this.screen = screen;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowNoDataTask(this.screen, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh copy for the given continuation and runs its body once, returning Unit.
        ShowNoDataTask task = (ShowNoDataTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The scan may finish after the screen was left; a detached fragment has no context.
        if (this.screen.getActivity() == null) {
            return Unit.INSTANCE;
        }
        FragmentVideosToTrimBinding binding = this.screen.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The spinner is hidden before the toast, so the empty state shows at once; a null binding
        // throws UninitializedPropertyAccessException naming binding.
        binding.progressView.setVisibility(View.GONE);
        // Uses the screen's context and string resource, both reachable because the detached case
        // already returned above.
        MediaUtilsKt.showToast(this.screen.requireContext(), this.screen.getString(R.string.noData));
        return Unit.INSTANCE;
    }
}
