// Hands on to kotlinx.coroutines.Dispatchers.
package app.coroutines;

import app.coroutines.scheduling.SchedulerDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers {

    public static final CoroutineDispatcher io = kotlinx.coroutines.Dispatchers.getIO();
    public static final SchedulerDispatcher defaultScheduler = new SchedulerDispatcher();

    private Dispatchers() {
    }
}
