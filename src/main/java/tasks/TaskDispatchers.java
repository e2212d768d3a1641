// Hands on to kotlinx.coroutines.Dispatchers.
package tasks;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TaskDispatchers {

    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();

    private TaskDispatchers() {
    }
}
