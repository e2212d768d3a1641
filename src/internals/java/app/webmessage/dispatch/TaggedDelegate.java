/*
 * Routes many unrelated callbacks through one object. Each constructor stores a role tag in `kind`
 * and a collaborator in `target`, and most instance methods cast `target` to the one type they
 * need, so only the methods that match how the instance was built can run without a
 * ClassCastException. The static helpers load a banner ad and decode base64 image data URLs
 * without touching that state. The WorkDatabase role hands out job ids through a transactional
 * stored counter. The analytics role moves a session through expiry checks, a pending flag and
 * startNewSession, each of which first calls checkOnWorkerThread, while the latch role pairs the
 * waiting branch of checkForegroundSession with release, onComplete or onError.
 */
package app.webmessage.dispatch;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.work.impl.WorkDatabase;

import com.pelnevik.video.downloader.R;
import com.google.android.gms.internal.ads.g8_2;
import com.google.android.gms.internal.ads.gb_2;
import com.google.android.gms.internal.ads.h8_2;
import com.google.android.gms.internal.ads.kr0;
import com.google.android.gms.internal.ads.ph_2;
import com.google.android.gms.internal.ads.st0;
import com.google.android.gms.internal.ads.uc0;
import com.google.android.gms.internal.ads.uh;
import com.google.android.gms.internal.ads.ut0;
import com.google.android.gms.internal.ads.vi;
import com.google.android.gms.internal.ads.wu;
import com.google.android.gms.internal.ads.yq;
import com.google.android.gms.internal.ads.yt0;
import com.google.android.gms.internal.ads.z21;

import app.ui.ActionBarHandle;
import app.ui.AppCompatDelegateHost;
import app.ui.AlertBuilder;
import ui.ToolbarCallback;
import ui.WindowCallbackHost;

import ads.loader.AdSettings;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import di.ApplicationHolder;
import di.CachedProvider;
import di.ConfigProvider;
import di.ConsentTheme;
import di.FactoryProvider;
import di.InstanceProvider;
import di.LazyInstance;
import di.PreferenceStore;
import di.ProviderFactory;
import di.RepositoryProvider;
import di.ServiceLocator;
import di.SessionComponent;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import app.measurement.ClockGate;
import app.measurement.LogChannels;
import app.measurement.LogEmitter;
import app.measurement.LogLevelMap;
import app.measurement.SessionHost;
import app.measurement.TimedHandlerComponent;

import coreview.AdRequestTask;
import coreview.ActionCallback;
import coreview.DragCallback;

import handlers.ResultHandler;

import support.BrowserHelper;
import support.ConfigBuilder;

import loaders.ClientConfig;
import loaders.ModelAdapter;
import loaders.ModelBridge;
import loaders.ModelFactory;
import loaders.ModelLoader;
import loaders.ModelLoaderImpl;

import adcallbacks.AdLoadCallback;
import adlogging.AdLogger;
import adrequest.AdFormat;
import adrequest.AdRequestInfo;
import adutil.ExecutorHolder;
import adutil.SdkLogger;
import boundary.ItemRepository;
import bridges.LogBridge;
import builders.ComponentBuilder;
import clients.ClientConnector;
import clock.RealtimeClock;
import config.ConfigHolder;
import connection.ConnectionOutcome;
import drawer.DrawerPanel;
import events.EventHandler;
import fonts.ItemState;
import graph.ComponentProvider;
import hashing.DigestHasher;
import inject.ClockSource;
import listeners.ModelListener;
import menu.MenuBuilder;
import menu.MenuCallback;
import menuview.MenuPresenterHost;
import messages.WebMessageHolder;
import os.AsyncHandlerFactory;
import ports.ModelCacheHolder;
import priority.Priority;
import profile.LifecycleCallback;
import profile.RealtimeLifecycle;
import registry.HandlerEntry;
import responses.ResponseHandler;
import scheduling.SchedulerConfigImpl;
import scheduling.SchedulingFlag;
import signals.SignalGeneratorState;
import signals.SignalState;
import tasks.PortHandler;
import tasks.ReplyHandler;
import tasks.ReplyListener;
import time.Clock;
import typeface.ViewCallback;
import webkit.FeatureFlags;
import webkit.ReplyProxyFactory;
import webkit.ReplyProxyPeer;
import workprefs.KeyValue;

/**
 * Where one interface method serves more than one role, `kind` picks the branch. No method checks
 * that `target` holds the type it casts to, so the caller must pair each kind with the right
 * collaborator when constructing the object.
 */
