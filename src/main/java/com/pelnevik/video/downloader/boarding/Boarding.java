package com.pelnevik.video.downloader.boarding;

import android.os.Bundle;
import android.view.View;

import app.binding.BoardingBinding;
import app.pin.PinDialog;
import app.pin.PinMode;
import app.ui.VideoHostScreen;
import app.ui.BoardingMenuListener;
import app.ui.UiCardsFetcher;

/** Onboarding screen: server cards plus a menu of the app's tools. */
public class Boarding extends VideoHostScreen {
    public BoardingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new BoardingBinding(this);
        // Each index picks that button's action in BoardingMenuListener. Index 1 is the retry
        // image.
        binding.homeButton.setOnClickListener(new BoardingMenuListener(this, 0));
        binding.retryImage.setOnClickListener(new BoardingMenuListener(this, 1));
        binding.mergeButton.setOnClickListener(new BoardingMenuListener(this, 2));
        binding.trimButton.setOnClickListener(new BoardingMenuListener(this, 3));
        binding.extractButton.setOnClickListener(new BoardingMenuListener(this, 4));
        binding.privateButton.setOnClickListener(new BoardingMenuListener(this, 5));
        binding.playlistButton.setOnClickListener(new BoardingMenuListener(this, 6));
        // Cards are requested on every create, including after rotation.
        reload();
    }

    /** Shows the progress view and asks the server for the onboarding cards again. */
    public void reload() {
        // Retry is hidden while a fetch runs. It reappears only if the fetch code shows it.
        binding.retryImage.setVisibility(View.GONE);
        binding.progressView.setVisibility(View.VISIBLE);
        // The fetch has no suspension point: it builds the client and enqueues the call.
        new UiCardsFetcher(this, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /** The PIN dialog (dialog_pin) leading to the private videos. */
    public void showPinDialog(PinMode mode) {
        PinDialog.show(this, mode, 0, 0);
    }
}
