/*
 * Receives the image picker's result and writes the chosen image URI, as a string, into the
 * dialog's thumbnailPath text. The done listeners later require that text to be non-empty.
 */
package app.playlist.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ThumbnailResultListener implements ActivityResultCallback<ActivityResult> {
    /**
     * 0 for the create dialog and 1 for the edit dialog; every variant stores the result the same
     * way.
     */
    public final int variant;
    public final TextView thumbnailPath;

    public ThumbnailResultListener(TextView thumbnailPath, int variant) {
        this.variant = variant;
        this.thumbnailPath = thumbnailPath;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (variant) {
            case 0:
                {
                    // A cancelled pick, a missing intent or a missing URI leaves the text
                    // unchanged, so it keeps whatever it showed before, such as the edit dialog's
                    // prefilled thumbnail.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            Uri data = intent.getData();
                            if (data != null) {
                                thumbnailPath.setText(data.toString());
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            Uri data = intent.getData();
                            if (data != null) {
                                thumbnailPath.setText(data.toString());
                            }
                        }
                    }
                    return;
                }
        }
    }
}
