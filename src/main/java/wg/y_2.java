// Hands on to kotlinx.coroutines.CoroutineScope.
package wg;

import kotlinx.coroutines.CoroutineScope;

public interface y_2 extends CoroutineScope {
}
