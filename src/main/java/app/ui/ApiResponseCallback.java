/*
 * Routes the outcome of a Retrofit call to one of five screens and updates that screen's views.
 * The screen is chosen by an integer action code given at construction, which decides the class
 * the stored VideoHostScreen is cast to, and both callbacks branch on it the same way. onFailure,
 * used for a network or conversion error, mostly shows a time-out message. onResponse treats a
 * non-2xx status or a null body as failure and shows a try-again message; otherwise it installs a
 * list adapter built from the parsed body. Every path that does not throw ends by hiding the
 * screen's progress indicator.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.BoardingAdapter;
import app.binding.BoardingBinding;
import app.binding.ListBinding;
import app.convert.MediaUtilsKt;
import app.menu.DownloadListAdapter;
import app.pager.TrendingPageCallback;
import app.search.SearchBinding;
import app.trending.TrendingBinding;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.boarding.Boarding;
import com.pelnevik.video.downloader.movies.Movies;
import com.pelnevik.video.downloader.movies.dataMovies.DataMovies;
import com.pelnevik.video.downloader.news.News;
import com.pelnevik.video.downloader.searchVideo.SearchVideo;
import com.pelnevik.video.downloader.searchVideo.dataSearchVideo.DataSearchVideo;
import com.pelnevik.video.downloader.trending.Trending;
import com.pelnevik.video.downloader.trending.dataTrending.DataTrending;


import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.events.EventCallBacks;

/**
 * The raw Callback type lets one class serve every screen, with each branch casting body() to the
 * type that branch expects.
 */
public final class ApiResponseCallback implements Callback {
    /**
     * Action code: 0 Boarding, 1 Movies, 2 News, 3 SearchVideo, any other value Trending. A code
     * that does not match the screen's real class makes the cast throw ClassCastException when a
     * callback runs.
     */
    public final int action;

    /**
     * Views of this screen are changed from both callbacks, so Retrofit must deliver them on the
     * Android main thread.
     */
    public final VideoHostScreen screen;

