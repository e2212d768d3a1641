/*
 * Handles the confirm button of a four-character PIN dialog for three callers chosen by the action
 * code: the Boarding screen, a copy-to-private-storage flow, and the Home screen. The two screen
 * variants require exactly four characters. They then either compare the entry with the stored PIN
 * or save it, and on success open PrivateVideos, close the dialog and notify BrowserHelper. A
 * wrong PIN leaves the dialog open, turns the message red and shakes it, and schedules a
 * VideoDetectRunnable two seconds later. The general primaryArg and secondaryArg fields change
 * meaning per action, so each branch casts them to the type it needs.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import browser.BrowserHelper;
import app.convert.MediaUtilsKt;
import app.convert.PathCallback;
import app.pin.PinMode;
import prefs.PreferenceStore;
import app.detect.VideoDetectRunnable;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.boarding.Boarding;
import com.pelnevik.video.downloader.homeScreen.Home;
import com.pelnevik.video.downloader.privateVideos.PrivateVideos;
import com.chaos.view.PinView;

import android.graphics.Color;

public final class PinConfirmListener implements View.OnClickListener {
    public final int action;

    /**
     * Source of the entered characters; each step reads its text again instead of keeping a copy.
     */
    public final PinView pinView;

    /**
     * Boarding for action 0, Home for any action other than 0 and 1, and any Context for action 1.
     * A mismatch throws ClassCastException on click.
     */
    public final Context context;

    /**
     * PinMode for the two screen actions, the file path String for action 1.
     */
    public final Object primaryArg;

    /**
     * The TextView that shows the wrong-PIN message for the screen actions, or the PathCallback
     * handed on for action 1.
     */
    public final Object secondaryArg;

    /**
     * Dismissed only after a successful confirm; every failure path returns first and leaves it
     * open for another try.
     */
    public final Dialog dialog;

    public PinConfirmListener(PinView pinView, Context context, Object primaryArg, Object secondaryArg, Dialog dialog, int action) {
        this.action = action;
        this.pinView = pinView;
        this.context = context;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object entered;
        String enteredText;
        switch (action) {
            case 0:
                Boarding boarding = (Boarding) context;
                PinMode pinMode = (PinMode) primaryArg;
                TextView pinText = (TextView) secondaryArg;
                Intrinsics.checkNotNullParameter(pinView, "$pinView");
                Intrinsics.checkNotNullParameter(boarding, "this$0");
                Intrinsics.checkNotNullParameter(pinMode, "$enum");
                Intrinsics.checkNotNullParameter(pinText, "$pinText");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Editable text = pinView.getText();
                // Requires length exactly 4. Null text, or a shorter or longer entry, only shows
                // the complete-pin toast, and nothing is saved or opened.
                if (text == null || text.length() != 4) {
                    String string = boarding.getString(R.string.complete_pin);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    MediaUtilsKt.showToast(boarding, string);
                    return;
                }
                PinMode enterMode = PinMode.EnterPin;
                if (pinMode == enterMode) {
                    Editable text2 = pinView.getText();
                    if (text2 == null || (entered = text2.toString()) == null) {
                        entered = null;
                    }
                    // Compared as exact strings with the PIN from PreferenceStore. On mismatch the
                    // branch returns before any activity starts.
                    if (!Intrinsics.areEqual(entered, PreferenceStore.getPin(boarding))) {
                        pinText.setText(boarding.getString(R.string.wrong_pin));
                        pinText.setTextColor(Color.RED);
                        // The translationX keyframes -30, 30, -30, 30, 0 over 500 ms swing the
                        // message left and right twice and leave it at its original position.
                        ObjectAnimator shake = ObjectAnimator.ofFloat(pinText, "translationX", -30.0f, 30.0f, -30.0f, 30.0f, 0.0f);
                        shake.setDuration(500L);
                        shake.setInterpolator(new AccelerateDecelerateInterpolator());
                        shake.start();
                        // The no-argument Handler posts to the clicking thread's Looper. After
                        // 2000 ms, four times the shake length, a VideoDetectRunnable with code 2
                        // receives the message view, the screen and the PinView.
                        new Handler().postDelayed(new VideoDetectRunnable(pinText, boarding, pinView, 2), 2000L);
                        return;
                    }
                } else {
                    // Any mode other than EnterPin saves the entry as the new PIN with no second
                    // entry to confirm it, then continues to the same success steps.
                    PreferenceStore.savePin(boarding, String.valueOf(pinView.getText()));
                }
                // Success order: start PrivateVideos, then dismiss the dialog, then call
                // BrowserHelper with the screen.
                boarding.startActivity(new Intent(boarding, PrivateVideos.class));
                dialog.dismiss();
                BrowserHelper.onPrivateVideosOpened(boarding);
                return;
            // Action 1 always saves the entered PIN, with no comparison, before the file is
            // copied.
            case 1:
                String path = (String) primaryArg;
                PathCallback delete = (PathCallback) secondaryArg;
                Intrinsics.checkNotNullParameter(pinView, "$pinView");
                Intrinsics.checkNotNullParameter(context, "$this_dialogCreatePin");
                Intrinsics.checkNotNullParameter(path, "$path");
                Intrinsics.checkNotNullParameter(delete, "$delete");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Editable text3 = pinView.getText();
                if (text3 == null || text3.length() != 4) {
                    String string2 = context.getString(R.string.complete_pin);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    MediaUtilsKt.showToast(context, string2);
                    return;
                }
                PreferenceStore.savePin(context, String.valueOf(pinView.getText()));
                // Copying starts only after the PIN is stored. The path and PathCallback go to the
                // copy helper unchanged, and the dialog closes right after the call returns.
                MediaUtilsKt.copyToPrivateStorage(context, path, delete);
                dialog.dismiss();
                return;
            // Same flow as action 0 with Home as the screen; only the runnable code differs, 4
            // instead of 2.
            default:
                Home home = (Home) context;
                PinMode homePinMode = (PinMode) primaryArg;
                TextView homePinText = (TextView) secondaryArg;
                Intrinsics.checkNotNullParameter(pinView, "$pinView");
                Intrinsics.checkNotNullParameter(home, "this$0");
                Intrinsics.checkNotNullParameter(homePinMode, "$enum");
                Intrinsics.checkNotNullParameter(homePinText, "$pinText");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Editable text4 = pinView.getText();
                if (text4 == null || text4.length() != 4) {
                    String string3 = home.getString(R.string.complete_pin);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    MediaUtilsKt.showToast(home, string3);
                    return;
                }
                PinMode homeEnterMode = PinMode.EnterPin;
                if (homePinMode == homeEnterMode) {
                    Editable text5 = pinView.getText();
                    if (text5 == null || (enteredText = text5.toString()) == null) {
                        enteredText = null;
                    }
                    if (!Intrinsics.areEqual(enteredText, PreferenceStore.getPin(home))) {
                        homePinText.setText(home.getString(R.string.wrong_pin));
                        homePinText.setTextColor(Color.RED);
                        ObjectAnimator homeShake = ObjectAnimator.ofFloat(homePinText, "translationX", -30.0f, 30.0f, -30.0f, 30.0f, 0.0f);
                        homeShake.setDuration(500L);
                        homeShake.setInterpolator(new AccelerateDecelerateInterpolator());
                        homeShake.start();
                        new Handler().postDelayed(new VideoDetectRunnable(homePinText, home, pinView, 4), 2000L);
                        return;
                    }
                } else {
                    PreferenceStore.savePin(home, String.valueOf(pinView.getText()));
                }
                home.startActivity(new Intent(home, PrivateVideos.class));
                dialog.dismiss();
                BrowserHelper.onPrivateVideosOpened(home);
                return;
        }
    }
}