public final class TaggedDelegate implements ToolbarCallback, MenuCallback, ViewCallback, DragCallback, ResultHandler, LifecycleCallback, WebMessageListenerBoundaryInterface, ResponseHandler, ModelFactory, ModelAdapter, ModelListener, g8_2, z21, LogBridge, ReplyHandler, ReplyListener, PortHandler {
    /**
     * Role tag. Branches test 2, 6, 15 and 27 and use a default for every other value. The
     * constructors here set 6, 18, 24 and 28 themselves, or whatever value the caller passes in.
     */
    public int kind;
    /**
     * Shared collaborator whose real type depends on the role: a latch, a Handler, a listener
     * list, a ContentInfo, a WorkDatabase, a Toolbar and so on. It stays null for the
     * single-Object constructor.
     */
    public Object target;

    public TaggedDelegate() {
        // Kind 28 uses a one-count latch. A single call to release, onComplete or onError lets
        // every waiter in checkForegroundSession's default branch proceed, and later countDown
        // calls do nothing.
        this.kind = 28;
        this.target = new CountDownLatch(1);
    }

    public TaggedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public TaggedDelegate(Object ignored) {
        // The argument is discarded and `target` is left null, so only methods that never
        // dereference `target` are usable on this instance.
        this.kind = 24;
    }

