package app.ui2;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every action code ends in dismissing the dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int action;

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Dialog dialog = this.dialog;
        // Codes 0 to 7 are explicit; any other value takes the default branch, which also
        // dismisses.
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 4: {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 6:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            default: {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
        }
    }
}
