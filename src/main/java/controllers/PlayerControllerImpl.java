// Hands on to com.google.android.material.snackbar.Snackbar.
package controllers;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class PlayerControllerImpl {
    private final Snackbar snackbar;

    private PlayerControllerImpl(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static PlayerControllerImpl make(View view, CharSequence text, int duration) {
        return new PlayerControllerImpl(Snackbar.make(view, text, duration));
    }

    public PlayerControllerImpl setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public void show() {
        snackbar.show();
    }
}
