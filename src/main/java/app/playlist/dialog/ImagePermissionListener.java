/*
 * Handles the outcome of the permission check that ImagePickerClickListener starts through Dexter.
 * When the permission is granted, it opens the system image picker through the dialog's registered
 * launcher, and the result goes to ThumbnailResultListener. A permanent denial shows an alert with
 * allow and deny buttons. An ordinary denial does nothing. When a rationale is due, the request
 * continues without one. The mode only changes the number passed to the alert's button listeners.
 */
package app.playlist.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.convert.DismissClickListener;
import app.convert.SettingsClickListener;

import com.pelnevik.video.downloader.R;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class ImagePermissionListener implements PermissionListener {
    /**
     * Set to 0 by the create dialog's picker and 1 by the edit dialog's; any value other than 0
     * takes the default branches.
     */
    public final int mode;
    public final ActivityResultLauncher<Intent> imagePickerLauncher;
    public final Activity activity;

    public ImagePermissionListener(int mode, Activity activity, ActivityResultLauncher<Intent> imagePickerLauncher) {
        this.mode = mode;
        this.imagePickerLauncher = imagePickerLauncher;
        this.activity = activity;
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
        switch (mode) {
            case 0:
                // A denial that is not permanent returns silently, so the next thumbnail tap
                // starts a fresh check.
                if (response.isPermanentlyDenied()) {
                    // Mode 0 passes 1 to both the settings and dismiss listeners, while every
                    // other mode passes 2.
                    new AlertDialog.Builder(activity, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                            .setTitle(activity.getString(R.string.imagesPermission))
                            .setMessage(activity.getString(R.string.imagePermissionMSG))
                            .setPositiveButton(activity.getString(R.string.allow), new SettingsClickListener(activity, 1))
                            .setNegativeButton(activity.getString(R.string.deny), new DismissClickListener(1)).show();
                }
                return;
            default:
                if (response.isPermanentlyDenied()) {
                    new AlertDialog.Builder(activity, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                            .setTitle(activity.getString(R.string.imagesPermission))
                            .setMessage(activity.getString(R.string.imagePermissionMSG))
                            .setPositiveButton(activity.getString(R.string.allow), new SettingsClickListener(activity, 2))
                            .setNegativeButton(activity.getString(R.string.deny), new DismissClickListener(2)).show();
                }
                return;
        }
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        switch (mode) {
            case 0:
                {
                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.setType("image/*");
                    imagePickerLauncher.launch(intent);
                    return;
                }
            default:
                {
                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.setType("image/*");
                    imagePickerLauncher.launch(intent);
                    return;
                }
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        switch (mode) {
            case 0:
                // Continuing without showing a rationale goes straight on to the system prompt;
                // the null check skips that step when no token was supplied.
                if (token != null) {
                    token.continuePermissionRequest();
                }
                return;
            default:
                if (token != null) {
                    token.continuePermissionRequest();
                }
                return;
        }
    }
}
