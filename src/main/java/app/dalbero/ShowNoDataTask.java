/*
 * Runs on the main thread when the video scan found no named bucket. It hides the progress bar
 * that onCreateView showed and shows a toast with the no-data string. LoadVideoDirectoriesTask
 * launches it instead of SetupDirectoryListTask, so no directory list or grid gets bound.
 */
package app.dalbero;

import android.content.Context;
import android.view.View;

import app.convert.MediaUtilsKt;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.databinding.FragmentVideosToMergeBinding;
import kotlinx.coroutines.CoroutineScope;

import com.pelnevik.video.downloader.R;

public final class ShowNoDataTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideosToMergeFragment fragment;

    public ShowNoDataTask(VideosToMergeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowNoDataTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ShowNoDataTask task = (ShowNoDataTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The load may finish after the screen was left; a detached fragment has no context.
        if (fragment.getActivity() == null) {
            return Unit.INSTANCE;
        }
        // binding comes from onCreateView; a null value throws the lateinit-style
        // uninitialized-property error.
        FragmentVideosToMergeBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // On this path SetupVideoGridTask never runs, so the bar has to be hidden here or it would
        // stay visible.
        binding.progressBar.setVisibility(View.GONE);
        // requireContext is reached only after the activity check above passed, so the fragment is
        // attached at this point.
        Context context = fragment.requireContext();
        String string = fragment.getString(R.string.noData);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        MediaUtilsKt.showToast(context, string);
        return Unit.INSTANCE;
    }
}
