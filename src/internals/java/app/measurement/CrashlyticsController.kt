/*
 * Implements several callback and provider interfaces with mostly fixed behaviour. get reads one
 * measurement flag chosen by mode. parse and createRetryPolicy return freshly built Settings. The
 * log-store, event and task callbacks do little beyond logging. The only instance state is mode,
 * which the constructors set and every get call reads. fetchInstallationIds suspends on the
 * installations client for a token and then an id, and turns either failure into a log line
 * instead of an exception.
 */
package app.measurement

import android.os.Bundle
import android.util.Log

import async.Task
import async.TaskContinuation

import com.google.android.gms.internal.ads.cq
import com.google.android.gms.internal.ads.zm1
import com.google.android.gms.internal.measurement.a9_2
import com.google.android.gms.internal.measurement.aa_2
import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.ba_2
import com.google.android.gms.internal.measurement.c8_2
import com.google.android.gms.internal.measurement.c9_2
import com.google.android.gms.internal.measurement.ca_2
import com.google.android.gms.internal.measurement.d8_2
import com.google.android.gms.internal.measurement.e8_2
import com.google.android.gms.internal.measurement.f8_2
import com.google.android.gms.internal.measurement.f9_2
import com.google.android.gms.internal.measurement.g8_2
import com.google.android.gms.internal.measurement.g9_2
import com.google.android.gms.internal.measurement.h8_2
import com.google.android.gms.internal.measurement.i8_2
import com.google.android.gms.internal.measurement.i9_2
import com.google.android.gms.internal.measurement.k8_2
import com.google.android.gms.internal.measurement.l7_2
import com.google.android.gms.internal.measurement.n7_2
import com.google.android.gms.internal.measurement.o7_2
import com.google.android.gms.internal.measurement.r9_2
import com.google.android.gms.internal.measurement.s9_2
import com.google.android.gms.internal.measurement.t9_2
import com.google.android.gms.internal.measurement.u9_2
import com.google.android.gms.internal.measurement.v8_2
import com.google.android.gms.internal.measurement.v9_2
import com.google.android.gms.internal.measurement.w9_2
import com.google.android.gms.internal.measurement.x8_2
import com.google.android.gms.internal.measurement.x9_2
import com.google.android.gms.internal.measurement.y8_2
import com.google.android.gms.internal.measurement.y9_2
import com.google.android.gms.internal.measurement.z8_2
import com.google.android.gms.internal.measurement.z9_2

import core.AppRegistry

import events.EventLogger

import extensions.await

import installations.Installations
import installations.InstallationsClient

import limits.SessionLimits

import logging.Logger

import logs.LogStore

import org.json.JSONObject

import sessions.InstallationIds
import sessions.SessionGenerator

import settings.Settings
import settings.SettingsParser

/**
 * mode selects the branch taken in get, and any value outside 0 to 16 falls through to the last
 * branch.
 */
class CrashlyticsController(@JvmField var mode: Int) : DataCollectionArbiter, TaskContinuation, EventLogger, LogStore, SettingsParser {

    /**
     * Defaults to mode 21, which get treats like any other mode above 16, so it reads the last
     * flag.
     */
    constructor() :
            this(21)

    companion object {
        @JvmField
        var instance: CrashlyticsController? = null

        // Every call builds a new Settings whose deadline is the current wall-clock time plus
        // 3,600,000 ms (one hour). All other arguments are fixed, so only the deadline differs
        // between calls.
        @JvmStatic
        fun createRetryPolicy(provider: zm1) =
            SessionLimits(8, 4)
                .let { backoff ->
                    cq(true, false, false)
                        .let { settings ->
                            System.currentTimeMillis()
                                .plus((60 * 60 * 1000).toLong())
                                .let { deadline ->
                                    Settings(deadline, backoff, settings, 10.0, 1.2, 60)
                                }
                        }
                }

        // Fetches the SessionGenerator from the shared registry and casts it. A missing or
        // wrong-typed entry makes the cast throw instead of returning null.
        @JvmStatic
        fun getSessionGenerator(): SessionGenerator = AppRegistry
            .getInstance()
            .get(SessionGenerator::class.java) as SessionGenerator
    }

    /**
     * Clamps step into 25..29 and uses 24 otherwise. For example, step 30 gives mode 24. Every
     * result is above 16, so objects built here always take the last branch of get.
     */
    constructor(step: Int, id: Int) :
            this(if (step in 25..29) step else 24)

