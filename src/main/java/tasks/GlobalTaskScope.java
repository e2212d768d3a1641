// Hands on to kotlinx.coroutines.GlobalScope.
package tasks;

import kotlinx.coroutines.GlobalScope;

public final class GlobalTaskScope {

    public static final GlobalScope INSTANCE = GlobalScope.INSTANCE;

    private GlobalTaskScope() {
    }
}
