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

/**
 * Outer step that moves the extraction off the caller onto the background dispatcher with
 * unchanged arguments.
 */
public final class ExtractLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $inputPath;
    public final String $outputDir;
    public final String $filename;
    public final String $format;
    public final ProgressDialog $o;
    public final String $uri;

    public ExtractLauncher(Context context, String str, String str2, String str3, String str4, ProgressDialog progressDialog, String str5, Continuation $completion) {
        super(2, $completion);
        this.$context = context;
        this.$inputPath = str;
        this.$outputDir = str2;
        this.$filename = str3;
        this.$format = str4;
        this.$o = progressDialog;
        this.$uri = str5;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ExtractLauncher extractLauncher = new ExtractLauncher(this.$context, this.$inputPath, this.$outputDir, this.$filename, this.$format, this.$o, this.$uri, completion);
        return extractLauncher;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ExtractLauncher) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        CoroutineScope $this$launch$iv2 = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        Context context = this.$context;
        String str = this.$inputPath;
        String str2 = this.$outputDir;
        String str3 = this.$filename;
        String format = this.$format;
        // Returns right after launching, so it does not wait for the extraction to finish.
        BuildersKt.launch($this$launch$iv2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExtractTask(context, str, str2, str3, format, this.$o, this.$uri, (Continuation) null));
        return Unit.INSTANCE;
    }
}
