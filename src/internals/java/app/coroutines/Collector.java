/*
 * Receives values one at a time; emit takes a continuation so it can suspend.
 */
package app.coroutines;

import app.coroutines.core.Continuation;

public interface Collector {
    Object emit(Object value, Continuation continuation);
}
