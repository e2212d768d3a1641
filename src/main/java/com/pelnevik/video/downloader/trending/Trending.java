package com.pelnevik.video.downloader.trending;

import android.os.Bundle;
import android.view.View;

import app.clicks.ClickHandler;
import app.onboarding.api.OnBoardingService;
import app.onboarding.api.RetrofitProvider;
import app.trending.TrendingBinding;
import app.ui.VideoHostScreen;
import app.ui.ApiResponseCallback;

/** Trending videos pager (extra "search" = "All" or a tag), filled by ApiResponseCallback 4. */
public class Trending extends VideoHostScreen {
    public TrendingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new TrendingBinding(this);
        binding.back.setOnClickListener(new ClickHandler(12, this));
        // Runs on every create, so a rotation sends the call again.
        load();
    }

    /** Shows the progress bar and sends the trending call for the extra "search" ("All" when absent). */
    public void load() {
        // Nothing in this class hides the progress bar again.
        binding.progressBar.setVisibility(View.VISIBLE);
        String search = getIntent().getStringExtra("search");
        // A missing extra sends "All". The reply is handled by ApiResponseCallback with mode 4.
        RetrofitProvider.getRetrofit().create(OnBoardingService.class).fetchTrending(search != null ? search : "All")
                .enqueue(new ApiResponseCallback(this, 4));
    }
}
