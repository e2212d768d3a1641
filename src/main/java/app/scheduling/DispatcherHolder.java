// Hands on to scheduling.DispatcherHolder (kotlinx.coroutines.Dispatchers.Default) under the app.scheduling spelling.
package app.scheduling;

public final class DispatcherHolder extends scheduling.DispatcherHolder {
}
