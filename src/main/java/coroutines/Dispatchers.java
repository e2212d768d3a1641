// Hands on to kotlinx.coroutines.Dispatchers.
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers {

    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
    public static final CoroutineDispatcher Main = kotlinx.coroutines.Dispatchers.getMain();
    public static final CoroutineDispatcher background = kotlinx.coroutines.Dispatchers.getDefault();
    public static final scheduler.DispatcherHolder Default = new scheduler.DispatcherHolder();
    public static final scheduler.DispatcherHolder defaultDispatcher = Default;
    public static final scheduling.DispatcherHolder DEFAULT = new scheduling.DispatcherHolder();
    public static final scheduling.DispatcherHolder scheduler = DEFAULT;

    private Dispatchers() {
    }
}
