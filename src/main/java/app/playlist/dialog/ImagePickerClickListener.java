/*
 * Starts a runtime permission check with Dexter when the dialog's thumbnail is tapped. The check
 * reports to an ImagePermissionListener, which opens the image picker once the permission is
 * granted.
 */
package app.playlist.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.Dexter;

public final class ImagePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;
    public final ActivityResultLauncher<Intent> imagePickerLauncher;

    public ImagePickerClickListener(int mode, FragmentActivity activity, ActivityResultLauncher<Intent> imagePickerLauncher) {
        this.mode = mode;
        this.activity = activity;
        this.imagePickerLauncher = imagePickerLauncher;
    }

    @Override
    public final void onClick(View view) {
        String legacyPermission = "android.permission.WRITE_EXTERNAL_STORAGE";
        switch (mode) {
            case 0:
                {
                    // From Android 13 (TIRAMISU) the check asks for READ_MEDIA_IMAGES; on older
                    // versions it asks for WRITE_EXTERNAL_STORAGE.
                    String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES" : legacyPermission;
                    // Mode 0, the create dialog, gives the listener mode 0; any other mode maps to
                    // 1, so a value such as 5 behaves like the edit dialog.
                    Dexter.withContext(activity).withPermission(permission)
                            .withListener(new ImagePermissionListener(0, activity, imagePickerLauncher)).check();
                    return;
                }
            default:
                {
                    String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES" : legacyPermission;
                    Dexter.withContext(activity).withPermission(permission)
                            .withListener(new ImagePermissionListener(1, activity, imagePickerLauncher)).check();
                    return;
                }
        }
    }
}
