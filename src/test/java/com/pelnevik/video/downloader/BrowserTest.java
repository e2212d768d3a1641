/*
 * Robolectric tests of the in-app browser and its downloads. A local HttpServer serves numbered
 * stream fragments, and a ContentServer serves the API and post pages; both listen on free ports.
 * The tests call the WebViewClient callbacks and the page's getVideo bridge directly. They then
 * read the resulting videoUrl, chunked flag, icons, toasts, DownloadManager requests and
 * DownloadRegistry entries. Background work posts to the main looper, so await polls it. setUp
 * records the videos folder's files so that tearDown and newFiles can tell a test's own files
 * apart.
 */
package com.pelnevik.video.downloader;

import static com.pelnevik.video.downloader.FilesTest.PKG;
import static com.pelnevik.video.downloader.FilesTest.VIDEOS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.convert.MediaUtilsKt;
import com.example.mobivideoplayer.activities.MobiVideoPlayer;
import com.pelnevik.video.downloader.browser.Browser;
import com.pelnevik.video.downloader.downloads.Downloads;
import com.pelnevik.video.downloader.homeScreen.Home;
import com.pelnevik.video.downloader.searchVideo.SearchVideoWeb;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;
import registry.DownloadRegistry;
import server.ContentServer;
import app.onboarding.api.RetrofitProvider;

