// Hands on to kotlinx.coroutines.Dispatchers.
package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers {

    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();

    private Dispatchers() {
    }
}
