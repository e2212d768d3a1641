/*
 * Dexter listener for a storage permission request. When every requested permission is granted, it
 * opens the target screen's activity class and notifies BrowserHelper. Otherwise it shows a dialog
 * whose allow button opens the app settings through SettingsClickListener and whose deny button
 * only dismisses it.
 */
package app.convert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.pelnevik.video.downloader.R;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.ui.VideoHostScreen;

import java.util.List;

import browser.BrowserHelper;

public final class StoragePermissionListener implements MultiplePermissionsListener {
    public final Activity activity;
    public final Activity targetActivity;

    public StoragePermissionListener(Activity activity, VideoHostScreen target) {
        this.activity = activity;
        this.targetActivity = target;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // Only the class of the target instance is used: a new activity of that class is
            // started, not the passed object itself.
            activity.startActivity(new Intent(activity, this.targetActivity.getClass()));
            BrowserHelper.onActivityStarted(activity);
        } else {
            new AlertDialog.Builder(activity, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                    .setTitle(activity.getResources().getString(R.string.StoragePermission))
                    .setMessage(activity.getResources().getString(R.string.StoragePermissionMSG))
                    .setPositiveButton(activity.getResources().getString(R.string.allow), new SettingsClickListener(activity, 0))
                    .setNegativeButton(activity.getResources().getString(R.string.deny), new DismissClickListener(0))
                    .show();
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken token) {
        // Continuing the request lets the system prompt appear again without any rationale being
        // shown first. A null token is skipped.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }
}
