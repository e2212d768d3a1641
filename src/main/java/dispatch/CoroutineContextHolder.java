// Hands on to kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context).
package dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CoroutineContextHolder implements CoroutineScope {

    private final CoroutineContext context;

    /** A scope over the context, with a Job added when it has none (CoroutineScope(ctx)). */
    public CoroutineContextHolder(CoroutineContext context) {
        this.context = CoroutineScopeKt.CoroutineScope(context).getCoroutineContext();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
