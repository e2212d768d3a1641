/*
 * Unchecked exception that carries an integer callback type alongside its cause; getCause returns
 * the cause from this class's own field.
 */
package app.data;

public final class CallbackException extends RuntimeException {
    public final int callbackType;
    public final Throwable cause;

    public CallbackException(int callbackType, Throwable cause) {
        super(cause);
        a0.f_2.u(callbackType, "callbackName");
        this.callbackType = callbackType;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
