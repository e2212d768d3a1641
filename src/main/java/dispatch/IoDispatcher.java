// Hands on to kotlinx.coroutines.Dispatchers (dispatcher = Main, INSTANCE = IO).
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class IoDispatcher {

    /** Despite the class name, the main-thread dispatcher. */
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();

    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();

    private IoDispatcher() {
    }
}
