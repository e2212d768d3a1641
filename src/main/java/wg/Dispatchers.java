// Hands on to kotlinx.coroutines.Dispatchers.
package wg;

import ch.DispatcherHolder;
import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers {

    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
    public static final DispatcherHolder Default = new DispatcherHolder();

    private Dispatchers() {
    }
}
