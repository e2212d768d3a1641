// Hands on to kotlinx.coroutines.CoroutineScope.
package coroutinecore;

import kotlinx.coroutines.CoroutineScope;

public interface LaunchScope extends CoroutineScope {
}
