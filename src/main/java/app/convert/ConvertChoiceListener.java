/*
 * Handles a pick in a list dialog by extracting a file's audio. Item 0 asks
 * MediaUtilsKt.extractAudio for ".mp3" and item 1 for ".wav", passing the file's name and path,
 * and the dialog is closed afterwards.
 */
package app.convert;

import android.content.Context;
import android.content.DialogInterface;

import java.io.File;

public final class ConvertChoiceListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final File file;

    public ConvertChoiceListener(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0: {
                MediaUtilsKt.extractAudio(context,
                        file.getName(),
                        file.getPath(),
                        ".mp3");
                break;
            }
            case 1: {
                MediaUtilsKt.extractAudio(context,
                        file.getName(),
                        file.getPath(),
                        ".wav");
                break;
            }
        }
        // Any other index extracts nothing, but the dialog is still dismissed.
        dialog.dismiss();
    }
}