    /**
     * Nothing is checked here; a null screen or a mismatched action only fails once a callback
     * runs.
     */
    public ApiResponseCallback(VideoHostScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    /**
     * Runs for a network or conversion error rather than for an HTTP error status, which goes to
     * onResponse instead. Most branches therefore show the TimeOut string, and all of them hide
     * their progress view.
     */
    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        switch (action) {
            case 0:
                // checkNotNullParameter throws NullPointerException on null, so a null call or
                // throwable stops the branch before any view is touched.
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Boarding hides the cards list and shows the retry image instead. It is the only
                // failure branch here that logs no analytics event.
                Boarding boarding = (Boarding) screen;
                String boardingMessage = boarding.getResources().getString(R.string.TimeOut);
                Intrinsics.checkNotNullExpressionValue(boardingMessage, "getString(...)");
                MediaUtilsKt.showToast(boarding, boardingMessage);
                // Each binding is re-read before use; a null binding ends in
                // Intrinsics.throwUninitializedPropertyAccessException and a throw, so
                // this callback must not fire before the binding is set.
                BoardingBinding boardingBinding = boarding.binding;
                if (boardingBinding != null) {
                    boardingBinding.cardsRecycler.setVisibility(View.GONE);
                    BoardingBinding boardingBinding2 = boarding.binding;
                    if (boardingBinding2 != null) {
                        boardingBinding2.retryImage.setVisibility(View.VISIBLE);
                        BoardingBinding boardingBinding3 = boarding.binding;
                        if (boardingBinding3 != null) {
                            boardingBinding3.progressView.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Reached when the second read of the binding finds null.
                    // throwUninitializedPropertyAccessException throws by itself, so the following
                    // throw null never runs; the same pattern repeats at every null check below.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Movies and News failures only log, toast and hide the spinner, so any adapter
            // already set on the list stays in place.
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                EventCallBacks.logEvent("MoviesApiResponseFailed");
                Movies movies = (Movies) screen;
                String moviesMessage = movies.getResources().getString(R.string.TimeOut);
                Intrinsics.checkNotNullExpressionValue(moviesMessage, "getString(...)");
                MediaUtilsKt.showToast(movies, moviesMessage);
                ListBinding listBinding = movies.binding;
                if (listBinding != null) {
                    listBinding.progressView.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                EventCallBacks.logEvent("NewsApiResponseFailed");
                News news = (News) screen;
                String newsMessage = news.getResources().getString(R.string.TimeOut);
                Intrinsics.checkNotNullExpressionValue(newsMessage, "getString(...)");
                MediaUtilsKt.showToast(news, newsMessage);
                ListBinding listBinding2 = news.binding;
                if (listBinding2 != null) {
                    listBinding2.progressView.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Search shows the empty-state text and no toast, so the user sees an empty result
            // area rather than a time-out message.
            case 3:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                EventCallBacks.logEvent("SearchVideoApiResponseFailed");
                SearchVideo searchVideo = (SearchVideo) screen;
                SearchBinding searchBinding = searchVideo.binding;
                if (searchBinding != null) {
                    searchBinding.emptyText.setVisibility(View.VISIBLE);
                    SearchBinding searchBinding2 = searchVideo.binding;
                    if (searchBinding2 != null) {
                        searchBinding2.progressBar.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Any action code other than 0 to 3, negative values included, lands here and treats
            // the screen as Trending.
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                EventCallBacks.logEvent("TrendingApiResponseFailed");
                Trending trending = (Trending) screen;
                String trendingMessage = trending.getResources().getString(R.string.TimeOut);
                Intrinsics.checkNotNullExpressionValue(trendingMessage, "getString(...)");
                MediaUtilsKt.showToast(trending, trendingMessage);
                TrendingBinding trendingBinding = trending.binding;
                if (trendingBinding != null) {
                    trendingBinding.progressBar.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    /**
     * Retrofit calls this for every HTTP reply, including error statuses, so each branch checks
     * isSuccessful and a non-null body itself before using the data.
     */
    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                boolean isSuccessful = response.isSuccessful();
                // A 2xx reply whose body is null, such as a 204, takes the same failure path as an
                // error status.
                if (isSuccessful && response.body() != null) {
                    Boarding boarding = (Boarding) screen;
                    BoardingBinding boardingBinding = boarding.binding;
                    if (boardingBinding != null) {
                        boardingBinding.cardsRecycler.setVisibility(View.VISIBLE);
                        BoardingBinding boardingBinding2 = boarding.binding;
                        if (boardingBinding2 != null) {
                            boardingBinding2.retryImage.setVisibility(View.GONE);
                            BoardingBinding boardingBinding3 = boarding.binding;
                            if (boardingBinding3 != null) {
                                boardingBinding3.progressView.setVisibility(View.GONE);
                                BoardingBinding boardingBinding4 = boarding.binding;
                                if (boardingBinding4 != null) {
                                    // HORIZONTAL with reverse layout true gives a horizontal
                                    // list drawn from the end.
                                    boardingBinding4.cardsRecycler.setLayoutManager(new LinearLayoutManager(boarding, RecyclerView.HORIZONTAL, true));
                                    BoardingBinding boardingBinding5 = boarding.binding;
                                    if (boardingBinding5 != null) {
                                        RecyclerView recyclerView = boardingBinding5.cardsRecycler;
                                        // body() is read again and asserted non-null. The List
                                        // cast means this endpoint must decode to a JSON array,
                                        // and mode 0 is passed to the same BoardingAdapter class
                                        // that the movies, search and trending branches use with
                                        // 1, 2 and 3.
                                        Object body = response.body();
                                        Intrinsics.checkNotNull(body);
                                        recyclerView.setAdapter(new BoardingAdapter(boarding, (List) body, 0));
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The failure layout matches onFailure's Boarding branch (list hidden, retry image
                // shown, spinner hidden), but this path shows no toast and logs no event.
                Boarding failedBoarding = (Boarding) screen;
                BoardingBinding boardingBinding6 = failedBoarding.binding;
                if (boardingBinding6 != null) {
                    boardingBinding6.cardsRecycler.setVisibility(View.GONE);
                    BoardingBinding boardingBinding7 = failedBoarding.binding;
                    if (boardingBinding7 != null) {
                        boardingBinding7.retryImage.setVisibility(View.VISIBLE);
                        BoardingBinding boardingBinding8 = failedBoarding.binding;
                        if (boardingBinding8 != null) {
                            boardingBinding8.progressView.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful() && response.body() != null) {
                    EventCallBacks.logEvent("MoviesApiResponseSuccessful");
                    Movies movies = (Movies) screen;
                    ListBinding listBinding = movies.binding;
                    if (listBinding != null) {
                        listBinding.recyclerView.setLayoutManager(new GridLayoutManager(movies, 2));
                        Object body2 = response.body();
                        Intrinsics.checkNotNull(body2);
                        // The adapter is built from getMovies() of the parsed DataMovies body and
                        // shown in a two-column grid. setAdapter replaces any earlier adapter
                        // rather than adding to it.
                        BoardingAdapter boardingAdapter = new BoardingAdapter(movies, ((DataMovies) body2).getMovies(), 1);
                        ListBinding listBinding2 = movies.binding;
                        if (listBinding2 != null) {
                            listBinding2.recyclerView.setAdapter(boardingAdapter);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // Uses the same event name as onFailure's Movies branch, but the toast uses
                    // the try-again string instead of TimeOut.
                    EventCallBacks.logEvent("MoviesApiResponseFailed");
                    VideoHostScreen failedMovies = (Movies) screen;
                    String moviesMessage = failedMovies.getResources().getString(R.string.tryAgainlater);
                    Intrinsics.checkNotNullExpressionValue(moviesMessage, "getString(...)");
                    MediaUtilsKt.showToast(failedMovies, moviesMessage);
                }
                // Runs after either branch, so the spinner is hidden whether or not data arrived.
                // The screen is cast again rather than reusing a branch local, because each branch
                // declares its own.
                ListBinding listBinding3 = ((Movies) screen).binding;
                if (listBinding3 != null) {
                    listBinding3.progressView.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful() && response.body() != null) {
                    EventCallBacks.logEvent("NewsApiResponseSuccessful");
                    News news = (News) screen;
                    ListBinding listBinding4 = news.binding;
                    if (listBinding4 != null) {
                        listBinding4.recyclerView.setLayoutManager(new GridLayoutManager(news, 2));
                        Object body3 = response.body();
                        Intrinsics.checkNotNull(body3);
                        // News is the one list that does not unwrap a container object: the body
                        // is cast straight to ArrayList and shown through DownloadListAdapter with
                        // code 2. Its converter must therefore produce a list.
                        DownloadListAdapter downloadListAdapter = new DownloadListAdapter(2, news, (ArrayList) body3);
                        ListBinding listBinding5 = news.binding;
                        if (listBinding5 != null) {
                            listBinding5.recyclerView.setAdapter(downloadListAdapter);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // Error status or null body. As with Movies, the spinner is still hidden by
                    // the shared step that follows.
                    EventCallBacks.logEvent("NewsApiResponseFailed");
                    VideoHostScreen failedNews = (News) screen;
                    String newsMessage = failedNews.getResources().getString(R.string.tryAgainlater);
                    Intrinsics.checkNotNullExpressionValue(newsMessage, "getString(...)");
                    MediaUtilsKt.showToast(failedNews, newsMessage);
                }
                ListBinding listBinding6 = ((News) screen).binding;
                if (listBinding6 != null) {
                    listBinding6.progressView.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful() && response.body() != null) {
                    EventCallBacks.logEvent("SearchVideoApiResponseSuccessful");
                    // This debug line carries no data; it only marks that the search success
                    // branch was reached.
                    Log.d("ApiResponseCallback", "onResponse: ");
                    SearchVideo searchVideo = (SearchVideo) screen;
                    SearchBinding searchBinding = searchVideo.binding;
                    if (searchBinding != null) {
                        searchBinding.resultsRecycler.setLayoutManager(new GridLayoutManager(searchVideo, 2));
                        Object body4 = response.body();
                        Intrinsics.checkNotNull(body4);
                        // Results come from DataSearchVideo.getResults() and go into the results
                        // list as a two-column grid, replacing any previous adapter.
                        BoardingAdapter boardingAdapter2 = new BoardingAdapter(searchVideo, ((DataSearchVideo) body4).getResults(), 2);
                        SearchBinding searchBinding2 = searchVideo.binding;
                        if (searchBinding2 != null) {
                            searchBinding2.resultsRecycler.setAdapter(boardingAdapter2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // Unlike onFailure's search branch, this path toasts and leaves the
                    // empty-state text as it was.
                    EventCallBacks.logEvent("SearchVideoApiResponseFailed");
                    VideoHostScreen failedSearch = (SearchVideo) screen;
                    String searchMessage = failedSearch.getResources().getString(R.string.tryAgainlater);
                    Intrinsics.checkNotNullExpressionValue(searchMessage, "getString(...)");
                    MediaUtilsKt.showToast(failedSearch, searchMessage);
                }
                // The search screen names its spinner progressBar, not progressView as the Movies
                // and News bindings do.
                SearchBinding searchBinding3 = ((SearchVideo) screen).binding;
                if (searchBinding3 != null) {
                    searchBinding3.progressBar.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful() && response.body() != null) {
                    EventCallBacks.logEvent("TrendingApiResponseSuccessful");
                    Trending trending = (Trending) screen;
                    Object body5 = response.body();
                    Intrinsics.checkNotNull(body5);
                    // The adapter is created before the binding is read because the same instance
                    // goes both to the pager and to the page-change callback.
                    BoardingAdapter boardingAdapter3 = new BoardingAdapter(trending, ((DataTrending) body5).getVideos(), 3);
                    TrendingBinding trendingBinding = trending.binding;
                    if (trendingBinding != null) {
                        trendingBinding.viewPager.setAdapter(boardingAdapter3);
                        TrendingBinding trendingBinding2 = trending.binding;
                        if (trendingBinding2 != null) {
                            ViewPager2 pager = trendingBinding2.viewPager;
                            // The callback gets the Trending screen and the same adapter set on
                            // the pager. A new one is registered on every successful response, and
                            // ViewPager2 keeps each registered callback until it is unregistered.
                            TrendingPageCallback pageCallback = new TrendingPageCallback(trending, boardingAdapter3);
                            pager.registerOnPageChangeCallback(pageCallback);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // On failure the toast uses the try-again string, and the pager keeps whatever
                    // adapter it already had.
                    EventCallBacks.logEvent("TrendingApiResponseFailed");
                    VideoHostScreen failedTrending = (Trending) screen;
                    String trendingMessage = failedTrending.getResources().getString(R.string.tryAgainlater);
                    Intrinsics.checkNotNullExpressionValue(trendingMessage, "getString(...)");
                    MediaUtilsKt.showToast(failedTrending, trendingMessage);
                }
                // Runs after either branch, so the Trending spinner is hidden in both cases.
                TrendingBinding trendingBinding3 = ((Trending) screen).binding;
                if (trendingBinding3 != null) {
                    trendingBinding3.progressBar.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
