// Hands on to kotlinx.coroutines.Dispatchers.
package app.coroutines;

import app.scheduling.DispatcherHolder;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherSet {

    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
    public static final DispatcherHolder DEFAULT = new DispatcherHolder();

    private DispatcherSet() {
    }
}
