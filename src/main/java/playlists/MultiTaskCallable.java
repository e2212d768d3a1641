package playlists;

import adlogging.AdLog;

import adrequests.RequestConfig;

import adsconfig.AdsSettings;

import adsignals.SignalCallback;
import adsignals.SignalGenerator;
import adsignals.SignalRequestTask;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.measurement.AppInfo;
import app.measurement.DisabledComponent;
import app.measurement.MeasurementBinder;
import app.measurement.MeasurementFlags;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementRuntime;
import app.measurement.MeasurementService;
import app.measurement.MeasurementStore;
import app.measurement.NameHolder;
import app.measurement.TriggerUri;

import com.google.android.gms.internal.ads.ab_2;
import com.google.android.gms.internal.ads.eb_2;
import com.google.android.gms.internal.ads.fr0;
import com.google.android.gms.internal.ads.gu;
import com.google.android.gms.internal.ads.uh;
import com.google.android.gms.internal.measurement.s9_2;

import consent.ConsentActionHandler;

import dynamicwrap.WrappedHandle;
import dynamicwrap.WrapperUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jsonsupport.JsonMapper;

import kotlinbase.UnitValue;

import kotlinsupport.KotlinIntrinsics;

import org.json.JSONObject;

import preconditions.Checks;

import signalloading.SignalLoader;

import sqlitesupport.CompiledStatement;

import typeconverters.PlaylistConverters;

/**
 * Carries up to three untyped values and runs the task chosen by kind. Each branch casts target,
 * source and extra to its own types, so the constructor order and the kind value must match what
 * the branch expects, or a ClassCastException follows.
 */
