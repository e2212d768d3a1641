/*
 * Shows an ad for the given Browser from a coroutine built by hand as a two-argument
 * SuspendLambda. create makes a fresh instance bound to the same browser, and invoke runs that
 * instance at once. invokeSuspend has no suspension point, so the body finishes in one step.
 */
package app.browser;

import ads.AdManager;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import com.pelnevik.video.downloader.browser.Browser;

/**
 * Coroutine that shows an ad in the browser.
 */
public final class DownloadStartTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Browser browser;

    public DownloadStartTask(Browser browser, Continuation completion) {
        super(2, completion);
        this.browser = browser;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new DownloadStartTask(browser, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DownloadStartTask)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object object) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(object);
        AdManager.showAd(browser);
        return Unit.INSTANCE;
    }
}
