// Stand-in for com.google.android.play.core.appupdate.AppUpdateManagerFactory (Play in-app update, not served here).
// By default no update is available. Test hooks (not SDK members): updateAvailable, postInstallState(status).
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.List;

public final class AppUpdateManagerFactory {

    /** Test hook: true makes getAppUpdateInfo() report UPDATE_AVAILABLE. */
    public static boolean updateAvailable;

    private static final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        // The context is ignored, and all managers share the static listener list and the
        // updateAvailable flag.
        return new StandIn();
    }

    /** Test hook: every registered listener hears an install state with this status (11 DOWNLOADED, 6 CANCELED). */
    public static void postInstallState(int installStatus) {
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(new InstallState(installStatus));
        }
    }

    private static final class StandIn implements AppUpdateManager {

        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            int availability = updateAvailable ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE;
            // The task is already complete, so listeners are posted at once instead of waiting on
            // a Play Store query.
            return Tasks.forResult(new AppUpdateInfo(availability));
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity,
                                                int requestCode) {
            // Only logs and returns; no update screen opens, unlike the Play library, which
            // launches the update flow.
            Log.d("AppUpdateManager", "startUpdateFlowForResult type " + appUpdateType + " (stand-in)");
            return appUpdateInfo.isUpdateTypeAllowed(appUpdateType);
        }

        @Override
        public void registerListener(InstallStateUpdatedListener listener) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }

        @Override
        public void unregisterListener(InstallStateUpdatedListener listener) {
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }

        @Override
        public Task<Void> completeUpdate() {
            // Only logs and succeeds; the Play library would install the downloaded update and
            // restart the app.
            Log.d("AppUpdateManager", "completeUpdate (stand-in)");
            return Tasks.forResult(null);
        }
    }
}
