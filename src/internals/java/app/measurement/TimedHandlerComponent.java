/*
 * A component that config never disables, holding an elapsed-time timer started at construction
 * and a handler on the main looper created lazily. hasElapsed delegates to the timer;
 * ensureHandler must run on the worker thread and creates the handler at most once.
 */
package app.measurement;

import android.os.Looper;
import android.os.SystemClock;

public final class TimedHandlerComponent extends ClientInitializableComponent {
    public boolean enabled = true;
    public final runnables.IndexedRunnable checkRunnable = new runnables.IndexedRunnable(27, this);
    public final timing.ElapsedTimer timer;
    public final callbacks.CallbackDispatcher scheduler;
    public handlers.LooperHandler handler;

    public TimedHandlerComponent(MeasurementHost client) {
        super(client);
        timing.ElapsedTimer newTimer = new timing.ElapsedTimer();
        newTimer.owner = this;
        newTimer.timeoutTask = new TimerRunnable(newTimer, (MeasurementHost) this.host, 0);
        ((timekeeping.WallClock) clock()).getClass();
        // Start and last time begin at the same elapsed-realtime reading, which counts from boot
        // including sleep and does not jump with wall-clock changes; the getClass call above only
        // null-checks the clock.
        newTimer.lastTime = newTimer.startTime = SystemClock.elapsedRealtime();
        this.timer = newTimer;
        this.scheduler = new callbacks.CallbackDispatcher(10, this);
    }

    public final boolean hasElapsed(long millis, boolean expired, boolean startIfIdle) {
        return this.timer.check(millis, expired, startIfIdle);
    }

    @Override
    public final boolean isDisabledByConfig() {
        return false;
    }

    public final void ensureHandler() {
        checkOnWorkerThread();
        if (this.handler == null) {
            this.handler = new handlers.LooperHandler(Looper.getMainLooper(), 1);
        }
    }
}
