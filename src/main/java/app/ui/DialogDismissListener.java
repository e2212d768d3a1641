/*
 * Click listener that closes the Dialog it was given; the stored action code only chooses among
 * switch branches that all do the same thing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every action code ends in dismissing the dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Any int is accepted. Values outside 0 to 7 reach default, which behaves like every other
     * branch.
     */
    public final int action;

    /**
     * Not checked at construction. A null dialog makes checkNotNullParameter throw
     * NullPointerException on the first click, before dismiss is reached.
     */
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Dialog.dismiss returns without effect once the dialog is no longer showing, so a
                // second click changes nothing.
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
