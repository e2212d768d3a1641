package app.convert;

import android.app.ProgressDialog;
import android.content.Context;

import lang.Unit;
import dispatch.CoroutineContextHolder;
import dispatch.IoDispatcher;
import results.CoroutineResults;

import scheduling.DispatcherHolder;

import com.gowtham.library.utils.dataExtract;

import kotlin.coroutines.Continuation;
import suspending.SuspendLambda;
import functions.SuspendFunction2;
import text.StringSearch;
import kotlinx.coroutines.CoroutineScope;
import coroutines.Dispatchers;

/**
 * Runs the audio extraction and then hands the UI result to one of three completion tasks.
 */
public final class ExtractTask extends SuspendLambda implements SuspendFunction2 {
    public final Context $context;
    public final String $inputPath;
    public final String $outputDir;
    public final String $filename;
    public final String $format;
    public final ProgressDialog $o;
    public final String $uri;

    public ExtractTask(Context context, String str, String str2, String str3, String str4, ProgressDialog progressDialog, String str5, Continuation $completion) {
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
        Continuation it = new ExtractTask(this.$context, this.$inputPath, this.$outputDir, this.$filename, this.$format, this.$o, this.$uri, completion);
        return it;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ExtractTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineResults.checkResult($result);
        // drop the last four characters (the file extension) before stripping spaces
        String baseName = this.$filename.substring(0, this.$filename.length() - 4);
        // The output name has spaces removed, e.g. "my clip" becomes "myclip"; ConvertSuccessTask
        // strips spaces from its path the same way.
        int success = new dataExtract().extractAudio(this.$context, this.$inputPath, this.$outputDir, StringSearch.replace(baseName, " ", ""), this.$format);
        // 0: converted, 2: no audio track, anything else: failed
        if (success != 0) {
            // Every nonzero code except 2 takes the failure path, including codes that are not
            // otherwise defined.
            if (success != 2) {
                DispatcherHolder $this$launch$iv = Dispatchers.scheduler;
                CoroutineContextHolder $this$launch$iv2 = com.bumptech.glide.c_2.b(IoDispatcher.dispatcher);
                com.bumptech.glide.c_2.E($this$launch$iv2, null, new ConvertFailedTask(this.$o, this.$context, (Continuation) null), 3);
            } else {
                DispatcherHolder $this$launch$iv3 = Dispatchers.scheduler;
                CoroutineContextHolder $this$launch$iv4 = com.bumptech.glide.c_2.b(IoDispatcher.dispatcher);
                com.bumptech.glide.c_2.E($this$launch$iv4, null, new NoAudioTask(this.$o, this.$context, (Continuation) null), 3);
            }
        } else {
            DispatcherHolder $this$launch$iv5 = Dispatchers.scheduler;
            CoroutineContextHolder $this$launch$iv6 = com.bumptech.glide.c_2.b(IoDispatcher.dispatcher);
            com.bumptech.glide.c_2.E($this$launch$iv6, null, new ConvertSuccessTask(this.$o, this.$context, this.$uri, (Continuation) null), 3);
        }
        return Unit.INSTANCE;
    }
}
