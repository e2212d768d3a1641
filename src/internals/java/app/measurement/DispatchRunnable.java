/*
 * One Runnable type carries many unrelated jobs: taskId picks a branch of run, and payload and
 * target hold that branch's operands, whose types differ per branch and are cast on use. Branches
 * update measurement state, drive task continuations and listener delivery, finish trigger-URI
 * registration from a future, and forward events, signals, messages and view animations. The
 * default branch is a serial dispatcher worker that reuses this object, swapping payload for each
 * queued command.
 */
package app.measurement;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.internal.ads.rm1;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** Runs one of several small tasks, chosen by taskId, against its payload and target. */
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 19 have explicit cases in run; any other value takes the serial dispatcher loop.
     */
    public final int taskId;
    /**
     * Not final because the default branch overwrites it with each next queued Runnable, so a
     * re-dispatched instance resumes with the command it had not yet run.
     */
    public Object payload;
    public final Object target;

    /**
     * Both general constructors store the same three values and differ only in parameter order.
     */
    public DispatchRunnable(Object payload, int taskId, Object target) {
        this.taskId = taskId;
        this.payload = payload;
        this.target = target;
    }

    public DispatchRunnable(Object target, Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Fixes taskId to 6, which appends the runnable to the upload manager's pending list and then
     * runs the pending tasks.
     */
    public DispatchRunnable(UploadManager component, Runnable runnable) {
        this.taskId = 6;
        this.payload = component;
        this.target = runnable;
    }

    /**
     * Task 10: under the holder's primary lock, passes the finished task to a completion listener;
     * a null listener means nothing is delivered. Holding the lock keeps the null check and the
     * call consistent with any code synchronizing on the same object.
     */
    private final void deliverResult() {
        synchronized (((tasks.CallbackHolder) target).primary) {
            if (((tasks.CallbackHolder) target).listener != null) {
                ((tasks.CompleteListener) ((tasks.CallbackHolder) target).listener).onComplete((tasks.Task) payload);
            }
        }
    }

    /**
     * Task 11: same locking as deliverResult, but hands the task's exception to a failure
     * listener.
     */
    private final void deliverFailure() {
        synchronized (((tasks.CallbackHolder) target).primary) {
            if (((tasks.CallbackHolder) target).listener != null) {
                Exception exception = ((tasks.Task) payload).getException();
                // The exception is checked for null before the listener receives it.
                checks.Assertions.checkNotNull(exception);
                ((tasks.FailureListener) ((tasks.CallbackHolder) target).listener).onFailure(exception);
            }
        }
    }

    @Override
    public final void run() {
        int i = this.taskId;
        // Only the default branch uses this, to count commands run before it may yield.
        int counter = 0;
        switch (i) {
            case 0: {
                EventController host = (EventController) payload;
                String value = (String) target;
                AppState state = host.appState();
                String previous = state.storedValue;
                // The change hook fires only when a non-null previous value differs. Example:
                // previous null and value "a" stores "a" silently; previous "a" and value "b"
                // stores "b" and calls onStoredValueChanged; previous "a" and value "a" changes
                // nothing visible.
                int changed = previous == null || previous.equals(value) ? 0 : 1;
                state.storedValue = value;
                if (changed != 0) {
                    host.appState().onStoredValueChanged();
                    return;
                }
                return;
            }
            // Finds the session id for the callback in target; it is null when analytics-storage
            // consent is not granted, the session has expired at the current wall time, or the
            // stored id is zero.
            case 1: {
                session.SessionTracker helper = ((EventController) payload).sessionTracker();
                Long sessionId;
                if (!helper.preferences().consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    helper.logger().debug.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    PersistedState storage = helper.preferences();
                    ((timekeeping.WallClock) helper.clock()).getClass();
                    if (storage.isSessionExpired(System.currentTimeMillis()) || helper.preferences().sessionId.a() == 0) {
                        sessionId = null;
                    } else {
                        sessionId = Long.valueOf(helper.preferences().sessionId.a());
                    }
                }
                if (sessionId != null) {
                    MeasurementUtils utils = ((MeasurementHost) ((EventController) payload).host).utils;
                    MeasurementHost.requireInitialized(utils);
                    utils.sendLong((com.google.android.gms.internal.measurement.v0_2) target, sessionId);
                    return;
                }
                // With no id, null is still passed to the callback; a RemoteException from that
                // call is logged rather than thrown.
                try {
                    ((com.google.android.gms.internal.measurement.v0_2) target).k0(null);
                    return;
                } catch (RemoteException e) {
                    Logger logger = ((MeasurementHost) ((EventController) payload).host).logger;
                    MeasurementHost.requireReady(logger);
                    logger.error.logValue(e, "getSessionId failed with exception");
                    return;
                }
            }
            // Saves a proposed DMA consent only if its source has precedence over the source of
            // the consent already stored under dma_consent_settings; otherwise a warning is logged
            // and the stored one is kept.
            case 2: {
                PersistedState storage = ((EventController) payload).preferences();
                DmaConsent consent = (DmaConsent) target;
                storage.checkOnWorkerThread();
                storage.checkOnWorkerThread();
                DmaConsent stored = DmaConsent.parse(storage.sharedPreferences().getString("dma_consent_settings", null));
                if (ConsentRules.hasPrecedence(consent.source, stored.source)) {
                    SharedPreferences.Editor editor = storage.sharedPreferences().edit();
                    editor.putString("dma_consent_settings", consent.serialized);
                    // apply writes asynchronously, so the in-memory preferences see the new value
                    // at once while the disk write may still be pending.
                    editor.apply();
                    ((EventController) payload).logger().verbose.logValue((DmaConsent) target, "Setting DMA consent(FE)");
                    ServiceClient client = ((EventController) payload).serviceClient();
                    client.checkOnWorkerThread();
                    client.checkInitialized();
                    // A remote service below version 241200 gets its connection reset instead;
                    // otherwise a ServiceTask is queued on the service. Each ServiceClient use is
                    // preceded by worker-thread and initialization checks.
                    if (client.isRemote() && client.utils().serviceVersion() < 241200) {
                        ((EventController) payload).serviceClient().resetConnection(false);
                        return;
                    }
                    ServiceClient client2 = ((EventController) payload).serviceClient();
                    client2.checkOnWorkerThread();
                    client2.checkInitialized();
                    client2.runOnService(new ServiceTask(client2, 0));
                    return;
                }
                ((EventController) payload).logger().warn.logValue(((DmaConsent) target).source, "Lower precedence consent source ignored, proposed source");
                return;
            }
            case 3:
                ((EventController) payload).applyEnabled((Boolean) target, true);
                return;
            // Sends the current screen to the bound service; with no service it logs an error and
            // sends nothing.
            case 4: {
                Object source = target;
                ServiceClient client = (ServiceClient) source;
                RemoteService listener = client.service;
                if (listener == null) {
                    client.logger().error.log("Failed to send current screen to service");
                    return;
                } else {
                    try {
                        Object screen = payload;
                        long screenId;
                        String screenName;
                        String screenClass;
                        String packageName;
                        // A null ScreenInfo still reports the package name, with screen id 0 and
                        // null name and class.
                        if (((ScreenInfo) screen) == null) {
                            screenId = 0;
                            screenName = null;
                            screenClass = null;
                            packageName = ((ServiceClient) source).context().getPackageName();
                        } else {
                            screenId = ((ScreenInfo) screen).screenId;
                            screenName = ((ScreenInfo) screen).screenName;
                            screenClass = ((ScreenInfo) screen).screenClass;
                            packageName = ((ServiceClient) source).context().getPackageName();
                        }
                        listener.setCurrentScreen(screenId, screenName, screenClass, packageName);
                        ((ServiceClient) target).onServiceUsed();
                        return;
                    } catch (RemoteException e) {
                        ((ServiceClient) target).logger().error.logValue(e, "Failed to send current screen to the service");
                        return;
                    }
                }
            }
            // Handles a service disconnect: only when a service is held is it cleared, logged and
            // a reconnect started, so a repeated disconnect with no service does nothing.
            case 5: {
                ServiceClient client = ((ServiceConnectionHandler) target).client;
                ComponentName name = (ComponentName) payload;
                client.checkOnWorkerThread();
                if (client.service != null) {
                    client.service = null;
                    client.logger().verbose.logValue(name, "Disconnected from device MeasurementService");
                    client.checkOnWorkerThread();
                    client.reconnect();
                    return;
                }
                return;
            }
            case 6: {
                ((UploadManager) payload).ensureInitialized();
                UploadManager component = (UploadManager) payload;
                Runnable task = (Runnable) target;
                component.worker().checkOnWorkerThread();
                // The pending list is created lazily on first use, on the worker thread.
                if (component.pendingTasks == null) {
                    component.pendingTasks = new ArrayList();
                }
                component.pendingTasks.add(task);
                ((UploadManager) payload).runPendingTasks();
                return;
            }
            // Upload manager startup on the worker thread. The database helper is built first and
            // the settings, which must be non-null, are copied into the environment before the
            // scheduler, checker, monitor and runner are built.
            case 7: {
                UploadManager component = (UploadManager) target;
                component.worker().checkOnWorkerThread();
                component.uploadHelper = new UploadHelper(component);
                MeasurementDatabase helper = new MeasurementDatabase(component);
                helper.initializeComponent();
                component.database = helper;
                Environment engine = component.environment();
                UploadSettings config = component.settings;
                checks.Assertions.checkNotNull(config);
                engine.settings = config;
                UploadScheduler scheduler = new UploadScheduler(component);
                scheduler.initializeComponent();
                component.uploadScheduler = scheduler;
                UploadChecker checker = new UploadChecker(component);
                checker.initializeComponent();
                component.checker = checker;
                UploadMonitor monitor = new UploadMonitor(component);
                monitor.initializeComponent();
                component.monitor = monitor;
                UploadRunner runner = new UploadRunner(component);
                runner.initializeComponent();
                component.runner = runner;
                component.queue = new UploadQueue(component);
                // A mismatch between initialized and expected helper counts is only logged;
                // startup continues and componentsReady is still set.
                if (component.initializedCount != component.expectedCount) {
                    Logger logger = component.logger();
                    Integer count = component.initializedCount;
                    Integer expected = component.expectedCount;
                    logger.error.logValues(count, expected, "Not all upload components initialized");
                }
                component.componentsReady = true;
                UploadManager component2 = (UploadManager) target;
                component2.worker().checkOnWorkerThread();
                MeasurementDatabase helper2 = component2.database;
                UploadManager.requireComponent(helper2);
                helper2.prepare();
                MeasurementDatabase helper3 = component2.database;
                UploadManager.requireComponent(helper3);
                helper3.checkOnWorkerThread();
                helper3.checkComponentInitialized();
                // Pruning runs only when the database file exists and the staleTriggerUriAge flag
                // is non-zero; zero turns it off.
                if (helper3.context().getDatabasePath("google_app_measurement.db").exists()) {
                    Flag limit = Flags.staleTriggerUriAge;
                    if (((Long) limit.get(null)).longValue() != 0) {
                        SQLiteDatabase database = helper3.writableDatabase();
                        ((timekeeping.WallClock) helper3.clock()).getClass();
                        long now = System.currentTimeMillis();
                        long windowLimit = ((Long) limit.get(null)).longValue();
                        // Removes rows whose timestamp lies farther than the limit from now in
                        // either direction, since the SQL uses abs. Example: limit 1000 and now
                        // 5000 delete rows at 3500 or 6500 (distance 1500) but keep one at 4500.
                        int delete = database.delete(
                                "trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(now), String.valueOf(windowLimit)});
                        if (delete > 0) {
                            Logger logger2 = helper3.logger();
                            Integer count = delete;
                            logger2.verbose.logValue(count, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // Records the first start time only while it is still zero, so later startups keep
                // the original time.
                if (((UploadScheduler) component2.uploadScheduler).firstStartTime.a() == 0) {
                    UploadScheduler scheduler2 = component2.uploadScheduler;
                    rm1 timer = scheduler2.firstStartTime;
                    ((timekeeping.WallClock) component2.clock()).getClass();
                    timer.c(System.currentTimeMillis());
                }
                // Scheduling comes last, after every helper and the database are ready.
                component2.scheduleUpload();
                return;
            }
            // Maps the finished task in payload to a plain value for the result task. A canceled
            // source cancels the result without calling the continuation; a failed source still
            // reaches the continuation.
            case 8: {
                if (((tasks.TaskImpl) (tasks.Task) payload).canceled) {
                    ((tasks.ContinuationListener) target).resultTask.setCanceled();
                    return;
                }
                Object result;
                try {
                    result = ((tasks.ContinuationListener) target).continuation.then((tasks.Task) payload);
                } catch (tasks.ExecutionFailure e) {
                    if (e.getCause() instanceof Exception) {
                        tasks.ContinuationListener task = (tasks.ContinuationListener) target;
                        Exception exception = (Exception) e.getCause();
                        task.resultTask.setException(exception);
                        return;
                    }
                    tasks.ContinuationListener task = (tasks.ContinuationListener) target;
                    task.resultTask.setException(e);
                    return;
                } catch (Exception e) {
                    ((tasks.ContinuationListener) target).resultTask.setException(e);
                    return;
                }
                ((tasks.ContinuationListener) target).resultTask.setResult(result);
                return;
            }
            // Like task 8, but the continuation returns another Task for the result to follow, and
            // there is no cancellation check on the source first.
            case 9: {
                tasks.Task next;
                try {
                    next = (tasks.Task) ((tasks.ContinuationListener) target).continuation.then((tasks.Task) payload);
                } catch (tasks.ExecutionFailure e) {
                    if (e.getCause() instanceof Exception) {
                        tasks.ContinuationListener task = (tasks.ContinuationListener) target;
                        Exception exception = (Exception) e.getCause();
                        task.resultTask.setException(exception);
                        return;
                    }
                    tasks.ContinuationListener task = (tasks.ContinuationListener) target;
                    task.resultTask.setException(e);
                    return;
                } catch (Exception e) {
                    ((tasks.ContinuationListener) target).resultTask.setException(e);
                    return;
                }
                // A null task fails the result with a NullPointerException; otherwise target
                // listens for success, failure and cancel on the returned task, so its outcome is
                // forwarded.
                if (next == null) {
                    NullPointerException exception2 = new NullPointerException("Continuation returned null");
                    ((tasks.ContinuationListener) target).onFailure(exception2);
                    return;
                } else {
                    executors.TaskExecutor executor = tasks.TaskExecutors.defaultExecutor;
                    next.addSuccessListener(executor, (tasks.ContinuationListener) target);
                    next.addFailureListener(executor, (tasks.ContinuationListener) target);
                    next.addCancelListener(executor, (tasks.ContinuationListener) target);
                    return;
                }
            }
            case 10:
                deliverResult();
                return;
            case 11:
                deliverFailure();
                return;
            // Task 12: same locking as deliverResult, passing the task's result to a success
            // listener.
            case 12: {
                synchronized (((tasks.CallbackHolder) target).primary) {
                    if (((tasks.CallbackHolder) target).listener != null) {
                        Object result = ((tasks.Task) payload).getResult();
                        ((tasks.SuccessListener) ((tasks.CallbackHolder) target).listener).onSuccess(result);
                    }
                }
                return;
            }
            // Applies the success continuation held in the holder's primary field to the source
            // task's result, then chains the holder onto the returned task as in task 9.
            case 13: {
                tasks.TaskImpl task;
                try {
                    task = ((tasks.SuccessContinuation) ((tasks.CallbackHolder) target).primary).then(((tasks.Task) payload).getResult());
                } catch (tasks.ExecutionFailure e) {
                    if (e.getCause() instanceof Exception) {
                        tasks.CallbackHolder holder = (tasks.CallbackHolder) target;
                        Exception exception2 = (Exception) e.getCause();
                        holder.onFailure(exception2);
                        return;
                    }
                    tasks.CallbackHolder holder = (tasks.CallbackHolder) target;
                    holder.onFailure(e);
                    return;
                } catch (CancellationException e) {
                    ((tasks.CallbackHolder) target).onCanceled();
                    return;
                } catch (Exception e) {
                    ((tasks.CallbackHolder) target).onFailure(e);
                    return;
                }
                if (task == null) {
                    NullPointerException exception3 = new NullPointerException("Continuation returned null");
                    ((tasks.CallbackHolder) target).onFailure(exception3);
                    return;
                } else {
                    executors.TaskExecutor executor = tasks.TaskExecutors.defaultExecutor;
                    task.addSuccessListener(executor, (tasks.CallbackHolder) target);
                    task.addFailureListener(executor, (tasks.CallbackHolder) target);
                    task.addCancelListener(executor, (tasks.CallbackHolder) target);
                    return;
                }
            }
            // Settles the TaskImpl in payload with the Callable's result or exception. Throwables
            // that are not Exceptions, such as Errors, are wrapped in a RuntimeException so
            // setException still receives an Exception.
            case 14:
                try {
                    Object result = ((Callable) target).call();
                    ((tasks.TaskImpl) payload).setResult(result);
                    return;
                } catch (Exception e) {
                    ((tasks.TaskImpl) payload).setException(e);
                    return;
                } catch (Throwable e) {
                    RuntimeException runtime = new RuntimeException(e);
                    ((tasks.TaskImpl) payload).setException(runtime);
                    return;
                }
            // Failures of the future go to the callback's onFailure, with an ExecutionException
            // unwrapped to its cause; only a normal return continues to the trigger bookkeeping
            // below.
            case 15: {
                try {
                    FutureResults.awaitDone((Future) payload);
                } catch (ExecutionException e) {
                    callbacks.CallbackDispatcher call = (callbacks.CallbackDispatcher) target;
                    call.onFailure(e.getCause());
                    return;
                } catch (RuntimeException e) {
                    callbacks.CallbackDispatcher callback = (callbacks.CallbackDispatcher) target;
                    callback.onFailure(e);
                    return;
                } catch (Error error) {
                    callbacks.CallbackDispatcher callback = (callbacks.CallbackDispatcher) target;
                    callback.onFailure(error);
                    return;
                }
                callbacks.CallbackDispatcher task = (callbacks.CallbackDispatcher) target;
                ((EventController) task.owner).checkOnWorkerThread();
                // With trigger-count tracking on, the trigger's key and value are saved into the
                // persisted counts, the in-progress flag is cleared, backoff resets to 1 and the
                // queue continues. Example: key 3 with value 7 sets entry 3 to 7, replacing any
                // earlier value for key 3.
                if (((EventController) task.owner).config().isEnabled(null, Flags.triggerCountTracking)) {
                    SparseArray array = ((EventController) task.owner).preferences().triggerCounts();
                    TriggerUri trigger = (TriggerUri) task.argument;
                    array.put(trigger.key, trigger.value);
                    ((EventController) task.owner).preferences().setTriggerCounts(array);
                    ((EventController) task.owner).triggerInProgress = false;
                    ((EventController) task.owner).backoffFactor = 1;
                    Logger logger = ((EventController) task.owner).logger();
                    TriggerUri trigger2 = (TriggerUri) task.argument;
                    logger.info.logValue(trigger2.uri, "Successfully registered trigger URI");
                    ((EventController) task.owner).processTriggerQueue();
                    return;
                }
                ((EventController) task.owner).triggerInProgress = false;
                ((EventController) task.owner).processTriggerQueue();
                Logger logger3 = ((EventController) task.owner).logger();
                TriggerUri trigger3 = (TriggerUri) task.argument;
                logger3.info.logValue(trigger3.uri, "registerTriggerAsync ran. uri");
                return;
            }
            case 16:
                events.EventDispatcher.dispatch((events.EventDispatcher) target, (messages.Message) payload);
                return;
            case 17: {
                animation.ViewAnimator animator = (animation.ViewAnimator) target;
                View view = (View) payload;
                animator.getClass();
                // getClass only null-checks the animator; the view animates toward 1.0 when shown
                // and 0.0 otherwise.
                animator.animateTo(view, viewcompat.ViewState.isShown(view) ? 1.0f : 0.0f);
                return;
            }
            case 18:
                ((channels.EventSink) target).acceptEvent((channels.Event) payload);
                return;
            // Roles are reversed from task 18: payload is the sink and target the signal.
            case 19:
                ((channels.EventSink) payload).acceptSignal((signals.Signal) target);
                return;
            // Runs the command in payload, routes any Throwable to the exception handler so the
            // loop keeps going, then takes the dispatcher's next command and stops when there is
            // none.
            default: {
                dispatchers.SerialDispatcher task = (dispatchers.SerialDispatcher) target;
                do {
                    try {
                        Runnable command = (Runnable) payload;
                        command.run();
                    } catch (Throwable exception) {
                        coroutines.ExceptionHandlers.handle(contexts.EmptyContext.INSTANCE, exception);
                    }
                    task = (dispatchers.SerialDispatcher) target;
                    AtomicIntegerFieldUpdater updater = dispatchers.SerialDispatcher.WORKER_COUNT;
                    Runnable nextTask = task.nextTask();
                    if (nextTask == null) {
                        return;
                    }
                    payload = nextTask;
                    counter++;
                } while (counter < 16 || !task.delegate.isDispatchNeeded());
                task.delegate.dispatch(task, this);
                return;
            }
        }
    }

    /**
     * Only task 15 gets a custom form: the simple class name plus the callback, appended by
     * linking a new holder after the helper's tail and moving the tail to it.
     */
    @Override
    public final String toString() {
        switch (this.taskId) {
            case 15: {
                strings.ToStringHelper helper = new strings.ToStringHelper(DispatchRunnable.class.getSimpleName(), 0);
                callbacks.CallbackDispatcher call = (callbacks.CallbackDispatcher) target;
                holders.ValueHolder newHolder = new holders.ValueHolder();
                ((holders.ValueHolder) helper.tail).next = newHolder;
                helper.tail = newHolder;
                newHolder.value = call;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }
}
