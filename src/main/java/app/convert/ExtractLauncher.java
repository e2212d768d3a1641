package app.convert;

import android.app.ProgressDialog;
import android.content.Context;

import lang.Unit;
import dispatch.CoroutineContextHolder;
import results.CoroutineResults;

import kotlin.coroutines.Continuation;
import suspending.SuspendLambda;
import functions.SuspendFunction2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.Dispatchers;

/**
 * Outer step that moves the extraction off the caller onto the background dispatcher with
 * unchanged arguments.
 */
public final class ExtractLauncher extends SuspendLambda implements SuspendFunction2 {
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
        CoroutineResults.checkResult($result);
        CoroutineContextHolder $this$launch$iv2 = com.bumptech.glide.c_2.b(Dispatchers.background);
        Context context = this.$context;
        String str = this.$inputPath;
        String str2 = this.$outputDir;
        String str3 = this.$filename;
        String format = this.$format;
        // Returns right after launching, so it does not wait for the extraction to finish.
        com.bumptech.glide.c_2.E($this$launch$iv2, null, new ExtractTask(context, str, str2, str3, format, this.$o, this.$uri, (Continuation) null), 3);
        return Unit.INSTANCE;
    }
}
