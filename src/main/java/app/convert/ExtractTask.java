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
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Runs the audio extraction and then hands the UI result to one of three completion tasks.
 */
public final class ExtractTask extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ResultKt.throwOnFailure($result);
        // drop the last four characters (the file extension) before stripping spaces
        String baseName = this.$filename.substring(0, this.$filename.length() - 4);
        // The output name has spaces removed, e.g. "my clip" becomes "myclip"; ConvertSuccessTask
        // strips spaces from its path the same way.
        int success = new dataExtract().extractAudio(this.$context, this.$inputPath, this.$outputDir, StringsKt.replace(baseName, " ", "", false), this.$format);
        // 0: converted, 2: no audio track, anything else: failed
        if (success != 0) {
            // Every nonzero code except 2 takes the failure path, including codes that are not
            // otherwise defined.
            if (success != 2) {
                CoroutineDispatcher $this$launch$iv = Dispatchers.getDefault();
                CoroutineScope $this$launch$iv2 = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                BuildersKt.launch($this$launch$iv2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConvertFailedTask(this.$o, this.$context, (Continuation) null));
            } else {
                CoroutineDispatcher $this$launch$iv3 = Dispatchers.getDefault();
                CoroutineScope $this$launch$iv4 = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                BuildersKt.launch($this$launch$iv4, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NoAudioTask(this.$o, this.$context, (Continuation) null));
            }
        } else {
            CoroutineDispatcher $this$launch$iv5 = Dispatchers.getDefault();
            CoroutineScope $this$launch$iv6 = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            BuildersKt.launch($this$launch$iv6, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConvertSuccessTask(this.$o, this.$context, this.$uri, (Continuation) null));
        }
        return Unit.INSTANCE;
    }
}
