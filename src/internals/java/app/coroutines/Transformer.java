/*
 * Runs with a downstream collector and a continuation, and returns the call's result.
 */
package app.coroutines;

import app.coroutines.core.Continuation;

public interface Transformer {
    Object transform(Collector _collector, Continuation continuation);
}
