// Hands on to scheduling.DispatcherHolder (kotlinx.coroutines.Dispatchers.Default) under the dispatch spelling.
package dispatch;

public final class DispatcherHolder extends scheduling.DispatcherHolder {
}
