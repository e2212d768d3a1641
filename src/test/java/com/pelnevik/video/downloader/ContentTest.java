/*
 * Robolectric tests drive the app's network-fed screens: boarding cards, movie and news grids,
 * video search and the trending pager. Each test gets its own ContentServer. Its base URL goes
 * into the "api.base.url" system property, and the static RetrofitProvider.retrofit is reset
 * around every test so no instance carries over between tests. The helpers await, holderAt,
 * clickAt and page run the main looper and lay out lists at a fixed size, so the tests can click
 * items and read the intent each click starts. A test that stops the server before building an
 * activity sees the failure path.
 */
package com.pelnevik.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.adapters.BoardingViewHolder;
import app.onboarding.api.RetrofitProvider;
import app.ui.trending.VideoViewHolder;
import com.pelnevik.video.downloader.boarding.Boarding;
import com.pelnevik.video.downloader.movies.MovieWeb;
import com.pelnevik.video.downloader.movies.Movies;
import com.pelnevik.video.downloader.news.News;
import com.pelnevik.video.downloader.news.NewsWeb;
import com.pelnevik.video.downloader.searchVideo.SearchVideo;
import com.pelnevik.video.downloader.searchVideo.SearchVideoWeb;
import com.pelnevik.video.downloader.trending.Trending;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import server.ContentServer;

