// Hands on to kotlinx.coroutines.Dispatchers.Default; the other DispatcherHolder spellings and SchedulerDispatcher extend it.
package scheduling;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public class DispatcherHolder extends CoroutineDispatcher {

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getDefault().dispatch(context, block);
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
