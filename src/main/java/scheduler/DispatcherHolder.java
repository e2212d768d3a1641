// Hands on to scheduling.DispatcherHolder (kotlinx.coroutines.Dispatchers.Default) under the scheduler spelling.
package scheduler;

public final class DispatcherHolder extends scheduling.DispatcherHolder {
}
