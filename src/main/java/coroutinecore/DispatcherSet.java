// Hands on to kotlinx.coroutines.Dispatchers.
package coroutinecore;

import dispatch.DispatcherHolder;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherSet {

    public static final CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
    public static final DispatcherHolder defaultDispatcher = new DispatcherHolder();

    private DispatcherSet() {
    }
}