public final class MultiTaskCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object source;
    public final Object extra;

    // Constructor principal
    public MultiTaskCallable(Object target, Object source, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.extra = extra;
    }

    // Constructor sobrecargado con otro orden de argumentos
    public MultiTaskCallable(Object source, Object extra, Object target, int kind, int unused) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
        this.target = target;
    }

    // Cada valor de kind ejecuta una tarea distinta con target, source y extra
    @Override
    public Object call() throws Exception {
        int i = this.kind;
        String str = "";
        Object extra = this.extra;
        Object source = this.source;
        Object target = this.target;

        switch (i) {
            case 0: {
                PlaylistDao playlistDao = (PlaylistDao) target;
                CompiledStatement statement = playlistDao.updateListStatement.acquire();
                PlaylistConverters converters = playlistDao.converters;
                // The items are serialized to JSON before the transaction opens, so a null list
                // fails the check without touching the database.
                ArrayList<PlaylistItem> items = (ArrayList) source;
                converters.getClass();
                KotlinIntrinsics.checkParameterNotNull(items, "items");
                String json = new JsonMapper().toJson(items);
                KotlinIntrinsics.checkExpressionNotNull(json, "toJson(...)");
                // Placeholder 1 is the list and placeholder 2 is the id, following "UPDATE
                // playlists SET list = ? WHERE id = ?".
                statement.bindString(1, json);
                Integer num = (Integer) extra;
                // A null id binds NULL, which matches no row, so the update changes nothing.
                if (num == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, num.intValue());
                }
                try {
                    ((PlaylistDao) target).database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((PlaylistDao) target).database.setTransactionSuccessful();
                    } finally {
                        ((PlaylistDao) target).database.endTransaction();
                    }
                } finally {
                    // The statement is released even when the transaction fails; release happens
                    // after endTransaction.
                    playlistDao.updateListStatement.release(statement);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                SignalGenerator generator = (SignalGenerator) source;
                List list = (List) extra;
                WrappedHandle handle = (WrappedHandle) target;
                ab_2 signalSource = generator.signalsClient.signalSource;
                // str starts empty, so when there is no signal source the check below throws
                // instead of going on.
                if (signalSource != null) {
                    str = signalSource.d(generator.context, (View) WrapperUtils.unwrap(handle), null);
                }
                if (TextUtils.isEmpty(str)) {
                    throw new Exception("Failed to get view signals.");
                }
                ArrayList resultUris = new ArrayList();
                // Non-Google URIs are still added to the result, unchanged, with only a warning;
                // only Google URIs get the "ms" parameter. An empty input list ends in the
                // exception below.
                for (Uri uri : (List<Uri>) list) {
                    if (!SignalGenerator.isGoogleUrl(uri, generator.googleHosts, generator.googlePaths)) {
                        AdLog.warn("Not a Google URL: ".concat(String.valueOf(uri)));
                    } else {
                        uri = SignalGenerator.withQueryParameter(uri, "ms", str);
                    }
                    resultUris.add(uri);
                }
                if (resultUris.isEmpty()) {
                    throw new Exception("Empty impression URLs result.");
                }
                return resultUris;
            }
            case 2: {
                SignalRequestTask task = (SignalRequestTask) source;
                SignalLoader.load(task.handle, (RequestConfig) extra, (SignalCallback) target);
                return Boolean.TRUE;
            }
            case 3: {
                SignalGenerator generator = (SignalGenerator) source;
                Uri uri = (Uri) extra;
                WrappedHandle handle = (WrappedHandle) target;
                generator.getClass();
                try {
                    // The flag decides whether the optional URL appender is tried first; when the
                    // appender is absent, or the flag is off, the signals client appends instead.
                    if (((Boolean) AdsSettings.instance.flags.get(uh.Za)).booleanValue()) {
                        fr0 urlAppender = generator.urlSignalAppender;
                        if (urlAppender != null) {
                            uri = urlAppender.a(uri, generator.context, (View) WrapperUtils.unwrap(handle), null);
                        } else {
                            uri = generator.signalsClient.appendClickSignals(uri, generator.context, (View) WrapperUtils.unwrap(handle), null);
                        }
                    } else {
                        uri = generator.signalsClient.appendClickSignals(uri, generator.context, (View) WrapperUtils.unwrap(handle), null);
                    }
                } catch (eb_2 e) {
                    AdLog.error("", e);
                }
                if (uri.getQueryParameter("ms") == null) {
                    throw new Exception("Failed to append spam signals to click url.");
                }
                return uri;
            }
            case 4: {
                SignalGenerator generator = (SignalGenerator) source;
                gu request = (gu) extra;
                return generator.generateSignals(generator.context, request.L, request.M, request.N, request.O, (Bundle) target);
            }
            case 5: {
                ConsentActionHandler consentActionHandler = (ConsentActionHandler) source;
                return consentActionHandler.handle((String) extra, (JSONObject) target);
            }
            case 6: {
                MeasurementBinder binder = (MeasurementBinder) target;
                binder.service.ensureReady();
                DisabledComponent component = binder.service.disabledComponent;
                MeasurementService.requireInitialized(component);
                component.checkOnWorkerThread();
                ((MeasurementRuntime) component.runtime).getClass();
                // This branch always throws after the readiness and thread checks, so it never
                // returns a value.
                throw new IllegalStateException("Unexpected call on client side");
            }
            default: {
                MeasurementBinder binder = (MeasurementBinder) target;
                binder.service.ensureReady();
                AppInfo appInfo = (AppInfo) source;
                BaseBundle bundle = (Bundle) extra;
                MeasurementService service = binder.service;
                service.scheduler().checkOnWorkerThread();
                s9_2.a();
                List list;
                // If the flag is off or appId is null, the method skips both the pruning and the
                // query and returns a new empty list.
                if (service.config().isEnabledFor(appInfo.appId, MeasurementFlags.TRIGGER_URIS)) {
                    String appId = appInfo.appId;
                    if (appId != null) {
                        if (bundle != null) {
                            int[] uriSources = bundle.getIntArray("uriSources");
                            long[] uriTimestamps = bundle.getLongArray("uriTimestamps");
                            if (uriSources != null) {
                                // Sources and timestamps are paired by index. If the lengths
                                // differ, or timestamps are missing, nothing is pruned, an error
                                // is logged, and the read below still runs.
                                if (uriTimestamps != null && uriTimestamps.length == uriSources.length) {
                                    for (int index = 0; index < uriSources.length; index++) {
                                        MeasurementStore store = service.store;
                                        MeasurementService.requireInitialized(store);
                                        int uriSource = uriSources[index];
                                        long timestamp = uriTimestamps[index];
                                        Checks.requireNotEmpty(appId);
                                        store.checkOnWorkerThread();
                                        store.checkActive();
                                        try {
                                            // For each pair, rows with that source and a timestamp
                                            // at or before the given value are deleted. For
                                            // example, source 2 with timestamp 1000 removes
                                            // source-2 rows stamped 1000 or earlier.
                                            int deleted = store.getDatabase()
                                                    .delete("trigger_uris",
                                                    "app_id=? and source=? and timestamp_millis<=?",
                                                    new String[]{appId, String.valueOf(uriSource), String.valueOf(timestamp)});
                                            store.logger().verbose.logWithThreeArgs("Pruned " + deleted
                                                    + " trigger URIs. appId, source, timestamp", appId, uriSource, timestamp);
                                        } catch (SQLiteException e) {
                                            MeasurementLogger logger = store.logger();
                                            NameHolder safeAppId = MeasurementLogger.safeAppId(appId);
                                            logger.error.logWithTwoArgs(safeAppId, e, "Error pruning trigger URIs. appId");
                                        }
                                    }
                                } else {
                                    service.logger().error.log("Uri sources and timestamps do not match");
                                }
                            }
                        }
                        MeasurementStore store = service.store;
                        MeasurementService.requireInitialized(store);
                        Checks.requireNotEmpty(appId);
                        store.checkOnWorkerThread();
                        store.checkActive();
                        ArrayList triggerUris = new ArrayList();
                        list = triggerUris;
                        Cursor cursor = null;
                        try {
                            cursor = store.getDatabase()
                                    .query("trigger_uris",
                                    new String[]{"trigger_uri", "timestamp_millis", "source"},
                                    "app_id=?", new String[]{appId}, null, null, "rowid", null);
                            if (cursor.moveToFirst()) {
                                do {
                                    String uriText = cursor.getString(0);
                                    // A NULL trigger_uri becomes an empty string, so TriggerUri
                                    // never receives null text.
                                    if (uriText == null) {
                                        uriText = "";
                                    }
                                    long timestamp = cursor.getLong(1);
                                    int uriSource = cursor.getInt(2);
                                    triggerUris.add(new TriggerUri(uriSource, timestamp, uriText));
                                } while (cursor.moveToNext());
                            }
                        } catch (SQLiteException e) {
                            store.logger().error.logWithTwoArgs(MeasurementLogger.safeAppId(appId), e, "Error querying trigger uris. appId");
                            // On a query error the caller gets an immutable empty list, and any
                            // rows already collected are dropped.
                            list = Collections.emptyList();
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        return list;
                    }
                }
                list = new ArrayList();
                return list;
            }
        }
    }
}
