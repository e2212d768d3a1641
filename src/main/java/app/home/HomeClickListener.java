/*
 * One listener class serves many home-screen buttons. Each instance stores the Home activity and a
 * clickType code, and onClick switches on that code. Most cases log an analytics event and then
 * open a site in the in-app browser, open a feature screen through the storage-permission request,
 * clear an input, or schedule a clipboard paste. Type 7 validates the entered link, shows a
 * non-cancelable dialog, queries the video-info endpoint through Retrofit, and wires the dialog's
 * close button to the pending call. Types 7, 12, 13 and 14 check connectivity first and show a
 * toast instead when offline.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;
import app.browser.VideoInfoCallback;
import app.convert.MediaUtilsKt;

import app.events.EventCallBacks;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.downloads.Downloads;
import com.pelnevik.video.downloader.extractAudios.ExtractAudios;
import com.pelnevik.video.downloader.homeScreen.Home;
import com.pelnevik.video.downloader.homeScreen.dataQualities.DataQualities;
import com.pelnevik.video.downloader.mergeVideos.MergeVideos;
import com.pelnevik.video.downloader.movies.Movies;
import com.pelnevik.video.downloader.news.News;
import com.pelnevik.video.downloader.playlists.Playlists;
import com.pelnevik.video.downloader.trending.Trending;
import com.pelnevik.video.downloader.trimVideos.TrimVideos;
import com.pelnevik.video.downloader.whatsapp.activity.Whatsapp;

import app.onboarding.api.RetrofitProvider;
import app.api.VideoApi;

import prefs.PreferenceStore;

import retrofit2.Call;
import retrofit2.Retrofit;

import databinding.HomeBinding;

import browser.BrowserHelper;

import kotlin.jvm.internal.Intrinsics;

import app.pin.PinMode;

import network.NetworkUtils;
import kotlin.text.StringsKt;

public final class HomeClickListener implements View.OnClickListener {
    public final Home home;
    /**
     * Values 0 to 16 have their own cases; every other value, negatives included, falls to the
     * default merge-videos action.
     */
    public final int clickType;

    public HomeClickListener(Home home, int clickType) {
        this.clickType = clickType;
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        // Holds either a browser start URL or toast text. In type 7 every failure branch sets it
        // before the toast at the end.
        String message;

        switch (clickType) {
            case 0: {
                // Types 0, 9, 10 and 11 open different start pages but log the same event name.
                EventCallBacks.logEvent("HomeMoveToBrowser");
                Home context = this.home;
                message = "https://google.com";
                context.openBrowser(message);
                break;
            }
            case 1: {
                EventCallBacks.logEvent("HomeMoveToWhatsApp");
                Home context = this.home;
                // The target screen is created here and handed to requestStoragePermissions rather
                // than started directly; types 2, 8, 15, 16 and the default work the same way.
                MediaUtilsKt.requestStoragePermissions(context, new Whatsapp());
                break;
            }
            case 2: {
                // Unlike the other screen-opening cases, no event is logged here.
                MediaUtilsKt.requestStoragePermissions(this.home, new Playlists());
                break;
            }
            case 3: {
                EventCallBacks.logEvent("HomeMoveToPrivateVideos");
                Home context = this.home;
                String savedPin = PreferenceStore.getSavedPin(context);
                String emptyString = "";

                PinMode action;
                // An empty saved PIN leads to creating one. Intrinsics.areEqual is null-safe, so a
                // null PIN is unequal to "" and also leads to PIN entry.
                if (Intrinsics.areEqual(savedPin, emptyString)) {
                    action = PinMode.CreatePin;
                } else {
                    action = PinMode.EnterPin;
                }
                context.openPinScreen(action);
                break;
            }
            case 4: {
                HomeBinding binding = this.home.binding;
                // Types 4 and 5 clear the search field and the link field, respectively.
                EditText editText = (EditText) binding.searchInput;
                String title = "";
                editText.setText(title);
                break;
            }
            case 5: {
                HomeBinding binding = this.home.binding;
                EditText editText = (EditText) binding.linkInput;
                String url2 = "";
                editText.setText(url2);
                break;
            }
            case 6: {
                // new Handler() binds to the calling thread's looper, which for a click is the
                // main thread. The clipboard check therefore runs there 200 ms later.
                Handler handler = new Handler();
                Runnable pasteClipboard = new ClipboardChecker(home, 1);
                long delay = 200L;
                handler.postDelayed(pasteClipboard, delay);
                break;
            }
            case 7: {
                // Logs the same event name as type 8, although this path does a link lookup.
                EventCallBacks.logEvent("HomeMoveToDownloads");
                HomeBinding binding = this.home.binding;

                EditText editText = (EditText) binding.linkInput;

                String urlInput = editText.getText().toString();

                boolean networkStatus = NetworkUtils.isConnected(this.home);
                Home homeRef = this.home;
                // Checks run in order: offline, then empty input, then a missing scheme. The first
                // one that fails picks the toast message.
                if (!networkStatus) {
                    Resources resources = homeRef.getResources();
                    message = resources.getString(R.string.ConnectInternet);
                } else if (urlInput.length() == 0) {
                    Resources resources = homeRef.getResources();
                    message = resources.getString(R.string.no_link);
                } else {
                    String https = "https://";
                    String http = "http://";
                    boolean isHttp = StringsKt.startsWith(urlInput, http, true);
                    boolean hasScheme;
                    if (isHttp) {
                        hasScheme = true;
                    } else {
                        hasScheme = StringsKt.startsWith(urlInput, https, true);
                    }

                    if (hasScheme) {
                        this.home.downloadDialog = new Dialog(this.home);
                        this.home.downloadDialog = new Dialog(this.home, R.style.AlertDialog_AppCompat);

                        Dialog dialog;
                        dialog = this.home.downloadDialog;


                        // Android requires window features to be requested before setContentView,
                        // so this call must stay ahead of the layout call below.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog = this.home.downloadDialog;


                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                // A transparent window background lets the dialog layout's own
                                // background show.
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                            }
                        }

                        dialog = this.home.downloadDialog;
                        if (dialog != null) {
                            dialog.setContentView(R.layout.dialog_download_video);
                        }


                        Dialog dialog1 = this.home.downloadDialog;


                        // With cancel disabled, back presses and outside touches don't dismiss the
                        // dialog, which leaves the close view as the way out.
                        boolean cancelable = false;
                        if (dialog1 != null) {
                            dialog1.setCancelable(cancelable);
                        }


                        LinearLayout linearLayout;
                        ImageView imageView;


                        // These lookups run after setContentView, so they can find the layout's
                        // views. Each result is null when the dialog or id is absent, and later
                        // uses check for that.
                        imageView = this.home.downloadDialog != null
                                ? (ImageView) this.home.downloadDialog.findViewById(R.id.close) : null;

                        linearLayout = this.home.downloadDialog != null
                                ? (LinearLayout) this.home.downloadDialog.findViewById(R.id.linkGeneratingLayout) : null;
                        LinearLayout linearLayout1 = this.home.downloadDialog != null
                                ? (LinearLayout) this.home.downloadDialog.findViewById(R.id.qualitiesLayout) : null;
                        RecyclerView recyclerView = this.home.downloadDialog != null
                                ? (RecyclerView) this.home.downloadDialog.findViewById(R.id.recycler) : null;

                        dialog1 = this.home.downloadDialog;
                        if (dialog1 != null) {
                            dialog1.show();
                        }
                        // Counted before the request is built, whether or not a request is
                        // actually sent.
                        EventCallBacks.logEvent("HomeURLDownloadApiHitTotal");
                        DataQualities dataQualities = new DataQualities();
                        Retrofit retrofit = RetrofitProvider.getRetrofit();

                        final Call call;
                        if (retrofit != null) {
                            call = retrofit.create(VideoApi.class).getVideoInfo("Video_Downloader/APIS/AVD.php?url=" + Uri.encode(urlInput));
                            if (call != null) {
                                // The request runs asynchronously. The callback gets the quality
                                // holder, the activity and the three dialog views, any of which
                                // may be null, to use when the response arrives.
                                call.enqueue(new VideoInfoCallback(dataQualities, this.home, linearLayout, linearLayout1, recyclerView, 1));
                            }

                            if (imageView != null) {
                                // The close view receives the pending call through dispatcher type
                                // 6, so closing can act on the request that is in flight.
                                imageView.setOnClickListener(new ClickDispatcher(call, 6, this.home));
                            }
                            Home context = this.home;
                            // A successful start returns here, which skips the toast below.
                            BrowserHelper.onScreenOpened(context);
                            return;
                        }
                        // Without Retrofit no request is sent, but the close view is still wired
                        // (with a null call) and the screen-opened hook still runs.
                        call = null;
                        if (call != null) {
                            call.enqueue(new VideoInfoCallback(dataQualities, this.home, linearLayout, linearLayout1, recyclerView, 1));
                        }

                        if (imageView != null) {
                            imageView.setOnClickListener(new ClickDispatcher(call, 6, this.home));
                        }
                        Home context = this.home;
                        BrowserHelper.onScreenOpened(context);
                        return;
                    } else {
                        Resources resources = homeRef.getResources();
                        message = resources.getString(R.string.incorrect_link);
                    }
                }

                Home context = this.home;
                // Only type 7's three failure paths reach this point.
                MediaUtilsKt.showToast(context, message);
                break;
            }
            case 8: {
                EventCallBacks.logEvent("HomeMoveToDownloads");
                Home context = this.home;
                Downloads downloads = new Downloads();
                MediaUtilsKt.requestStoragePermissions(context, downloads);
                break;
            }
            case 9: {
                EventCallBacks.logEvent("HomeMoveToBrowser");
                Home context = this.home;
                message = "https://m.facebook.com/watch/";
                context.openBrowser(message);
                break;
            }
            case 10: {
                EventCallBacks.logEvent("HomeMoveToBrowser");
                Home context = this.home;
                message = "https://instagram.com/explore/";
                context.openBrowser(message);
                break;
            }
            case 11: {
                EventCallBacks.logEvent("HomeMoveToBrowser");
                Home context = this.home;
                message = "https://www.twitter.com";
                context.openBrowser(message);
                break;
            }
            case 12: {
                EventCallBacks.logEvent("HomeMoveToNews");
                Home context = this.home;
                // Types 12 to 14 share one pattern: when offline, show the ConnectInternet toast
                // and open nothing; when online, start the screen and then run the screen-opened
                // hook.
                if (!NetworkUtils.isConnected(context)) {
                    String connectInternet = context.getString(R.string.ConnectInternet);
                    MediaUtilsKt.showToast(context, connectInternet);
                } else {
                    Class<News> newsActivity = News.class;
                    context.startActivity(new Intent(context, newsActivity));
                    BrowserHelper.onScreenOpened(this.home);
                }
                break;
            }
            case 13: {
                EventCallBacks.logEvent("HomeMoveToTrending");
                Home context = this.home;
                if (!NetworkUtils.isConnected(context)) {
                    String connectInternet = context.getString(R.string.ConnectInternet);
                    MediaUtilsKt.showToast(context, connectInternet);
                } else {
                    Intent intent = new Intent(context, Trending.class);
                    String searchValue = "All";
                    // Trending always opens with the search extra set to "All".
                    intent.putExtra("search", searchValue);
                    context.startActivity(intent);
                    BrowserHelper.onScreenOpened(this.home);
                }
                break;
            }
            case 14: {
                EventCallBacks.logEvent("HomeMoveToMovies");
                Home context = this.home;
                if (!NetworkUtils.isConnected(context)) {
                    String connectInternet = context.getString(R.string.ConnectInternet);
                    MediaUtilsKt.showToast(context, connectInternet);
                } else {
                    Intent intent = new Intent(context, Movies.class);
                    context.startActivity(intent);
                    BrowserHelper.onScreenOpened(this.home);
                }
                break;
            }
            case 15: {
                EventCallBacks.logEvent("HomeMoveToExtract");
                Home context = this.home;
                ExtractAudios extractAudios = new ExtractAudios();
                MediaUtilsKt.requestStoragePermissions(context, extractAudios);
                break;
            }
            case 16: {
                EventCallBacks.logEvent("HomeMoveToTrim");
                Home context = this.home;
                TrimVideos trimVideos = new TrimVideos();
                MediaUtilsKt.requestStoragePermissions(context, trimVideos);
                break;
            }
            default: {
                // Handles type 17 and every unlisted value by opening the merge screen.
                EventCallBacks.logEvent("HomeMoveToMerge");
                Home context = this.home;
                MergeVideos mergeVideos = new MergeVideos();
                MediaUtilsKt.requestStoragePermissions(context, mergeVideos);
                break;
            }
        }
    }
}