    public TaggedDelegate(int kind) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Handler handler;
        this.kind = kind;
        // Kind 19 gets an empty copy-on-write list for removeListener. Every other kind gets a
        // main-looper Handler whose messages are asynchronous.
        if (kind != 19) {
            Looper mainLooper = Looper.getMainLooper();
            // From API 28 a public factory creates the asynchronous handler. Older releases only
            // expose the (Looper, Callback, boolean) constructor as non-public, so it is reached
            // by reflection with async set to true.
            if (Build.VERSION.SDK_INT >= 28) {
                handler = AsyncHandlerFactory.createAsync(mainLooper);
            } else {
                try {
                    handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(mainLooper, null, Boolean.TRUE);
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    // If reflection itself fails, the code logs a warning and falls back to an
                    // ordinary synchronous handler on the same looper rather than failing
                    // construction.
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    handler = new Handler(mainLooper);
                } catch (InvocationTargetException e) {
                    // Here the constructor ran but threw. Its cause is unwrapped and rethrown as
                    // is when unchecked, and any checked cause is wrapped in a RuntimeException.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw ((RuntimeException) cause);
                    }
                    if (cause instanceof Error) {
                        throw ((Error) cause);
                    }
                    throw new RuntimeException(cause);
                }
            }
            this.target = handler;
            return;
        }
        this.target = new CopyOnWriteArrayList();
    }

    public TaggedDelegate(ContentInfo contentInfo) {
        this.kind = 6;
        // getClass() serves as the null check, so a null ContentInfo throws NullPointerException
        // before anything is stored.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    public TaggedDelegate(ConfigHolder config) {
        // Tags a ConfigHolder collaborator with kind 18.
        this(18, config);
    }

    /**
     * The format is always BANNER. Only when both checked boolean settings are true is an
     * AdRequestTask queued on the shared executor. Otherwise a yq is built on the calling thread
     * with adRequest.request, or with null when adRequest is null, and its q method receives the
     * callback.
     */
    public static void loadBannerAd(Context context, AdRequestInfo adRequest, AdLoadCallback callback) {
        AdFormat adFormat = AdFormat.BANNER;
        uh.a(context);
        if (((Boolean) vi.h.m()).booleanValue()) {
            ph_2 flagKey = uh.ka;
            if (((Boolean) AdSettings.instance.flags.read(flagKey)).booleanValue()) {
                ExecutorHolder.executor.execute(new AdRequestTask(context, adFormat, adRequest, null, callback, 2));
                return;
            }
        }
        new yq(context, adFormat, adRequest == null ? null : adRequest.request, null, 0).q(callback);
    }

    /**
     * The input must start with "data:image", contain a comma, and have the text before its first
     * comma end with ";base64". Each failure throws IllegalArgumentException with its own message,
     * and a null input fails at startsWith with NullPointerException.
     */
    public static ByteArrayInputStream decodeImageDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // Only the first comma counts. For "data:image/png;base64,XYZ" the header is
        // "data:image/png;base64", which passes, and only the text after that comma is decoded.
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // Step past the comma so that the payload handed to Base64 excludes it.
        commaIndex++;
        // Flag 0 is Base64.DEFAULT. Malformed base64 makes decode throw IllegalArgumentException,
        // like the format checks above.
        byte[] bytes = Base64.decode(dataUrl.substring(commaIndex), 0);
        return new ByteArrayInputStream(bytes);
    }

    /**
     * The class-level lock serialises id allocation across every instance in the process. The
     * reset below happens inside that lock but outside the counter's own transaction.
     */
    public final int nextJobSchedulerId(int maxId) {
        int nextId;
        synchronized (TaggedDelegate.class) {
            nextId = incrementStoredCounter("next_job_scheduler_id");
            // The counter returns the stored value before incrementing it. With maxId 100 and 101
            // stored, the call returns 101 and stores 102, which is out of range, so 1 is stored
            // and 0 is returned, and the next call returns 1.
            if (nextId < 0 || nextId > maxId) {
                ((WorkDatabase) this.target).preferenceDao().insertPreference(new KeyValue("next_job_scheduler_id", 1));
                nextId = 0;
            }
        }
        return nextId;
    }

    /**
     * The unchecked generic cast erases T, so any Throwable, including a checked one, is thrown
     * without being declared. The method never returns, and its RuntimeException return type only
     * lets callers write `throw rethrowUnchecked(t)` to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void addListener(ConnectionOutcome outcome) {
        ((ClientConnector) this.target).addListener(outcome);
    }

    /**
     * Each call returns a new hasher over a new SHA-256 digest. Every Java platform is required to
     * provide SHA-256, and if it were missing the checked exception would be wrapped in a
     * RuntimeException.
     */
    @Override
    public final Object createSha256Digest() {
        try {
            return new DigestHasher(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Context getContext() {
        // Returns the action bar's themed context, which getHomeAsUpIndicator uses to resolve its
        // theme attribute.
        return ((AppCompatDelegateHost) this.target).getActionBarThemedContext();
    }

    @Override
    public final ContentInfo getContentInfo() {
        // This accessor and the clip, flags and source accessors below require the kind-6
        // constructor, which is the only one here that stores a ContentInfo.
        return (ContentInfo) this.target;
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final Object get() {
        // Builds a scheduler configuration from the clock supplied by the ClockSource target.
        // DEFAULT waits 30,000 ms (30 s), HIGHEST waits 1,000 ms, and VERY_LOW waits 86,400,000 ms
        // (24 h) and also requires DEVICE_IDLE. Each has a 24-hour maximum delay.
        Clock clock = (Clock) ((ClockSource) this.target).get();
        ConfigBuilder configBuilder = new ConfigBuilder(7);
        Priority priority = Priority.DEFAULT;
        AlertBuilder alertBuilder = new AlertBuilder(25);
        Set setEmptySet = Collections.emptySet();
        if (setEmptySet == null) {
            throw new NullPointerException("Null flags");
        }
        alertBuilder.flags = setEmptySet;
        alertBuilder.delay = 30000L;
        alertBuilder.maxAllowedDelay = 86400000L;
        ((Map) configBuilder.values).put(priority, alertBuilder.build());
        Priority priority2 = Priority.HIGHEST;
        AlertBuilder alertBuilder2 = new AlertBuilder(25);
        Set setEmptySet2 = Collections.emptySet();
        if (setEmptySet2 == null) {
            throw new NullPointerException("Null flags");
        }
        alertBuilder2.flags = setEmptySet2;
        alertBuilder2.delay = 1000L;
        alertBuilder2.maxAllowedDelay = 86400000L;
        ((Map) configBuilder.values).put(priority2, alertBuilder2.build());
        Priority priority3 = Priority.VERY_LOW;
        AlertBuilder alertBuilder3 = new AlertBuilder(25);
        Set setEmptySet3 = Collections.emptySet();
        if (setEmptySet3 == null) {
            throw new NullPointerException("Null flags");
        }
        alertBuilder3.flags = setEmptySet3;
        alertBuilder3.delay = 86400000L;
        alertBuilder3.maxAllowedDelay = 86400000L;
        SchedulingFlag schedulingFlag = SchedulingFlag.DEVICE_IDLE;
        SchedulingFlag[] schedulingFlagArr = {schedulingFlag};
        HashSet hashSet = new HashSet();
        Collections.addAll(hashSet, schedulingFlagArr);
        Set setUnmodifiableSet = Collections.unmodifiableSet(hashSet);
        if (setUnmodifiableSet == null) {
            throw new NullPointerException("Null flags");
        }
        alertBuilder3.flags = setUnmodifiableSet;
        ((Map) configBuilder.values).put(priority3, alertBuilder3.build());
        // The clock is stored before the null check, but a null clock still throws before any
        // configuration object is returned.
        configBuilder.clock = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Every Priority constant must have an entry. If Priority ever gains a constant beyond the
        // three configured here, the key count falls short and IllegalStateException is thrown.
        if (((Map) configBuilder.values).keySet().size() >= Priority.values().length) {
            Map map = (Map) configBuilder.values;
            // The builder gets a fresh map after the filled one is handed over, so later puts on
            // the builder cannot change the returned configuration's map.
            configBuilder.values = new HashMap();
            return new SchedulerConfigImpl((Clock) configBuilder.clock, map);
        }
        throw new IllegalStateException("Not all priorities have been configured");
    }

    @Override
    public final Drawable getHomeAsUpIndicator() {
        Context context = getContext();
        // Resolves the homeAsUpIndicator theme attribute against the action bar's themed context.
        int[] attrs = {R.attr.homeAsUpIndicator};
        AlertBuilder styledAttributes = new AlertBuilder(context, context.obtainStyledAttributes(null, attrs));
        Drawable drawable = styledAttributes.getDrawable(0);
        // The styled attributes are recycled once index 0 has been read, so nothing may read from
        // them after this line.
        styledAttributes.recycle();
        return drawable;
    }

    @Override
    public final int getCode(Object item) {
        // This method and isEnabledFlag read fields from the item argument itself and ignore
        // `target`.
        return ((ItemState) item).code;
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public final String[] getSupportedFeatures() {
        // Advertises exactly two WebView message features. onPostMessage accepts only string
        // payloads, even when the array-buffer feature is advertised.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public final boolean isEnabledFlag(Object item) {
        return ((ItemState) item).enabledFlag;
    }

    @Override
    public final boolean isHomeAsUpEnabled() {
        AppCompatDelegateHost appCompatDelegateHost = (AppCompatDelegateHost) this.target;
        // ensureActionBar runs first so that the actionBar field is filled in before it is read.
        appCompatDelegateHost.ensureActionBar();
        ActionBarHandle actionBarHandle = appCompatDelegateHost.actionBar;
        // True only when an action bar exists and the bit with value 4 is set in its display
        // options. With no action bar the result is false.
        return (actionBarHandle == null || (actionBarHandle.getDisplayOptions() & 4) == 0) ? false : true;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Kind 2 always reports the item as not handled. Other kinds treat `target` as a Toolbar
        // and forward to its menu-builder callback, returning false when no callback is set.
        switch (this.kind) {
            case 2:
                break;
            default:
                MenuCallback menuCallback = ((Toolbar) this.target).mMenuBuilderCallback;
                return menuCallback != null && menuCallback.onMenuItemSelected(menuBuilder, menuItem);
        }
        return false;
    }

    @Override
    public final boolean tryStartDrag(View view) {
        DrawerPanel drawerPanel = (DrawerPanel) this.target;
        // getClass() makes a null drawer fail fast with NullPointerException.
        drawerPanel.getClass();
        // Only a drawer view whose lock mode is anything other than 2 is closed, with animation,
        // and the drag counts as started. Every other view returns false and is left alone.
        if (DrawerPanel.isDrawerView(view) && drawerPanel.getLockMode(view) != 2) {
            drawerPanel.closeDrawer(view, true);
            return true;
        }
        return false;
    }

    @Override
    public final ModelLoader createClient(ClientConfig clientConfig) {
        // The ClientConfig argument is never read. Kind 15 builds a ModelLoaderImpl on the Context
        // target, and every other kind wraps this delegate in a ModelBridge.
        switch (this.kind) {
            case 15:
                return new ModelLoaderImpl((Context) this.target, 0);
            default:
                return new ModelBridge(this);
        }
    }

    public final ServiceLocator createDependencyGraph() {
        // `target` must hold the Application. This check runs before the cast, so a missing
        // Application is reported by name rather than as a NullPointerException later.
        if (this.target == null) {
            throw new IllegalStateException(String.valueOf(Application.class.getCanonicalName()).concat(" must be set"));
        }
        Application application = (Application) this.target;
        ServiceLocator app = new ServiceLocator();
        // The locator keeps a reference to itself in `self`.
        app.self = app;
        if (application == null) {
            throw new NullPointerException("instance cannot be null");
        }
        ApplicationHolder applicationHolder = new ApplicationHolder(application);
        app.applicationHolder = applicationHolder;
        app.contextProvider = ProviderFactory.singleton(new FactoryProvider(applicationHolder, 0));
        app.themeProvider = ProviderFactory.singleton(ConsentTheme.INSTANCE);
        // The steps are ordered because each provider is built from ones created earlier. The lazy
        // instance needs componentBuilder, the repository needs the store, config and context
        // providers, and the session component needs nearly all of them. Moving a step up would
        // hand a later constructor a null.
        ComponentBuilder componentBuilder = new ComponentBuilder(22, app);
        app.componentBuilder = componentBuilder;
        app.lazyProvider = ProviderFactory.singleton(new LazyInstance(componentBuilder, PreferenceStore.INSTANCE));
        InstanceProvider contextProvider = (InstanceProvider) app.contextProvider;
        app.cachedProvider = new CachedProvider(applicationHolder, contextProvider);
        InstanceProvider storeProvider = ProviderFactory.singleton(new FactoryProvider(PreferenceStore.INSTANCE, 1));
        app.storeProvider = storeProvider;
        ConfigProvider configProvider = new ConfigProvider(applicationHolder, contextProvider);
        app.configProvider = configProvider;
        RepositoryProvider appDataRepository = new RepositoryProvider(storeProvider, configProvider, contextProvider);
        app.repositoryProvider = appDataRepository;
        InstanceProvider lazyProvider = (InstanceProvider) app.lazyProvider;
        SessionComponent sessionComponent = new SessionComponent(applicationHolder, (InstanceProvider) app.themeProvider, contextProvider, lazyProvider, (InstanceProvider) app.cachedProvider, appDataRepository, storeProvider);
        app.sessionComponent = sessionComponent;
        // The component provider is built last, from the context provider, the session component
        // and the lazy provider, with the constant 10.
        app.componentProvider = ProviderFactory.singleton(new ComponentProvider(contextProvider, sessionComponent, lazyProvider, 10));
        return app;
    }

    /**
     * Kind 27: if the session has expired, a new session is marked pending. It is started at once
     * only when the process importance is the foreground level. Otherwise the pending flag
     * waits for handleSessionTick. Other kinds block until the latch is released, and
     * InterruptedException is rethrown unchecked.
     */
    public final void checkForegroundSession() {
        int mode = this.kind;
        Object obj = this.target;
        switch (mode) {
            case 27:
                TimedHandlerComponent utils = (TimedHandlerComponent) obj;
                // Kind 27 must run on the worker thread, as must handleSessionTick and
                // startNewSession, which each make the same check.
                utils.checkOnWorkerThread();
                if (utils.prefs().isSessionExpired(((RealtimeClock) utils.clock()).currentTimeMillis())) {
                    utils.prefs().newSessionPending.set(true);
                    ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                    // getMyMemoryState fills in the importance of this process, which is compared
                    // with IMPORTANCE_FOREGROUND below.
                    ActivityManager.getMyMemoryState(runningAppProcessInfo);
                    if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        ((TimedHandlerComponent) this.target).logs().verboseLog.log("Detected application was in foreground");
                        startNewSession(((RealtimeClock) utils.clock()).currentTimeMillis());
                    }
                    break;
                }
                break;
            default:
                try {
                    ((CountDownLatch) obj).await();
                    break;
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
        }
    }

    /**
     * `level` is a 1-based index into LogLevelMap.levels, and 0 throws NullPointerException
     * through `throw null`. Mapped values pick the channel: 1 is debug, 2 is error, 3 is warning,
     * 4 is verbose, and anything else is info.
     */
    public final void logWithLevel(int level, String message, List args, boolean isServiceError, boolean isExternal) {
        LogEmitter logEmitter;
        int[] levels = LogLevelMap.levels;
        int levelIndex = level;
        if (levelIndex == 0) {
            throw null;
        }
        switch (levels[levelIndex - 1]) {
            case 1:
                logEmitter = ((SessionHost) this.target).logs().debugLog;
                break;
            case 2:
                LogChannels logChannels = ((SessionHost) this.target).logs();
                // isServiceError takes precedence over isExternal. With a mapped value of 2,
                // isServiceError false and isExternal true, the message goes to errorLog. With
                // both false it goes to internalErrorLog.
                logEmitter = isServiceError ? logChannels.serviceErrorLog : isExternal ? logChannels.errorLog : logChannels.internalErrorLog;
                break;
            case 3:
                LogChannels logChannels2 = ((SessionHost) this.target).logs();
                logEmitter = isServiceError ? logChannels2.serviceWarningLog : isExternal ? logChannels2.warningLog : logChannels2.internalWarningLog;
                break;
            case 4:
                logEmitter = ((SessionHost) this.target).logs().verboseLog;
                break;
            default:
                logEmitter = ((SessionHost) this.target).logs().infoLog;
                break;
        }
        // A null args list throws NullPointerException here. With one, two or three args the
        // matching overload receives them, and with none or more than three only the message is
        // logged and the args are dropped.
        int size = args.size();
        if (size == 1) {
            logEmitter.logWithArg(args.get(0), message);
            return;
        }
        if (size == 2) {
            logEmitter.logWithArgs(args.get(0), args.get(1), message);
        } else if (size != 3) {
            logEmitter.log(message);
        } else {
            logEmitter.logFormatted(message, args.get(0), args.get(1), args.get(2));
        }
    }

    /**
     * Expiry is tested against timeMillis before lastActivityTime is overwritten with it. An
     * expired session is marked pending and its session manager is reset. Then a new session
     * starts whenever the pending flag is set, including a flag left set earlier by
     * checkForegroundSession's non-foreground path.
     */
    public final void handleSessionTick(boolean flag, long timeMillis) {
        TimedHandlerComponent utils = (TimedHandlerComponent) this.target;
        utils.checkOnWorkerThread();
        utils.checkInitialized();
        if (utils.prefs().isSessionExpired(timeMillis)) {
            ((TimedHandlerComponent) this.target).prefs().newSessionPending.set(true);
            TimedHandlerComponent utils2 = (TimedHandlerComponent) this.target;
            utils2.sessionManager().resetSession();
        }
        ((TimedHandlerComponent) this.target).prefs().lastActivityTime.set(timeMillis);
        if (((TimedHandlerComponent) this.target).prefs().newSessionPending.get()) {
            startNewSession(timeMillis);
        }
    }

    public final void startNewSession(long timeMillis) {
        ((TimedHandlerComponent) this.target).checkOnWorkerThread();
        // When the gate is disabled the method returns before touching anything, so the pending
        // flag stays set and the next tick tries again.
        if (!((ClockGate) ((TimedHandlerComponent) this.target).gate).isEnabled()) {
            return;
        }
        ((TimedHandlerComponent) this.target).prefs().lastActivityTime.set(timeMillis);
        long elapsedRealtime = ((RealtimeClock) ((TimedHandlerComponent) this.target).clock()).elapsedRealtime();
        LogChannels logChannels = ((TimedHandlerComponent) this.target).logs();
        // The elapsed realtime is boxed so it can be passed as the log argument.
        Long elapsed = elapsedRealtime;
        logChannels.verboseLog.logWithArg(elapsed, "Session started, time");
        // The session id is the start time in whole seconds
        Long sessionId = timeMillis / 1000L;
        ((TimedHandlerComponent) this.target).eventLogger().setUserProperty("auto", "_sid", sessionId, timeMillis);
        long sessionIdValue = sessionId;
        ((TimedHandlerComponent) this.target).prefs().sessionId.set(sessionIdValue);
        ((TimedHandlerComponent) this.target).prefs().newSessionPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        ((TimedHandlerComponent) this.target).eventLogger().logEvent(timeMillis, bundle, "auto", "_s");
        String referrer = ((TimedHandlerComponent) this.target).prefs().firstReferrer.get();
        // The "_ssr" event is logged only when a first referrer is stored and not empty.
        if (!TextUtils.isEmpty(referrer)) {
            Bundle referrerBundle = new Bundle();
            referrerBundle.putString("_ffr", referrer);
            ((TimedHandlerComponent) this.target).eventLogger().logEvent(timeMillis, referrerBundle, "auto", "_ssr");
        }
    }

    /**
     * Reads, increments and stores the counter in one transaction and returns the value from
     * before the increment. A missing key counts as 0. When 5 is stored, the call returns 5 and
     * stores 6.
     */
    public final int incrementStoredCounter(String key) {
        ((WorkDatabase) this.target).beginTransaction();
        int currentValue = 0;
        try {
            Long storedValue = ((WorkDatabase) this.target).preferenceDao().getLongValue(key);
            if (storedValue != null) {
                currentValue = storedValue.intValue();
            }
            ((WorkDatabase) this.target).preferenceDao().insertPreference(new KeyValue(key, currentValue != Integer.MAX_VALUE ? currentValue + 1 : 0));
            ((WorkDatabase) this.target).setTransactionSuccessful();
            return currentValue;
        } finally {
            ((WorkDatabase) this.target).endTransaction();
        }
    }

    @Override
    public final void onComplete(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onError(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Kind 2 reports the action bar panel closed while the overflow menu shows. Otherwise it reports
     * that panel opened, but only if preparing panel 0 succeeds. Other kinds notify the menu
     * providers unless the overflow is showing, then forward to the toolbar callback.
     */
    @Override
    public final void onMenuClosed(MenuBuilder menuBuilder) {
        switch (this.kind) {
            case 2:
                if (((WindowCallbackHost) this.target).decorToolbar.toolbar.isOverflowMenuShowing()) {
                    ((WindowCallbackHost) this.target).windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menuBuilder);
                } else if (((WindowCallbackHost) this.target).windowCallback.onPreparePanel(0, null, menuBuilder)) {
                    ((WindowCallbackHost) this.target).windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menuBuilder);
                }
                break;
            default:
                MenuPresenterHost menuPresenterHost = ((Toolbar) this.target).mMenuView.mPresenter;
                if (menuPresenterHost == null || !menuPresenterHost.isOverflowMenuShowing()) {
                    // The loop walks a copy-on-write snapshot, so providers added or removed
                    // during the loop do not disturb it. Every registered provider must be an
                    // androidx.fragment.app.g0_2 for the cast below to succeed.
                    for (ActionCallback actionCallback : (CopyOnWriteArrayList<ActionCallback>) ((Toolbar) this.target).mMenuHostHelper.mMenuProviders) {
                        ((androidx.fragment.app.g0_2) actionCallback).a.s();
                    }
                }
                // The toolbar's own menu-builder callback is told of the close in every case,
                // after any providers have run.
                MenuCallback menuCallback = ((Toolbar) this.target).mMenuBuilderCallback;
                if (menuCallback != null) {
                    menuCallback.onMenuClosed(menuBuilder);
                }
                break;
        }
    }

    @Override
    public final void onPostMessage(WebView webView, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) {
        WebMessageHolder webMessageHolder;
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) ItemRepository.cast(WebMessageBoundaryInterface.class, message);
        // Every incoming port is wrapped before the payload is examined, so the holder carries the
        // ports whichever payload path is taken.
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        ModelCacheHolder[] webMessagePortHolderArr = new ModelCacheHolder[ports.length];
        for (int i = 0; i < ports.length; i++) {
            webMessagePortHolderArr[i] = new ModelCacheHolder(ports[i]);
        }
        // With the payload feature, type 0 is a string and type 1 is an array buffer, and any
        // other type leaves the holder null so the message is dropped. Without the feature, the
        // legacy data accessor supplies the message data.
        if (FeatureFlags.payloadFeature.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) ItemRepository.cast(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            switch (webMessagePayloadBoundaryInterface.getType()) {
                case 0:
                    webMessageHolder = new WebMessageHolder(webMessagePayloadBoundaryInterface.getAsString(), webMessagePortHolderArr);
                    break;
                case 1:
                    webMessageHolder = new WebMessageHolder(webMessagePayloadBoundaryInterface.getAsArrayBuffer(), webMessagePortHolderArr);
                    break;
                default:
                    webMessageHolder = null;
                    break;
            }
        } else {
            webMessageHolder = new WebMessageHolder(webMessageBoundaryInterface.getData(), webMessagePortHolderArr);
        }
        if (webMessageHolder != null) {
            IsomorphicObjectBoundaryInterface replyProxyBoundary = (JsReplyProxyBoundaryInterface) ItemRepository.cast(JsReplyProxyBoundaryInterface.class, replyProxy);
            ReplyProxyPeer replyProxyPeer = (ReplyProxyPeer) replyProxyBoundary.getOrCreatePeer(new ReplyProxyFactory(0, replyProxyBoundary));
            gb_2 sessionService = (gb_2) this.target;
            // getClass() makes a null service fail with NullPointerException before the message is
            // read.
            sessionService.getClass();
            // Only string messages are accepted. An array-buffer message with type 1 throws
            // IllegalStateException reading "Wrong data accessor type detected. ArrayBuffer
            // expected, but got String".
            if (webMessageHolder.type != 0) {
                int type = webMessageHolder.type;
                throw new IllegalStateException(new StringBuilder("Wrong data accessor type detected. ")
                        .append(type != 0 ? type != 1 ? "Unknown" : "ArrayBuffer" : "String")
                        .append(" expected, but got ").append("String").toString());
            }
            String str = (String) webMessageHolder.data;
            try {
                // The JSON must have a "method" string and a "data" object that holds an
                // "adSessionId" string. A missing key throws JSONException, which is caught and
                // logged below, so a malformed message is dropped without further effect.
                JSONObject jSONObject = new JSONObject(str);
                String method = jSONObject.getString("method");
                String adSessionId = jSONObject.getJSONObject("data").getString("adSessionId");
                // "startSession" passes the id to yt0.a together with the service's M field.
                if (method.equals("startSession")) {
                    yt0.a((yt0) sessionService.M, adSessionId);
                } else {
                    // "finishSession" looks the id up in the session map, calls its a method, then
                    // removes it. An unknown id is ignored.
                    if (method.equals("finishSession")) {
                        yt0 sessions = (yt0) sessionService.M;
                        ut0 session = (ut0) sessions.c.get(adSessionId);
                        if (session != null) {
                            session.a();
                            sessions.c.remove(adSessionId);
                            return;
                        }
                        return;
                    }
                    // Any other method name only reads st0.a and has no further effect.
                    st0.a.booleanValue();
                }
            } catch (JSONException e) {
                kr0.Z("Error parsing JS message in JavaScriptSessionService.", e);
            }
        }
    }

    @Override
    public final void g(Object result) {
        // Success path of web view initialisation. The result is cast to SignalState but never
        // read.
        SignalState signalState = (SignalState) result;
        SdkLogger.debug("Initialized webview successfully for SDKCore.");
        ph_2 flagKey = uh.O8;
        // Both the "sgs" signal and the initialized flag depend on this setting. With it off, a
        // later failure callback cannot see the earlier success.
        if (((Boolean) AdSettings.instance.flags.read(flagKey)).booleanValue()) {
            uc0 logBundle = ((SignalGeneratorState) this.target).logBundle;
            Pair[] pairArr = new Pair[5];
            pairArr[0] = new Pair("se", "query_g");
            pairArr[1] = new Pair("ad_format", "BANNER");
            pairArr[2] = new Pair("rtype", Integer.toString(6));
            pairArr[3] = new Pair("scar", "true");
            SignalGeneratorState signalGeneratorState = (SignalGeneratorState) this.target;
            // Records how many retries had been counted when initialisation succeeded.
            pairArr[4] = new Pair("sgi_rn", Integer.toString(signalGeneratorState.retryCount.get()));
            BrowserHelper.logSignal(logBundle, "sgs", pairArr);
            signalGeneratorState.initialized.set(true);
        }
    }

    @Override
    public final void z(Throwable error) {
        // The failure is reported and an "sgf" signal is logged on every call, with the error
        // message as its first pair. That message may be null.
        AdLogger.instance.reporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        Pair[] pairArr = new Pair[6];
        pairArr[0] = new Pair("sgf_reason", error.getMessage());
        pairArr[1] = new Pair("se", "query_g");
        pairArr[2] = new Pair("ad_format", "BANNER");
        pairArr[3] = new Pair("rtype", Integer.toString(6));
        pairArr[4] = new Pair("scar", "true");
        SignalGeneratorState signalGeneratorState = (SignalGeneratorState) this.target;
        pairArr[5] = new Pair("sgi_rn", Integer.toString(signalGeneratorState.retryCount.get()));
        BrowserHelper.logSignal(signalGeneratorState.logBundle, "sgf", pairArr);
        SdkLogger.error("Failed to initialize webview for loading SDKCore. ", error);
        ph_2 flagKey = uh.O8;
        AdSettings adSettings = AdSettings.instance;
        // Retries happen only when the setting is on and no success has been recorded.
        // getAndIncrement returns the count from before this failure, so with a maximum of 3,
        // failures seeing 0, 1 and 2 retry and the one seeing 3 stops. That allows at most three
        // retries.
        if (((Boolean) adSettings.flags.read(flagKey)).booleanValue() && !((SignalGeneratorState) this.target).initialized.get()) {
            int attempt = ((SignalGeneratorState) this.target).retryCount.getAndIncrement();
            ph_2 maxAttemptsKey = uh.P8;
            if (attempt < ((Integer) adSettings.flags.read(maxAttemptsKey)).intValue()) {
                ((SignalGeneratorState) this.target).initializeWebView();
            }
        }
    }

    @Override
    public final void n(h8_2 listener) {
        ((wu) this.target).c(listener);
    }

    @Override
    public final void release() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Entries are matched by identity with ==, not equals, and every matching entry is removed.
     * The list's iterator is a snapshot, so removing during the loop is allowed. Each entry is
     * flagged removed before it leaves the list, so code still holding the entry can see the flag.
     */
    public final void removeListener(EventHandler handler) {
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        while (it.hasNext()) {
            HandlerEntry entry = (HandlerEntry) it.next();
            if (entry.handler == handler) {
                entry.removed = true;
                ((CopyOnWriteArrayList) this.target).remove(entry);
            }
        }
    }

    @Override
    public final void reportLogs() {
        // Ignores `target` and forwards to the shared RealtimeLifecycle instance.
        RealtimeLifecycle.instance.reportLogs();
    }

    @Override
    public final void setDisplayIcon(Drawable drawable, int contentDescription) {
        AppCompatDelegateHost appCompatDelegateHost = (AppCompatDelegateHost) this.target;
        // ensureActionBar runs before the field is read. Without an action bar, both the indicator
        // and the description are skipped.
        appCompatDelegateHost.ensureActionBar();
        ActionBarHandle actionBarHandle = appCompatDelegateHost.actionBar;
        if (actionBarHandle != null) {
            actionBarHandle.setHomeAsUpIndicator(drawable);
            actionBarHandle.setHomeActionContentDescription(contentDescription);
        }
    }

    @Override
    public final void setDisplayOptions(int contentDescription) {
        AppCompatDelegateHost appCompatDelegateHost = (AppCompatDelegateHost) this.target;
        // Only the home action's content description is updated, and nothing is done when no
        // action bar exists.
        appCompatDelegateHost.ensureActionBar();
        ActionBarHandle actionBarHandle = appCompatDelegateHost.actionBar;
        if (actionBarHandle != null) {
            actionBarHandle.setHomeActionContentDescription(contentDescription);
        }
    }

    @Override
    public final void setResult(int code, Object data) {
        // The shared lifecycle instance hears the result first, then the code is set on the
        // receiver held in `target`.
        RealtimeLifecycle.instance.setResult(code, data);
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createDataFetcher(Uri uri) {
        // A new fetcher is built on every call from the ContentResolver target and the given uri.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    @Override
    public final String toString() {
        // Only kind 6 prints its ContentInfo, wrapped as "ContentInfoCompat{...}". Every other
        // kind uses Object's default text.
        switch (this.kind) {
            case 6:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }
}
