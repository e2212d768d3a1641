/*
 * Main-thread step for the empty case: hides the fragment's progress view and, if the fragment
 * still has an activity, shows the noData string as a toast. It reads the fragment's binding, so
 * the view must have been created, or an uninitialized-property error is thrown.
 */
package app.playlist.load;

import android.content.Context;
import android.view.View;

import kotlin.Unit;

import com.pelnevik.video.downloader.R;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.databinding.FragmentVideosBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.convert.MediaUtilsKt;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowNoDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideosToExtractFragment fragment;

    public ShowNoDataJob(VideosToExtractFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowNoDataJob(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowNoDataJob job = (ShowNoDataJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // An unset binding throws before anything is shown.
        FragmentVideosBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Hidden before the activity check, so the progress view goes away even when no toast
        // follows.
        binding.progressView.setVisibility(View.GONE);
        // A fragment left meanwhile shows no toast.
        if (fragment.getActivity() == null) {
            return Unit.INSTANCE;
        }
        Context context = fragment.requireContext();
        // Resolved only after the activity check, since getString needs the fragment attached.
        String string = fragment.getString(R.string.noData);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        MediaUtilsKt.showToast(context, string);
        return Unit.INSTANCE;
    }
}
