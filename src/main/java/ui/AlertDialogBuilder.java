// Hands on to androidx.appcompat.app.AlertDialog.Builder, set from the params the caller filled in.
package ui;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class AlertDialogBuilder {
    public final AlertDialogParams params;

    public AlertDialogBuilder(Context context) {
        params = new AlertDialogParams(context);
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        if (params.title != null) {
            builder.setTitle(params.title);
        }
        if (params.items != null) {
            if (params.checked) {
                builder.setSingleChoiceItems(params.items, params.checkedItem, params.listener);
            } else {
                builder.setItems(params.items, params.listener);
            }
        }
        return builder.create();
    }
}
