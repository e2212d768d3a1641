package di.core;

import providers.Provider;

public final class MemoizedProvider implements Provider {
	public static final Object UNINITIALIZED = new Object();
	public volatile Provider delegate;
	public volatile Object instance = UNINITIALIZED;

	public MemoizedProvider(Provider delegate) {
		this.delegate = delegate;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object get() {
		// Fast path with no lock; the sentinel, not null, marks "not loaded", so a null result is
		// cached too.
		Object maybeInstance = instance;
		if (maybeInstance == UNINITIALIZED) {
			synchronized (this) {
				maybeInstance = instance;
				if (maybeInstance == UNINITIALIZED) {
					// If delegate.get() throws, instance stays unset and the next call retries.
					instance = maybeInstance = delegate.get();
					/*
					 * Null out the delegate so that it can be garbage collected. We access the instance
					 * first to avoid synchronization overhead if this has already been called.
					 */
					delegate = null;
				}
			}
		}
		return maybeInstance;
	}
}
