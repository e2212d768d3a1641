/*
 * Unchecked exception carrying a message and, optionally, a cause.
 */
package di.core;

public final class InjectionException extends RuntimeException {
	public InjectionException(String msg) {
		super(msg);
	}

	public InjectionException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