/** The network-fed screens against the stand-in server of stubs/server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl and port read back the one actually
        // bound.
        server = ContentServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        // Resets the static client so one kept from an earlier test is not reused.
        RetrofitProvider.retrofit = null;
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears both the property and the client so the next test starts from nothing of this
        // server's.
        System.clearProperty("api.base.url");
        RetrofitProvider.retrofit = null;
    }

    /** Runs the main looper until done holds (the replies come from the server's thread). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 1200 times with 25 ms sleeps, about 30 seconds. Each pass idles the main
        // looper so callbacks posted from the server's thread run. The assert after the loop fails
        // the test if done never held.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lays the list out at position and returns the holder there. */
    static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        // Scrolls and idles, then measures and lays out at exactly 1080 x 1920 so the holder is
        // bound. findViewHolderForAdapterPosition returns null for a position that is not laid
        // out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Clicks the button of the card at position, runs the looper so the click's work finishes, and
     * returns the next started activity's intent, or null if nothing was started.
     */
    static Intent clickAt(Boarding boarding, int position) {
        ((BoardingViewHolder) holderAt(boarding.binding.cardsRecycler, position)).button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(boarding).getNextStartedActivity();
    }

    @Test
    public void cardsOfTheLanguageRetryAfterAFailureAndOpenTheirScreens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Spanish is stored before the activity is built so the cards come back in that language.
        prefs.PreferenceStore.saveLanguage(app, "es");
        int port = server.port();
        // The port is kept before stopping so the server can come back at the same base URL, which
        // is still in the system property.
        server.stop();
        Boarding boarding = Robolectric.buildActivity(Boarding.class).setup().get();
        // With the server down, the first load ends with the retry image shown, the TimeOut toast
        // and the list hidden.
        await(() -> boarding.binding.retryImage.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.TimeOut), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, boarding.binding.cardsRecycler.getVisibility());

        // Restarting on the saved port makes the retry reach the same URL.
        server = ContentServer.start(port);
        HomeTest.goOnline();
        boarding.binding.retryImage.performClick();
        await(() -> boarding.binding.cardsRecycler.getAdapter() != null);
        assertEquals(View.GONE, boarding.binding.retryImage.getVisibility());
        // Three cards, in order Movies, Trending and News; only the Trending intent carries a
        // "search" extra, here "All".
        assertEquals(3, boarding.binding.cardsRecycler.getAdapter().getItemCount());
        BoardingViewHolder first = (BoardingViewHolder) holderAt(boarding.binding.cardsRecycler, 0);
        assertEquals("Películas", first.title.getText().toString());
        assertEquals("Abrir películas", first.button.getText().toString());

        assertEquals(Movies.class.getName(), clickAt(boarding, 0).getComponent().getClassName());
        Intent trending = clickAt(boarding, 1);
        assertEquals(Trending.class.getName(), trending.getComponent().getClassName());
        assertEquals("All", trending.getStringExtra("search"));
        assertEquals(News.class.getName(), clickAt(boarding, 2).getComponent().getClassName());
    }

    @Test
    public void moviesGridOpensAMoviePage() throws Exception {
        Movies movies = Robolectric.buildActivity(Movies.class).setup().get();
        await(() -> movies.binding.recyclerView.getAdapter() != null);
        assertEquals(View.GONE, movies.binding.progressView.getVisibility());
        assertEquals(3, movies.binding.recyclerView.getAdapter().getItemCount());
        // Position 1 is the second movie, "Harbour Lights".
        holderAt(movies.binding.recyclerView, 1).itemView.performClick();
        Intent page = shadowOf(movies).getNextStartedActivity();
        assertEquals(MovieWeb.class.getName(), page.getComponent().getClassName());
        assertEquals("Harbour Lights", page.getStringExtra("movieTitle"));
        // The expected link is built from the server's base URL, so the check holds on whichever
        // port was bound.
        assertEquals(server.baseUrl() + "files/movie-2.html", page.getStringExtra("link"));

        MovieWeb web = Robolectric.buildActivity(MovieWeb.class, page).setup().get();
        assertEquals("Harbour Lights", ((TextView) web.findViewById(R.id.title)).getText().toString());
        // The page loads exactly the link it was handed.
        assertEquals(page.getStringExtra("link"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void newsGridOpensAStory() throws Exception {
        News news = Robolectric.buildActivity(News.class).setup().get();
        await(() -> news.binding.recyclerView.getAdapter() != null);
        assertEquals(3, news.binding.recyclerView.getAdapter().getItemCount());
        holderAt(news.binding.recyclerView, 2).itemView.performClick();
        Intent page = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsWeb.class.getName(), page.getComponent().getClassName());
        assertEquals("Local team wins the cup", page.getStringExtra("newsTitle"));
        assertEquals(server.baseUrl() + "files/news-3.html", page.getStringExtra("link"));
        NewsWeb web = Robolectric.buildActivity(NewsWeb.class, page).setup().get();
        assertEquals(page.getStringExtra("link"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void searchWithNoneThenWithResults() throws Exception {
        // "zebra" has no results, so the screen first lands on the empty text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchVideo.class).putExtra("search", "zebra");
        SearchVideo search = Robolectric.buildActivity(SearchVideo.class, intent).setup().get();
        await(() -> search.binding.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.binding.progressBar.getVisibility());

        search.binding.searchInput.setText("Cat");
        search.binding.searchButton.performClick();
        // The empty text is hidden at once on click, before any reply comes back.
        assertEquals(View.GONE, search.binding.emptyText.getVisibility());
        await(() -> search.binding.resultsRecycler.getAdapter() != null);
        assertEquals(2, search.binding.resultsRecycler.getAdapter().getItemCount());
        holderAt(search.binding.resultsRecycler, 1).itemView.performClick();
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchVideoWeb.class.getName(), page.getComponent().getClassName());
        assertEquals("Funny cat compilation", page.getStringExtra("videoTitle"));
        assertEquals(server.baseUrl() + "files/video-1.html", page.getStringExtra("videoLink"));

        // A new search with no results leaves no old results under the empty text.
        search.binding.searchInput.setText("zebra");
        search.binding.searchButton.performClick();
        await(() -> search.binding.emptyText.getVisibility() == View.VISIBLE);
        // A null adapter shows the earlier two results were removed, not just covered.
        assertNull(search.binding.resultsRecycler.getAdapter());
    }

    /**
     * Switches without smooth scrolling. The ViewPager2's first child is its inner RecyclerView,
     * which holderAt lays out to reach the page's holder.
     */
    static VideoViewHolder page(Trending trending, int position) {
        trending.binding.viewPager.setCurrentItem(position, false);
        return (VideoViewHolder) holderAt((RecyclerView) trending.binding.viewPager.getChildAt(0), position);
    }

    @Test
    public void trendingPlaysPagesOpensTagsDownloadsAndShares() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent all = new Intent(app, Trending.class).putExtra("search", "All");
        Trending trending = Robolectric.buildActivity(Trending.class, all).setup().get();
        await(() -> trending.binding.viewPager.getAdapter() != null);
        // Four videos come back for "All".
        assertEquals(4, trending.binding.viewPager.getAdapter().getItemCount());
        VideoViewHolder first = page(trending, 0);
        assertEquals("Sunset over the bay", first.titleView.getText().toString());
        assertEquals("#relax", first.tag3View.getText().toString());
        String clip = server.baseUrl() + "files/clip-1.mp4";
        assertEquals(clip, shadowOf(first.videoView).getVideoPath());

        // The media player is the host's: Robolectric's, told about the clip (32 x 32, 1 s).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // MediaInfo(1000, 0) gives the shadow player a 1000 ms duration and no preparation delay;
        // this subclass supplies the 32 x 32 size.
        MediaPlayer player = new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return 32;
            }

            @Override
            public int getVideoHeight() {
                return 32;
            }
        };
        player.setDataSource(clip);
        player.prepare();
        // Calls the holder's prepared listener by hand with this player. The holder then starts it
        // and hides the thumbnail.
        shadowOf(first.videoView).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, first.thumbnailView.getVisibility());
        // A single ACTION_UP at (1, 1) acts as a tap, which pauses the video and shows the
        // play/pause button.
        first.videoView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(!player.isPlaying());
        assertEquals(View.VISIBLE, first.playPauseButton.getVisibility());

        // Selecting another page pauses the video of the page left; a video without tags
        // ignores a tap on a tag.
        VideoViewHolder last = page(trending, 3);
        // Leaving page 0 for page 3 left the first video paused.
        assertEquals(ShadowVideoView.PAUSE, shadowOf(first.videoView).getCurrentVideoState());
        assertEquals("Funny moments", last.titleView.getText().toString());
        last.tag1View.performClick();
        // A null next activity means the tap on an empty tag started nothing.
        assertNull(shadowOf(trending).getNextStartedActivity());

        // Share: the chooser of a plain-text send of the link (a sharing app is the host's).
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("share.app", "share.app.Share"));
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("share.app", "share.app.Share"), send);
        VideoViewHolder sunset = page(trending, 0);
        sunset.shareButton.performClick();
        Intent chooser = shadowOf(trending).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT; its EXTRA_TEXT is the clip's link.
        assertEquals(clip, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Download: one request to the DownloadManager and the toast.
        sunset.downloadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request was enqueued for the download.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(app.getString(R.string.download_started), ShadowToast.getTextOfLatestToast());
        // Drains any intent started by the download click, so the next read returns the tag's
        // intent.
        shadowOf(trending).getNextStartedActivity();

        // A tag opens Trending of that tag, which lists only its videos.
        sunset.tag1View.performClick();
        Intent nature = shadowOf(trending).getNextStartedActivity();
        assertEquals("nature", nature.getStringExtra("search"));
        Trending tagged = Robolectric.buildActivity(Trending.class, nature).setup().get();
        await(() -> tagged.binding.viewPager.getAdapter() != null);
        // Only two videos carry the "nature" tag; the second is "Forest walk".
        assertEquals(2, tagged.binding.viewPager.getAdapter().getItemCount());
        assertEquals("Forest walk", page(tagged, 1).titleView.getText().toString());

        // A page that showed three tags, bound again to a video without tags, shows none.
        trending.binding.viewPager.getAdapter().bindViewHolder(sunset, 3);
        assertEquals("", "" + sunset.tag1View.getText() + sunset.tag2View.getText() + sunset.tag3View.getText());
    }
}
