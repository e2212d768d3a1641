package app.pin;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import app.ui.DialogDismissListener;
import app.ui.PinConfirmListener;

import com.chaos.view.PinView;
import com.pelnevik.video.downloader.R;

/** The PIN dialog (dialog_pin) leading to the private videos, as Boarding and Home show it. */
public final class PinDialog {
    private PinDialog() {
    }

    /** dismissAction and confirmAction are the action codes of its close and confirm listeners. */
    public static void show(Activity activity, PinMode mode, int dismissAction, int confirmAction) {
        Dialog dialog = new Dialog(activity, R.style.AlertDialog_AppCompat);
        dialog.setContentView(R.layout.dialog_pin);
        // Back presses and outside taps are ignored, so closing is left to the close and createPin
        // listeners.
        dialog.setCancelable(false);
        TextView pinText = dialog.findViewById(R.id.pinText);
        // Every mode other than CreatePin shows the enter title.
        pinText.setText(mode == PinMode.CreatePin ? R.string.create_pin_title : R.string.enter_pin_title);
        PinView pinView = dialog.findViewById(R.id.pinView);
        dialog.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(dialog, dismissAction));
        dialog.findViewById(R.id.createPin).setOnClickListener(
                new PinConfirmListener(pinView, activity, mode, pinText, dialog, confirmAction));
        if (dialog.getWindow() != null) {
            // With a transparent window background, only the layout's own background is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }
}
