// Hands on to scheduling.DispatcherHolder (kotlinx.coroutines.Dispatchers.Default) under the app.coroutines.scheduling spelling.
package app.coroutines.scheduling;

public final class SchedulerDispatcher extends scheduling.DispatcherHolder {
}
