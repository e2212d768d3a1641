/*
 * Coroutine body that only hands the audio extraction to a background dispatcher. When run, it
 * starts an ExtractTask with the same seven values in a new scope on Dispatchers.Default and
 * returns at once, without waiting for it. ExtractTask then does the blocking conversion and posts
 * the result back to the main thread through ConvertSuccessTask, NoAudioTask or ConvertFailedTask.
 */
package app.convert;

import android.app.ProgressDialog;
import android.content.Context;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class ExtractLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String inputPath;
    public final String outputDir;
    public final String fileName;
    public final String format;
    public final ProgressDialog progressDialog;
    public final String outputPath;

    public ExtractLauncher(Context context, String inputPath, String outputDir, String fileName, String format, ProgressDialog progressDialog, String outputPath, Continuation completion) {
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
        // create copies every field into a new instance tied to the given completion. The value
        // argument is ignored because the body takes no input.
        ExtractLauncher extractLauncher = new ExtractLauncher(this.context, this.inputPath, this.outputDir, this.fileName, this.format, this.progressDialog, this.outputPath, completion);
        return extractLauncher;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ExtractLauncher) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A fresh scope is built on each call instead of reusing the caller's, so the launched
        // work has no parent job and is not cancelled along with the caller's scope. Nothing keeps
        // the Job returned by launch.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExtractTask(this.context, this.inputPath, this.outputDir, this.fileName, this.format, this.progressDialog, this.outputPath, (Continuation) null));
        return Unit.INSTANCE;
    }
}
