package appupdate.ui

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/**
 * Asks Play for an update: "0" starts a FLEXIBLE flow, "1" an IMMEDIATE one, any other value none.
 * The install listener stays registered while a flow runs (Snackbar on DOWNLOADED, exit on a
 * cancelled forced update); StartUpdateAction removes it when no flow starts.
 */
fun Activity.updateAppWithRemoteConfig(value: String) {
    val appUpdateManager = AppUpdateManagerFactory.create(this)
    val listener = InstallStateHandler(this, value)
    // The listener is registered before the info request, so it is already in place when
    // StartUpdateAction starts a flow.
    appUpdateManager.registerListener(listener)
    val startUpdate = StartUpdateAction(value, appUpdateManager, this, listener)
    appUpdateManager.appUpdateInfo.addOnSuccessListener { startUpdate.invoke(it) }
}
