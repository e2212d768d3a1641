// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (Play in-app update, not served here).
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {

    private final int updateAvailability;

    public AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        // The requested type is ignored here, while the Play library also checks whether that
        // particular flow type is allowed.
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
