/*
 * Dialog button listener that only dismisses the dialog. Neither the action value nor the clicked
 * index changes anything, since every case falls through to dismiss.
 */
package app.convert;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DismissClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action){
            case 0:
            case 1:
            default:
                dialog.dismiss();
        }
    }
}
