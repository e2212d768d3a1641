package app.ui2;

import android.app.Dialog;
import android.view.View;

import app.dalbero.VideosToMergeFragment;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.boarding.Boarding;
import com.pelnevik.video.downloader.homeScreen.Home;
import com.example.mobiaudioplayer.MobiAudioPlayer;

/**
 * Every action code ends in dismissing the dialog; the codes differ only in which screen's static
 * field they read first.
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
                int initMarker = Boarding.initMarker;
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
                int initMarker = Home.initMarker;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 5: {
                int initialPosition = VideosToMergeFragment.initialPosition;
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
                int initMarker = MobiAudioPlayer.initMarker;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
        }
    }
}