    // Each mode reads a different measurement flag.
    override fun get(): Any =
        when (mode) {
            // Each branch first casts the provider object, which throws ClassCastException if the
            // object has another type, and then reads a static flag. Boolean flags are returned as
            // they are.
            0 -> (i8_2.M.get() as h8_2 as k8_2)
                .let { k8_2.a.a() as Boolean }
            1 -> (t9_2.M.get() as w9_2 as v9_2)
                .let { v9_2.a.a() as Boolean }
            // The Long-valued modes 2, 3, 9, 13 and 15 return an Int through toInt, which keeps
            // only the low 32 bits. Callers therefore get a Boolean or an Int depending on mode.
            2 -> (l7_2.M.get() as o7_2 as n7_2)
                .let { (n7_2.O.a() as Long).toInt() }
            3 -> (l7_2.M.get() as o7_2 as n7_2)
                .let { (n7_2.M.a() as Long).toInt() }
            4 -> (z9_2.M.get() as ca_2 as ba_2)
                .let { ba_2.d.a() as Boolean }
            5 -> (a9_2.M.get() as z8_2 as c9_2)
                .let { c9_2.a.a() as Boolean }
            6 -> (g9_2.M.get() as f9_2 as i9_2)
                .let { i9_2.a.a() as Boolean }
            7 -> (s9_2.M.get() as r9_2 as u9_2)
                .let { u9_2.e.a() as Boolean }
            8 -> (s9_2.M.get() as r9_2 as u9_2)
                .let { u9_2.b.a() as Boolean }
            9 -> (l7_2.M.get() as o7_2 as n7_2)
                .let { (n7_2.U.a() as Long).toInt() }
            10 -> (s9_2.M.get() as r9_2 as u9_2)
                .let { u9_2.c.a() as Boolean }
            11 -> (s9_2.M.get() as r9_2 as u9_2)
                .let { u9_2.a.a() as Boolean }
            12 -> (y9_2.M.get() as x9_2 as aa_2)
                .let { aa_2.a.a() as Boolean }
            13 -> (l7_2.M.get() as o7_2 as n7_2)
                .let { (n7_2.N.a() as Long).toInt() }
            14 -> (d8_2.M.get() as g8_2 as f8_2)
                .let { f8_2.a.a() as Boolean }
            15 -> (l7_2.M.get() as o7_2 as n7_2)
                .let { (n7_2.L.a() as Long).toInt() }
            16 -> (v8_2.M.get() as y8_2 as x8_2)
                .let { x8_2.b.a() as Boolean }
            else -> (c8_2.M.get() as b8_2 as e8_2)
                .let { e8_2.a.a() as Boolean }
        }

    /**
     * There is nothing to release. close, read and write make the log store a no-op, and read
     * always returns null.
     */
    override fun close() {}

    /**
     * Delegates to createRetryPolicy, so each parsed response yields a new Settings with a
     * deadline one hour from the moment of parsing.
     */
    override fun parse(provider: zm1, json: JSONObject) =
        createRetryPolicy(provider)

    override fun read(): String? =
        null

    override fun write(message: String, timestamp: Long) {}

    /**
     * The token is awaited before the id, one after the other. Each has its own try, so a failure
     * in one does not stop the other from being fetched.
     */
    suspend fun fetchInstallationIds(firebaseInstallations: Installations): InstallationIds {
        // The cast sits inside the try, so an Installations that is not a client is caught and
        // logged like a failed fetch, leaving an empty token.
        val authToken = try {
            (firebaseInstallations as InstallationsClient)
                .getToken()
                .await()
                .token
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e)
            ""
        }
        val installationId = try {
            (firebaseInstallations as InstallationsClient)
                .getId()
                .await()
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", e)
            ""
        }
        // InstallationIds takes the id first and the token second, the reverse of the order in
        // which they were fetched.
        return InstallationIds(installationId, authToken)
    }

    /**
     * Only failures are logged. The result is null whether or not the task succeeded, so nothing
     * is chained from it.
     */
    override fun then(task: Task): Any? {
        if (!task.isSuccessful()) {
            Logger
                .instance
                .error("Error fetching settings.", task.getException())
        }
        return null
    }

    /**
     * The bundle is dropped. This method only reports at debug level that no analytics sink is
     * present.
     */
    override fun logEvent(bundle: Bundle) {
        Logger
            .instance
            .debug("Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
    }

}
