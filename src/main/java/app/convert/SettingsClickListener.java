/*
 * Dialog button listener that opens the system app-details settings screen for this app's package,
 * where the user can change permissions. StoragePermissionListener attaches it with action 0 to
 * the allow button of its denied-permission dialog.
 */
package app.convert;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;


public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Activity activity;

    public SettingsClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every action value opens the same screen. Values other than 0 read the package name from
        // the activity itself rather than its application context.
        switch (action){
            case 0: {
                Intent myAppSettings = new Intent();
                // This action string is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
                // Which app's screen opens is chosen by the package URI built below.
                myAppSettings.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts with a null fragment yields a "package:" URI naming the app whose
                // details are shown.
                Uri uri = Uri.fromParts("package", activity.getApplicationContext().getPackageName(), (String) null);
                myAppSettings.setData(uri);
                // Starting from an activity needs no new-task flag, so the settings screen opens
                // over the current task.
                activity.startActivity(myAppSettings);
                break;
            }
            case 1: {
                Intent myAppSettings = new Intent();
                myAppSettings.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", activity.getPackageName(), (String) null);
                myAppSettings.setData(uri);
                activity.startActivity(myAppSettings);
                break;
            }
            default: {
                Intent myAppSettings = new Intent();
                myAppSettings.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", activity.getPackageName(), (String) null);
                myAppSettings.setData(uri);
                activity.startActivity(myAppSettings);
                break;
            }
        }
    }
}
