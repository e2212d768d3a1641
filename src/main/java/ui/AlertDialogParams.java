// What the caller fills in for an androidx.appcompat.app.AlertDialog.Builder (AlertController.AlertParams).
package ui;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertDialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence[] items;
    public DialogInterface.OnClickListener listener;
    public int checkedItem = -1;
    /** Set with items: they are shown as single-choice. */
    public boolean checked;

    public AlertDialogParams(Context context) {
        this.context = context;
    }
}
