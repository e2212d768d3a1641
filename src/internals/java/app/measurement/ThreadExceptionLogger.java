/*
 * Uncaught-exception handler that logs a thread's throwable as an error through the owning
 * worker's logger, labelled with the name given at construction.
 */
package app.measurement;

public final class ThreadExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final String threadName;
    public final Worker owner;

    public ThreadExceptionLogger(Worker client, String name) {
        this.owner = client;
        this.threadName = name;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        Worker client = this.owner;
        Logger logger = client.logger();
        logger.error.logValue(throwable, this.threadName);
    }
}
