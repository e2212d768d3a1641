/*
 * Shows the news screen. onCreate inflates through ListBinding, wires back to ClickHandler 6 and
 * calls load. load turns on the progress view and enqueues fetchNews, so the response arrives
 * later on the callback that holds this activity.
 */
package com.pelnevik.video.downloader.news;

import android.os.Bundle;
import android.view.View;

import app.binding.ListBinding;
import app.clicks.ClickHandler;
import app.onboarding.api.OnBoardingService;
import app.onboarding.api.RetrofitProvider;
import app.ui.VideoHostScreen;
import app.ui.ApiResponseCallback;

import com.pelnevik.video.downloader.R;

/** News grid, filled from the server by ApiResponseCallback 2. */
public class News extends VideoHostScreen {
    public ListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ListBinding(this, R.layout.activity_news);
        binding.back.setOnClickListener(new ClickHandler(6, this));
        load();
    }

    /** Shows the progress view and sends the news call. */
    public void load() {
        // Nothing in this class hides the progress view again.
        binding.progressView.setVisibility(View.VISIBLE);
        // enqueue returns at once. Calling load again sends a separate request.
        RetrofitProvider.getRetrofit().create(OnBoardingService.class).fetchNews()
                .enqueue(new ApiResponseCallback(this, 2));
    }
}
