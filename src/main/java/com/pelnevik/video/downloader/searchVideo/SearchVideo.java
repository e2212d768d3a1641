/*
 * Runs video searches. onCreate wires back and the search button, and when the launching intent
 * carries a query it fills the input and searches at once. search clears old results and either
 * shows the empty text for a blank query or shows the progress bar and enqueues fetchSearchVideos,
 * whose response is handled later.
 */
package com.pelnevik.video.downloader.searchVideo;

import android.os.Bundle;
import android.view.View;

import app.clicks.ClickHandler;
import app.onboarding.api.OnBoardingService;
import app.onboarding.api.RetrofitProvider;
import app.search.SearchBinding;
import app.ui.VideoHostScreen;
import app.ui.ApiResponseCallback;

/** Search results grid (extra "search" = the query), filled by ApiResponseCallback 3. */
public class SearchVideo extends VideoHostScreen {
    public SearchBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new SearchBinding(this);
        binding.back.setOnClickListener(new ClickHandler(11, this));
        binding.searchButton.setOnClickListener(v -> search(binding.searchInput.getText().toString()));
        String query = getIntent().getStringExtra("search");
        // Without the extra the screen opens empty and waits for the button.
        if (query != null) {
            binding.searchInput.setText(query);
            search(query);
        }
    }

    /** Empties the grid and sends the search call for query; an empty query shows the empty text. */
    public void search(String query) {
        // Removing the adapter clears the previous results before any new response arrives.
        binding.resultsRecycler.setAdapter(null);
        binding.emptyText.setVisibility(View.GONE);
        // For example, "   " trims to empty: no request is sent, and the progress bar is left as
        // it was.
        if (query.trim().isEmpty()) {
            binding.emptyText.setVisibility(View.VISIBLE);
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        // Only the trimmed text is sent, so " cats " searches for "cats" while the input keeps its
        // spaces.
        RetrofitProvider.getRetrofit().create(OnBoardingService.class).fetchSearchVideos(query.trim())
                .enqueue(new ApiResponseCallback(this, 3));
    }
}
