/*
 * Wraps a provider that may not be resolved yet: get() forwards to whatever delegate is current,
 * and addCallback either resolves the callback at once or queues it. While the delegate is still
 * UNSET, the callback is pushed onto the front of the waiters chain under the object's lock. A
 * resolved delegate is caught by the unlocked volatile read, so that path takes no lock.
 */
package di.core;

import callbacks.CallbackNode;
import factories.Factory;
import providers.Callback;
import providers.Deferred;
import providers.Provider;

public final class DeferredProvider implements Provider, Deferred {

	public static final Factory EMPTY_FACTORY = new Factory(7);

	public static final UnsetProvider UNSET = new UnsetProvider(1);
	
	
	public volatile Provider delegate;
	public Callback waiters;
	
	

	public DeferredProvider(Factory unresolvedFactory, Provider unresolvedProvider) {
		this.delegate = unresolvedProvider;
		this.waiters = unresolvedFactory;
	}


	@SuppressWarnings("unchecked")
	@Override
	public Object get() {
		return delegate.get();
	}

	public final void addCallback(Callback callback) {

		Provider toNotify;
		Provider delegate = this.delegate;


		if (delegate != UNSET) {
			// If it's already loaded, we can immediately run.
			toNotify = delegate;
		}
		else {
			toNotify = null;

			// Re-reads the delegate under the lock, because it may have been set after the
			// unlocked check above.
			synchronized (this) {
				delegate = this.delegate;

				if (delegate != UNSET) {
					toNotify = delegate;
				}
				else {

					// onto that waiter chain!
					waiters = new CallbackNode(
						waiters,
						18,
						callback);
				}
			}
		}

		// Attempt to resolve immediately.
		if (toNotify != null) {
			callback.resolve(delegate);


		}
	}

}
