/*
 * Coroutine body that runs the audio extraction itself, off the main thread, and routes the return
 * code to a follow-up task. It trims the file name and calls the extractor from
 * com.gowtham.library with the input path, the output directory, the space-free base name and the
 * format. It then launches ConvertSuccessTask, NoAudioTask or ConvertFailedTask in a new
 * main-dispatcher scope, so the dialog and toasts are touched on the UI thread.
 */
package app.convert;

import android.app.ProgressDialog;
import android.content.Context;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import com.gowtham.library.utils.dataExtract;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ExtractTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String inputPath;
    public final String outputDir;
    public final String fileName;
    public final String format;
    public final ProgressDialog progressDialog;
    public final String outputPath;

    public ExtractTask(Context context, String inputPath, String outputDir, String fileName, String format, ProgressDialog progressDialog, String outputPath, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.inputPath = inputPath;
        this.outputDir = outputDir;
        this.fileName = fileName;
        this.format = format;
        this.progressDialog = progressDialog;
        this.outputPath = outputPath;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation it = new ExtractTask(this.context, this.inputPath, this.outputDir, this.fileName, this.format, this.progressDialog, this.outputPath, completion);
        return it;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ExtractTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // drop the last four characters (the file extension) before stripping spaces
        String baseName = this.fileName.substring(0, this.fileName.length() - 4);
        // The call returns its int only when the extractor has finished, which is why this task
        // runs on Dispatchers.Default rather than on the main dispatcher.
        int returnCode = new dataExtract().extractAudio(this.context, this.inputPath, this.outputDir, StringsKt.replace(baseName, " ", "", false), this.format);
        // 0: converted, 2: no audio track, anything else: failed
        if (returnCode != 0) {
            if (returnCode != 2) {
                // Each outcome gets a new main-dispatcher scope. The three branches differ only in
                // which task they start, and only the success task receives the output path.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConvertFailedTask(this.progressDialog, this.context, (Continuation) null));
            } else {
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NoAudioTask(this.progressDialog, this.context, (Continuation) null));
            }
        } else {
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConvertSuccessTask(this.progressDialog, this.context, this.outputPath, (Continuation) null));
        }
        // Returns as soon as the follow-up is launched, without waiting for the UI task to run.
        return Unit.INSTANCE;
    }
}
