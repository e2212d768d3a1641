/*
 * Coroutine step that deletes a file, drops its row from the download list adapter, and asks the
 * media scanner to index the same file name inside a target folder. create clones the task for a
 * new continuation, and invoke runs that clone straight away.
 */
package app.download.ui;

import android.content.Context;

import app.convert.MediaUtilsKt;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import app.menu.DownloadListAdapter;

import kotlinx.coroutines.CoroutineScope;

public final class DeleteDownloadedFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final DownloadListAdapter adapter;
    public final int position;

    public final File file;

    public DeleteDownloadedFileTask(int position, DownloadListAdapter adapter, File file, String path, Continuation continuation) {
        // The arity of 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.path = path;
        this.adapter = adapter;
        this.position = position;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String path = this.path;
        DownloadListAdapter downloadListAdapter = this.adapter;
        return new DeleteDownloadedFileTask(this.position, downloadListAdapter, this.file, path, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body once; the result is Unit whether or not the delete succeeded.
        DeleteDownloadedFileTask deleteDownloadedFileTask = (DeleteDownloadedFileTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        deleteDownloadedFileTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        String path = this.path;
        // The delete result is ignored; the row is removed whether or not the file was actually
        // deleted.
        new File(path).delete();
        DownloadListAdapter downloadListAdapter = this.adapter;
        ArrayList items = downloadListAdapter.items;
        // The row is looked up when the copy is done, as rows above it may have gone meanwhile.
        int row = downloadListAdapter.positionOf(path);
        // A negative row means the path is no longer listed, so the list is left as it is.
        if (row >= 0) {
            items.remove(row);
            downloadListAdapter.notifyItemRangeRemoved(row, 1);
            // Rebinds the rows from the removed one onward so their shown positions match the
            // shortened list.
            downloadListAdapter.notifyItemRangeChanged(row, downloadListAdapter.items.size());
        }
        Context context = downloadListAdapter.context;
        File file = this.file;
        // The scanned path is the target folder plus the deleted file's name; for a folder
        // /x/Download and a path /a/b/v.mp4 it scans /x/Download/v.mp4.
        MediaUtilsKt.scanMediaFile(context, new File(file.getAbsolutePath() + "/" + new File(path).getName()));
        return Unit.INSTANCE;
    }
}
