// Hands on to kotlinx.coroutines.CoroutineScope.
package app.coroutines;

import kotlinx.coroutines.CoroutineScope;

public interface TaskScope extends CoroutineScope {
}
