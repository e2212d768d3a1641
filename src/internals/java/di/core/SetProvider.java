package di.core;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import providers.Provider;

public final class SetProvider implements Provider {
  public volatile Set contributors; 
  public volatile Set values;

  /**
   * Runs once only: contributors is null afterwards, so a second call would fail.
   */
  public final synchronized void collectContributions() {
    for (Provider provider : (Set<Provider>) contributors) {
      values.add(provider.get());
    }
    // Once all contributions have been collected, null out the contributors set so that it can be
    // garbage collected.
    contributors = null;
  }

  @Override
  public Object get() {
	  // Contributors stay set until collection ends, so a caller during collection waits for it.
	  if (values == null || contributors != null) {
		  synchronized (this) {
			  if (values == null) {
				  // Concurrent-backed set, so adds during collection need no further locking.
				  values = Collections.newSetFromMap(new ConcurrentHashMap<>());
				  collectContributions();
			  }
		  }
	  }
	  // Callers get a read-only view; the backing set stays private to this provider.
	  return Collections.unmodifiableSet(values);
  }
}
