/*
 * Shows the movies screen. onCreate inflates through ListBinding, wires the back button to
 * ClickHandler 5 and calls load. load turns on the progress view and enqueues fetchMovies, so the
 * response arrives later on the callback that holds this activity.
 */
package com.pelnevik.video.downloader.movies;

import android.os.Bundle;
import android.view.View;

import app.binding.ListBinding;
import app.clicks.ClickHandler;
import app.onboarding.api.OnBoardingService;
import app.onboarding.api.RetrofitProvider;
import app.ui.VideoHostScreen;
import app.ui.ApiResponseCallback;

import com.pelnevik.video.downloader.R;

/** Movies grid, filled from the server by ApiResponseCallback 1. */
public class Movies extends VideoHostScreen {
    public ListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ListBinding(this, R.layout.activity_movies);
        binding.back.setOnClickListener(new ClickHandler(5, this));
        load();
    }

    /** Shows the progress view and sends the movies call. */
    public void load() {
        // Nothing in this class hides the progress view again.
        binding.progressView.setVisibility(View.VISIBLE);
        // enqueue returns at once. Each load call creates a new service proxy and sends a fresh
        // request.
        RetrofitProvider.getRetrofit().create(OnBoardingService.class).fetchMovies()
                .enqueue(new ApiResponseCallback(this, 1));
    }
}
