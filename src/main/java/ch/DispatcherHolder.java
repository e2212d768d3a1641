// Hands on to scheduling.DispatcherHolder (kotlinx.coroutines.Dispatchers.Default) under the ch spelling.
package ch;

public final class DispatcherHolder extends scheduling.DispatcherHolder {
}
