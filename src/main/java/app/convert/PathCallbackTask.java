/*
 * Coroutine body that passes one stored string to a PathCallback when the coroutine runs. The
 * callback therefore executes on whichever dispatcher the caller launches this task with.
 */
package app.convert;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PathCallbackTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PathCallback callback;
    public final String value;

    public PathCallbackTask(PathCallback pathCallback, String value, Continuation completion) {
        super(2, completion);
        this.callback = pathCallback;
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy keeps this.value. The create parameter of the same name is a separate argument
        // and goes unused.
        Continuation it = new PathCallbackTask(this.callback, this.value, completion);
        return it;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PathCallbackTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A null callback field throws NullPointerException here, while a null value is passed
        // through unchanged.
        this.callback.deliver(this.value);
        return Unit.INSTANCE;
    }
}