/** The in-app browser, its video detection, the quality lookup and the downloads (jobs B1-B9). */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    /**
     * Local server for the fragmented-video test. Port 0 lets the system pick a free port.
     */
    HttpServer server;
    /**
     * API server whose base URL reaches the app through the api.base.url system property.
     */
    ContentServer api;
    String base;
    /** GET of this fragment number fails with 500 (the connection drops mid-way). */
    int failingFragment = -1;
    /**
     * Files already in the videos folder before the test. Files not in this list count as the
     * test's own; they are returned by newFiles and deleted in tearDown.
     */
    final List<File> before = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        // The registry is a process-wide static list. Entries left by an earlier test would break
        // onlyRequest's index 0 and B8's emptiness check.
        DownloadRegistry.downloads.clear();
        // The host's MIME table (Robolectric's is empty).
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        // png is mapped as well, so the logo request in B2 resolves to image/png rather than to no
        // type at all.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path under /stream/ goes to fragment, which reads the fragment number from the
        // path.
        server.createContext("/stream/", this::fragment);
        server.start();
        api = ContentServer.start(0);
        System.setProperty("api.base.url", api.baseUrl());
        // Drops the cached Retrofit instance, which may still point at an earlier test's server.
        RetrofitProvider.retrofit = null;
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The folder may not exist yet; listFiles would give null in that case.
        if (VIDEOS.isDirectory()) {
            before.addAll(Arrays.asList(VIDEOS.listFiles()));
        }
    }

    @After
    public void tearDown() {
        server.stop(0);
        api.stop();
        System.clearProperty("api.base.url");
        RetrofitProvider.retrofit = null;
        File[] files = VIDEOS.listFiles();
        // listFiles gives null when the folder is missing, hence the empty-array fallback.
        for (File f : files != null ? files : new File[0]) {
            // Only files created during this test are removed; the files that were there before
            // stay.
            if (!before.contains(f)) {
                f.delete();
            }
        }
        // The chunk dialog is a static field, so it is cleared to keep B7's dialog from reaching
        // later tests.
        MediaUtilsKt.chunkDialog = null;
    }

    /** /stream/clip-frag(N).mp4: fragments 1 to 3 exist, each "partN|". */
    void fragment(HttpExchange ex) throws IOException {
        // The number comes from frag(N) in the path. For example, /stream/clip-frag(2).mp4 gives
        // 2, and a path without the pattern gives 0, which the range check below answers with 404.
        Matcher m = Pattern.compile("frag\\((\\d+)\\)").matcher(ex.getRequestURI().getPath());
        int n = m.find() ? Integer.parseInt(m.group(1)) : 0;
        // Only fragments 1 to 3 exist, so a request for 0 or 4 gets 404 with no body.
        if (n < 1 || n > 3) {
            send(ex, 404, new byte[0]);
        } else if (n == failingFragment && ex.getRequestMethod().equals("GET")) {
            send(ex, 500, new byte[0]);
        } else {
            // For example, fragment 2 answers "part2|", so the three bodies joined in order read
            // part1|part2|part3|.
            send(ex, 200, ("part" + n + "|").getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        boolean head = ex.getRequestMethod().equals("HEAD");
        // A length of -1 tells HttpServer there is no body. HEAD requests and empty answers use
        // it; the others announce their exact byte count.
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        // Closing the exchange ends the response even when no body stream was opened, as for HEAD.
        ex.close();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (other threads post to it). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 600 times. Each round sleeps 50 ms of real time for other threads and
        // advances the looper clock by 50 ms, so a wait gives up after about 30 seconds.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The latest toast is put in the failure message, since most waits here are for a toast.
        assertTrue("timed out; last toast: " + toast(), done.getAsBoolean());
    }

    static String toast() {
        // getTextOfLatestToast is null before any toast has shown; it is read twice, once to check
        // and once to convert.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    static WebResourceRequest request(String url) {
        // Minimal request in which only the URL varies: a GET for a subframe with no headers,
        // redirect or gesture.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }

    /** Home's Browser tile, then the Browser it starts. */
    static Browser openBrowser() {
        HomeTest.goOnline();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // HomeTest.click returns the intent the tile started, and the Browser is built from it as
        // Android would build it.
        Intent intent = HomeTest.click(home, R.id.browserTile);
        return Robolectric.buildActivity(Browser.class, intent).setup().get();
    }

    static WebView web(Browser browser) {
        return (WebView) browser.binding.webView;
    }

    static WebViewClient client(WebView webView) {
        // The client the Browser installed, so tests can call its callbacks without loading real
        // pages.
        return shadowOf(webView).getWebViewClient();
    }

    static int iconRes(ImageView icon) {
        // The resource id the drawable was created from, which tells the gray and red download
        // icons apart.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    static DownloadManager.Request onlyRequest() {
        ShadowDownloadManager dm = shadowOf((DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE));
        // Asserts exactly one queued download, then fetches it by the id that the registry's first
        // entry recorded.
        assertEquals(1, dm.getRequestCount());
        return dm.getRequest(DownloadRegistry.downloads.get(0).downloadId);
    }

    // B1
    @Test
    public void browserShowsTheAddressBlocksYouTubeAndHidesTheIconOnSocialSites() {
        Browser browser = openBrowser();
        WebView webView = web(browser);
        // The browser opens on google.com before any navigation.
        assertEquals("https://google.com", shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = client(webView);
        ImageView icon = (ImageView) browser.binding.downloadIcon;

        // A visited page fills the address box and shows the gray icon, since no video has been
        // seen on it yet.
        client.doUpdateVisitedHistory(webView, "https://example.com/watch", false);
        assertEquals("https://example.com/watch", ((TextView) browser.binding.urlEditText).getText().toString());
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(R.drawable.icon_web_download_gray, iconRes(icon));

        // On an Instagram address the download icon is hidden entirely.
        client.doUpdateVisitedHistory(webView, "https://www.instagram.com/reel/abc/", false);
        assertEquals(View.GONE, icon.getVisibility());

        // A YouTube address produces the restriction toast.
        client.doUpdateVisitedHistory(webView, "https://www.youtube.com/watch?v=1", false);
        assertEquals(browser.getString(R.string.youtubeRestriction), toast());

        browser.findViewById(R.id.refreshButton).performClick();
        // Refresh goes through a javascript: URL that reloads the page, so that URL is the last
        // one loaded.
        assertEquals("javascript:window.location.reload( true )", shadowOf(webView).getLastLoadedUrl());
    }

    // B2
    @Test
    public void aVideoRequestOrTheTappedOverlayBecomesTheVideoToDownload() {
        Browser browser = openBrowser();
        WebView webView = web(browser);
        WebViewClient client = client(webView);
        client.doUpdateVisitedHistory(webView, "https://example.com/page", false);

        // A png request is not a video, so videoUrl stays null.
        client.shouldInterceptRequest(webView, request("https://cdn.example.com/logo.png"));
        idle();
        assertNull(browser.videoUrl);

        // An mp4 request becomes the video as it is: chunked stays false and the icon turns red.
        client.shouldInterceptRequest(webView, request("https://cdn.example.com/v/clip.mp4"));
        idle();
        assertEquals("https://cdn.example.com/v/clip.mp4", browser.videoUrl);
        assertFalse(browser.chunked);
        assertEquals(R.drawable.icon_web_download_red, iconRes((ImageView) browser.binding.downloadIcon));

        // A frag(N) request marks the video as chunked and replaces the number with FRAGMENT, so
        // seg-frag(7).mp4 is stored as seg-FRAGMENT.mp4.
        client.shouldInterceptRequest(webView, request("https://cdn.example.com/v/seg-frag(7).mp4"));
        idle();
        assertTrue(browser.chunked);
        assertEquals("https://cdn.example.com/v/seg-FRAGMENT.mp4", browser.videoUrl);

        // A new page forgets the video.
        client.doUpdateVisitedHistory(webView, "https://example.com/other", false);
        assertNull(browser.videoUrl);
        assertEquals(R.drawable.icon_web_download_gray, iconRes((ImageView) browser.binding.downloadIcon));

        // Each resource injects the overlay script, whose tap calls the page's Android.getVideo.
        client.onLoadResource(webView, "https://example.com/other.js");
        // The injected script calls back into the interface named Android, and that interface is
        // the Browser itself.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("Android.getVideo(videoLink, false)"));
        assertEquals(browser, shadowOf(webView).getJavascriptInterface("Android"));
        // A <source> child gives "" and a stream a blob: address: neither is a video to download.
        browser.getVideo("", false);
        browser.getVideo("blob:https://example.com/1", false);
        idle();
        // Neither the empty string nor the blob address sets a video, so the icon click still asks
        // the user to watch one first.
        assertNull(browser.videoUrl);
        ((View) browser.binding.downloadIcon).performClick();
        assertEquals(browser.getString(R.string.watchVideoFirst), toast());
        // A real tapped address does become the video, with the red icon.
        browser.getVideo("https://cdn.example.com/v/tapped.mp4", false);
        idle();
        assertEquals("https://cdn.example.com/v/tapped.mp4", browser.videoUrl);
        assertEquals(R.drawable.icon_web_download_red, iconRes((ImageView) browser.binding.downloadIcon));
    }

    // B3 (and B5: the ad step runs after the download is queued)
    @Test
    public void downloadIconQueuesTheVideoIntoTheVideosFolder() {
        Browser browser = openBrowser();
        WebView webView = web(browser);
        WebViewClient client = client(webView);
        View icon = (View) browser.binding.downloadIcon;
        client.doUpdateVisitedHistory(webView, "https://example.com/page", false);

        // Before any video is seen, the click only shows a toast and queues nothing.
        icon.performClick();
        assertEquals(browser.getString(R.string.watchVideoFirst), toast());

        client.shouldInterceptRequest(webView, request("https://cdn.example.com/v/clip.mp4"));
        idle();
        icon.performClick();
        // Idling lets the queued work post its toast before the request is read.
        idle();
        assertEquals(browser.getString(R.string.download_started), toast());
        DownloadManager.Request request = onlyRequest();
        ShadowDownloadManager.ShadowRequest shadow = shadowOf(request);
        assertEquals("https://cdn.example.com/v/clip.mp4", shadow.getUri().toString());
        String path = shadow.getDestination().getPath();
        // The file goes straight into the videos folder, named with trailing digits and .mp4.
        assertTrue(path, path.matches(Pattern.quote(VIDEOS.getPath()) + "/[^/]*\\d+\\.mp4"));
        // The system notification is hidden. The registry entry keeps the same destination path
        // and a size of 4.8 MB.
        assertEquals(DownloadManager.Request.VISIBILITY_HIDDEN, shadow.getNotificationVisibility());
        assertEquals(path, DownloadRegistry.downloads.get(0).path);
        assertEquals("4.8 MB", DownloadRegistry.downloads.get(0).size);

        // Without a network, the click only asks the user to connect.
        goOffline();
        icon.performClick();
        assertEquals(browser.getString(R.string.ConnectInternet), toast());
    }

    /** Takes the network away. */
    static void goOffline() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), null);
    }

    /** The quality rows of the dialog, once the server has answered. */
    static RecyclerView qualities(Dialog dialog) throws InterruptedException {
        RecyclerView recycler = dialog.findViewById(R.id.recycler);
        // Waits for either the quality list or the dialog closing, because a page with no video
        // closes the dialog instead of filling the list.
        await(() -> recycler.getAdapter() != null || !dialog.isShowing());
        // Measuring and laying out at 480 by 800 makes the RecyclerView create its row views;
        // without this, getChildAt would find no rows.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        return recycler;
    }

    static String quality(RecyclerView recycler, int row) {
        // Reads the row by layout position, so qualities must have laid the list out first.
        return ((TextView) recycler.getChildAt(row).findViewById(R.id.quality)).getText().toString();
    }

    // B4 (and B5: the ad step after the download starts)
    @Test
    public void postLinkListsItsMp4QualitiesFromTheServerAndARowDownloads() throws Exception {
        Browser browser = openBrowser();
        String post = api.baseUrl() + "files/post-1.html";
        // The overlay's tap on an Instagram post: Android.getVideo(postLink, true).
        browser.getVideo(post, true);
        idle();
        Dialog dialog = browser.dialog;
        assertTrue(dialog.isShowing());
        RecyclerView recycler = qualities(dialog);
        // The page holds a webm before its two mp4s: only the mp4s are listed.
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("720p", quality(recycler, 0));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.qualitiesLayout).getVisibility());

        // Tapping the second row downloads clip-2.mp4 under the page title Beach reel, into a file
        // named Instagram followed by digits and .mp4.
        recycler.getChildAt(1).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(browser.getString(R.string.download_started), toast());
        assertEquals(api.baseUrl() + "files/clip-2.mp4", shadowOf(onlyRequest()).getUri().toString());
        assertEquals("Beach reel", DownloadRegistry.downloads.get(0).title);
        assertTrue(DownloadRegistry.downloads.get(0).path, DownloadRegistry.downloads.get(0).path.matches(".*/Instagram\\d+\\.mp4"));

        // A page the server finds no video in; and closing the dialog while it asks.
        browser.getVideo(api.baseUrl() + "files/movie-1.html", true);
        idle();
        qualities(browser.dialog);
        assertEquals(browser.getString(R.string.PrivateVideo), toast());
        assertFalse(browser.dialog.isShowing());
        browser.getVideo(post, true);
        // Closing the dialog while the lookup runs cancels it; await waits for the cancelled toast
        // that the background work posts.
        browser.dialog.findViewById(R.id.close).performClick();
        await(() -> browser.getString(R.string.cancelled).equals(toast()));
        assertFalse(browser.dialog.isShowing());
    }

    // B6
    @Test
    public void homeLinkBoxChecksTheLinkListsQualitiesAndOffersDownloads() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.binding.linkInput.setText("https://www.instagram.com/p/abc/");
        HomeTest.click(home, R.id.pasteButton);
        // While offline, the paste button only asks the user to connect; the link is not checked
        // yet.
        assertEquals(home.getString(R.string.ConnectInternet), toast());
        HomeTest.goOnline();
        // Once online, a link without a scheme counts as incorrect.
        home.binding.linkInput.setText("www.instagram.com/p/abc/");
        HomeTest.click(home, R.id.pasteButton);
        assertEquals(home.getString(R.string.incorrect_link), toast());

        home.binding.linkInput.setText(api.baseUrl() + "files/post-1.html");
        HomeTest.click(home, R.id.pasteButton);
        Dialog dialog = home.downloadDialog;
        RecyclerView recycler = qualities(dialog);
        assertEquals(2, recycler.getAdapter().getItemCount());
        recycler.getChildAt(0).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(api.baseUrl() + "files/clip-1.mp4", shadowOf(onlyRequest()).getUri().toString());
        // After the download starts, a further dialog offers a way to the Downloads screen; its
        // button closes it and opens Downloads.
        Dialog started = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        started.findViewById(R.id.goToDownloads).performClick();
        assertFalse(started.isShowing());
        assertEquals(Downloads.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // B7
    @Test
    public void fragmentedVideoIsFetchedPieceByPieceIntoOneFile() throws Exception {
        Browser browser = openBrowser();
        WebView webView = web(browser);
        // Fragment 1 marks the video as chunked, so the icon click fetches pieces from the local
        // server.
        client(webView).shouldInterceptRequest(webView, request(base + "stream/clip-frag(1).mp4"));
        idle();
        assertTrue(browser.chunked);
        ((View) browser.binding.downloadIcon).performClick();
        // Fragmented videos show the chunk dialog and never use DownloadManager, as the request
        // count of 0 confirms below.
        Dialog dialog = MediaUtilsKt.chunkDialog;
        assertTrue(dialog.isShowing());
        await(() -> browser.getString(R.string.downloadedSuccessfully).equals(toast()));
        assertFalse(dialog.isShowing());
        // The progress text reads 100% once the dialog has closed.
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.percentage)).getText().toString());
        List<File> made = newFiles();
        assertEquals(1, made.size());
        // The pieces are appended in order into one new file. Fragments 1 to 3 give
        // part1|part2|part3|, and fragment 4 is answered with 404.
        assertEquals("part1|part2|part3|", new String(Files.readAllBytes(made.get(0).toPath()), StandardCharsets.UTF_8));
        assertEquals(0, shadowOf((DownloadManager) browser.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());

        // A fragment that fails mid-way is no finished video: the dialog closes and no file stays.
        failingFragment = 2;
        ((View) browser.binding.downloadIcon).performClick();
        // With fragment 2 failing on GET, the download ends with the try-again toast.
        await(() -> browser.getString(R.string.tryAgainlater).equals(toast()));
        assertFalse(MediaUtilsKt.chunkDialog.isShowing());
        // The folder holds the same files as after the first run, so the failed attempt leaves no
        // file behind.
        assertEquals(made, newFiles());
    }

    /**
     * Files in the videos folder that were not there at setUp.
     */
    List<File> newFiles() {
        List<File> made = new ArrayList<>();
        File[] files = VIDEOS.listFiles();
        for (File f : files != null ? files : new File[0]) {
            if (!before.contains(f)) {
                made.add(f);
            }
        }
        return made;
    }

    // B8
    @Test
    public void downloadsScreenShowsRunningProgressAndTheDownloadedVideos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(HomeTest.STORAGE);
        VIDEOS.mkdirs();
        File video = new File(VIDEOS, "i6-downloaded.mp4");
        // A few bytes are enough, because the duration comes from the metadata set below, not from
        // the content.
        Files.write(video.toPath(), new byte[] {0, 0, 0, 0x18});
        // The host's media retriever: every file reads as a 61 s video.
        DataSource any = DataSource.toDataSource("any-file");
        // Every file descriptor maps to the same source, so any file the app opens reads with that
        // metadata. Key 9 is METADATA_KEY_DURATION, here 61000 ms.
        DataSource.setFileDescriptorTransform((fd, offset) -> "any-file");
        ShadowMediaMetadataRetriever.addMetadata(any, 9, "61000");

        MediaUtilsKt.enqueueDownload(app, "https://cdn.example.com/v/running.mp4", "Running clip", "", "9 MB", "site");
        DownloadManager.Request request = onlyRequest();
        // 420 of 1000 bytes is shown in the running row as 42 %.
        shadowOf(request).setTotalSize(1000);
        shadowOf(request).setBytesSoFar(420);
        shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);

        Home home = Robolectric.buildActivity(Home.class).setup().get();
        Intent intent = HomeTest.click(home, R.id.downloadsTile);
        Downloads downloads = Robolectric.buildActivity(Downloads.class, intent).setup().get();
        idle();
        RecyclerView running = downloads.findViewById(R.id.inProgressRecycler);
        View row = running.getChildAt(0);
        assertEquals("Running clip", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("42 %", ((TextView) row.findViewById(R.id.downloaded_size)).getText().toString());

        RecyclerView list = downloads.findViewById(R.id.recyclerview);
        // The downloaded list is filled by background work, so the test waits until a row exists.
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        View videoRow = list.getChildAt(0);
        assertEquals("i6-downloaded.mp4", ((TextView) videoRow.findViewById(R.id.title)).getText().toString());
        // Tapping a downloaded video opens the video player.
        videoRow.performClick();
        Intent play = shadowOf(downloads).getNextStartedActivity();
        assertEquals(MobiVideoPlayer.class.getName(), play.getComponent().getClassName());

        // Finished downloads leave the running list.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Advancing the clock one second lets the posted status checks see STATUS_SUCCESSFUL and
        // remove the entry from the registry and the adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(DownloadRegistry.downloads.isEmpty());
        assertEquals(0, running.getAdapter().getItemCount());
    }

    // B9
    @Test
    public void searchResultPageDetectsAndDownloadsItsVideo() {
        HomeTest.goOnline();
        // The extras carry the title under videoTitle and the page under videoLink; the page is
        // loaded at start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchVideoWeb.class)
                .putExtra("videoTitle", "Cats").putExtra("videoLink", "https://videos.example.com/cats");
        SearchVideoWeb page = Robolectric.buildActivity(SearchVideoWeb.class, intent).setup().get();
        WebView webView = page.binding.webView;
        WebViewClient client = client(webView);
        assertEquals("https://videos.example.com/cats", shadowOf(webView).getLastLoadedUrl());
        // On rumble.com the download button is hidden, and returning to the page shows it again.
        client.doUpdateVisitedHistory(webView, "https://rumble.com/v1", false);
        assertEquals(View.GONE, page.binding.downloadButton.getVisibility());
        client.doUpdateVisitedHistory(webView, "https://videos.example.com/cats", false);
        assertEquals(View.VISIBLE, page.binding.downloadButton.getVisibility());

        // A blob address is ignored, so the click still asks the user to watch a video first.
        page.getVideo("blob:https://videos.example.com/1");
        idle();
        page.binding.downloadButton.performClick();
        assertEquals(page.getString(R.string.watchVideoFirst), toast());

        client.shouldInterceptRequest(webView, request("https://cdn.example.com/cats.mp4"));
        idle();
        // An mp4 request turns the button red, and the click queues that URL under the search
        // title Cats.
        assertEquals(R.drawable.icon_web_download_red, iconRes(page.binding.downloadButton));
        page.binding.downloadButton.performClick();
        assertEquals(page.getString(R.string.download_started), toast());
        assertEquals("https://cdn.example.com/cats.mp4", shadowOf(onlyRequest()).getUri().toString());
        assertEquals("Cats", DownloadRegistry.downloads.get(0).title);
    }
}
