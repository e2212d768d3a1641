/*
 * Keeps a map from each event type to a map of listener to the executor that should run that
 * listener. register always files the listener under DataCollectionDefaultChange. Changes to
 * handlersByType happen under the instance lock, and each per-type map is a ConcurrentHashMap.
 * Registering the same listener twice replaces its executor.
 */
package di.core;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import com.google.firebase.DataCollectionDefaultChange;
import events.Listener;
import events.Registrar;
import events.Subscriber;

public final class ExecutorRegistry implements Subscriber, Registrar {
	public final Executor executor;
	public final HashMap handlersByType = new HashMap<>();
	public ArrayDeque pending = new ArrayDeque<>();

	
	public ExecutorRegistry(Executor executor) {
		this.executor = executor;
	}

	
	// Registers the listener for DataCollectionDefaultChange events, to be run on the given executor.
	public final void register(Executor executor, Listener listener) {

		Objects.requireNonNull(executor);

		synchronized (this) {

			Class<?> eventType = DataCollectionDefaultChange.class;

			// Reuses the existing per-type map when there is one, so earlier listeners stay
			// registered.
			Map handlers = handlersByType.containsKey(eventType)
				? (Map) handlersByType.get(eventType)
				: new ConcurrentHashMap<>();

			handlers.put(listener, executor);
			handlersByType.put(eventType, handlers);
		}
	}

}
