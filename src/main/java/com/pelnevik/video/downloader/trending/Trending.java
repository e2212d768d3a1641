package com.pelnevik.video.downloader.trending;

import android.os.Bundle;
import android.view.View;

import app.clicks.ClickHandler;
import app.convert.MediaUtilsKt;
import app.onboarding.api.RetrofitProvider;
import app.trending.TrendingBinding;
import app.ui2.ApiResponseCallback;

import com.pelnevik.video.downloader.ContentApi;
import com.pelnevik.video.downloader.R;

import ui.BaseActivity;

/** Trending videos pager (extra "search" = "All" or a tag), filled by ApiResponseCallback 4. */
public class Trending extends BaseActivity {
    public TrendingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new TrendingBinding(this);
        binding.back.setOnClickListener(new ClickHandler(12, this));
        load();
    }

    /** Sends the trending call; without a Retrofit client yet, shows the time-out toast. */
    public void load() {
        binding.progressBar.setVisibility(View.VISIBLE);
        String search = getIntent().getStringExtra("search");
        if (RetrofitProvider.retrofit == null) {
            binding.progressBar.setVisibility(View.GONE);
            MediaUtilsKt.showToast(this, getString(R.string.TimeOut));
            return;
        }
        RetrofitProvider.retrofit.create(ContentApi.class).trending(ContentApi.trendingPath(search != null ? search : "All"))
                .enqueue(new ApiResponseCallback(this, 4));
    }
}
