/*
 * Coroutine body that fills an ImageStatusFragment's grid with the .jpg files found under the
 * app's external files folder temp.statuses. It sets the view model's loading flag to true, gives
 * the grid a three-column layout and walks the folder tree. It then reverses the collected images,
 * toggles the empty-state text and installs a DownloadListAdapter. create makes a fresh instance
 * for each run and invoke starts it. The body has no suspension points, so a single invokeSuspend
 * call does all the work on the calling thread.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.FragmentDownloadedStatusBinding;
import app.menu.DownloadListAdapter;
import app.viewmodel.StatusViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import java.util.Iterator;
import kotlin.io.FileTreeWalk;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

public final class LoadStatusesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ImageStatusFragment fragment;
    public LoadStatusesContinuation(ImageStatusFragment fragment, Continuation continuation) {
        // The 2 passed to SuspendLambda is the arity, matching Function2.
        super(2, continuation);
        this.fragment = fragment;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets a fresh instance bound to the same fragment.
        return new LoadStatusesContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body once with Unit as the resume value and returns Unit, discarding
        // invokeSuspend's own result.
        LoadStatusesContinuation loadStatusesContinuation = (LoadStatusesContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadStatusesContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList allStatuses;
        // Rethrows the failure if the resume value is a failed Result.
        ResultKt.throwOnFailure(obj);
        // The fragment's viewModel and binding must be initialised before this runs; if either is
        // missing, UninitializedPropertyAccessException is thrown.
        StatusViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        } else {
            viewModel.loading.setValue(Boolean.TRUE);
            FragmentDownloadedStatusBinding gridBinding = this.fragment.binding;
            if (gridBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.fragment.getContext(), 3);
            gridBinding.recyclerview.setLayoutManager(gridLayoutManager);

            FragmentDownloadedStatusBinding adapterBinding = this.fragment.binding;
            if (adapterBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Context adapterContext = this.fragment.requireContext();
            Context context = this.fragment.requireContext();
            ArrayList images = new ArrayList();
            File externalFilesDir = context.getExternalFilesDir("temp.statuses/");
            // When external storage is unavailable the empty path walks nothing and the grid stays empty.
            String path = externalFilesDir != null ? externalFilesDir.getPath() : "";
            File file = new File(path);
            // walkTopDown yields the starting directory and every nested entry, so subfolders are
            // searched too. Only paths ending in lowercase .jpg are kept.
            FileTreeWalk walk = FilesKt.walkTopDown(file);
            Iterator<File> iterator = walk.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    File entry = iterator.next();
                    String entryPath = entry.toString();
                    Intrinsics.checkNotNullExpressionValue(entryPath, "toString(...)");
                    if (StringsKt.endsWith(entryPath, ".jpg", false)) {
                        images.add(entry);
                    }
                } else {
                    // The grid shows the images in reversed walk order.
                    Collections.reverse(images);
                    allStatuses = images;
                    break;
                }
            }
            FragmentDownloadedStatusBinding emptyViewBinding = this.fragment.binding;
            // noDataFound is hidden when at least one image was found and shown otherwise.
            if (allStatuses.size() > 0) {
                if (emptyViewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                emptyViewBinding.noDataFound.setVisibility(View.GONE);
            } else {
                if (emptyViewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                emptyViewBinding.noDataFound.setVisibility(View.VISIBLE);
            }
            // The adapter is set even for an empty list, so the grid is emptied rather than
            // keeping items from an earlier adapter.
            DownloadListAdapter adapter = new DownloadListAdapter(5, adapterContext, allStatuses);
            adapterBinding.recyclerview.setAdapter(adapter);

            return Unit.INSTANCE;
        }
    }
}
