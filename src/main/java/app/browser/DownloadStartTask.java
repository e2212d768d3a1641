package app.browser;

import app.ad.AdManager;
import kotlin.coroutines.Continuation;
import app.core.Unit;
import app.coroutine.SuspendLambda;
import app.function.SuspendFunction2;
import app.result.CoroutineResults;
import kotlinx.coroutines.CoroutineScope;

import com.pelnevik.video.downloader.browser.Browser;

/**
 * Coroutine that shows an ad in the browser.
 */
public final class DownloadStartTask extends SuspendLambda implements SuspendFunction2 {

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
        // Same pattern as the other coroutines: create a fresh instance bound to the completion,
        // then run its body with Unit.
        return ((DownloadStartTask)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object object) {
        // Rethrows a failure result passed in before showing the ad; the body has no suspension
        // points.
        CoroutineResults.throwOnFailure(object);
        AdManager.showAd(browser);
        return Unit.INSTANCE;
    }
}
