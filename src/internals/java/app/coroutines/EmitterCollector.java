/*
 * Stores an emitted value in the DownloadCallback and then throws an AbortException holding this
 * collector, so emit never returns normally and collection stops at that value.
 */
package app.coroutines;

import app.coroutines.core.Continuation;
import app.download.DownloadCallback;

import app.coroutines.internal.AbortException;

public final class EmitterCollector implements Collector {

    public final DownloadCallback callback;

    public EmitterCollector(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        callback.value = value;
        throw new AbortException(this);
    }

}
