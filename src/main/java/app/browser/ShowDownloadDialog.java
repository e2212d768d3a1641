/*
 * Opens the quality-picker dialog on the Browser screen and starts the network request that fills
 * it. invokeSuspend builds the dialog and stores it in browser.dialog so the callback can dismiss
 * it later. It then looks up the dialog's views and shows it before the request is sent. The views
 * and an empty DataQualities go to a VideoInfoCallback in browser mode, which later swaps the
 * layouts and fills the list. The same Call is handed to the close button's listener.
 */
package app.browser;

import android.app.Dialog;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;
import app.onboarding.api.RetrofitProvider;
import app.api.VideoApi;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.browser.Browser;
import com.pelnevik.video.downloader.homeScreen.dataQualities.DataQualities;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Coroutine that shows the download dialog for a video: creates the
 * dialog, resolves its views, requests the video's qualities and wires
 * the dialog close button.
 */
public final class ShowDownloadDialog extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Browser browser;
    public final String url;

    public ShowDownloadDialog(Browser browser, String url, Continuation completion) {
        super(2, completion);
        this.browser = browser;
        this.url = url;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ShowDownloadDialog(browser, url, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ShowDownloadDialog)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        Dialog dialog = new Dialog(browser, R.style.AlertDialog_AppCompat);
        // The dialog is stored before it is configured; each following step re-reads the field and
        // checks it for null.
        browser.dialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Dialog dialog2 = browser.dialog;
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        Dialog dialog3 = browser.dialog;
        if (dialog3 != null) {
            dialog3.setContentView(R.layout.dialog_download_video);
        }
        Dialog dialog4 = browser.dialog;
        if (dialog4 != null) {
            // Back presses and outside touches won't close the dialog; the callback dismisses it
            // on errors.
            dialog4.setCancelable(false);
        }
        Dialog dialog5 = browser.dialog;
        ImageView closeButton = dialog5 != null ? (ImageView)dialog5.findViewById(R.id.close) : null;
        Dialog dialog6 = browser.dialog;
        LinearLayout qualitiesLayout = dialog6 != null ? (LinearLayout)dialog6.findViewById(R.id.qualitiesLayout) : null;
        Dialog dialog7 = browser.dialog;
        LinearLayout linkGeneratingLayout = dialog7 != null ? (LinearLayout)dialog7.findViewById(R.id.linkGeneratingLayout) : null;
        Dialog dialog8 = browser.dialog;
        RecyclerView recycler = dialog8 != null ? (RecyclerView)dialog8.findViewById(R.id.recycler) : null;
        Dialog dialog9 = browser.dialog;
        if (dialog9 != null) {
            // Shown before the request is enqueued, so the user sees the dialog while the
            // qualities load.
            dialog9.show();
        }
        // An empty DataQualities (every field at its default), which the callback fills in
        // mode 0.
        DataQualities dataQualities = new DataQualities();
        // Stays null if Retrofit or the API interface is unavailable. In that case no request
        // runs, the callback never fires, and the close button's listener receives null.
        Call call = null;
        Retrofit retrofit = RetrofitProvider.getRetrofit();
        VideoApi videoApi = retrofit != null ? retrofit.create(VideoApi.class) : null;
        if (videoApi != null) {
            // The page URL is encoded as one query value, as the Home link download does.
            call = videoApi.getVideoInfo("Video_Downloader/APIS/AVD.php?url=" + android.net.Uri.encode(url));
        }
        if (call != null) {
            // Mode 0 tells the callback to treat the host as a Browser and to dismiss
            // browser.dialog on errors.
            call.enqueue(new VideoInfoCallback(
                dataQualities,
                browser,
                linkGeneratingLayout,
                qualitiesLayout,
                recycler,
                0
            ));
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(new ClickDispatcher(call, 2, browser));
        }
        return Unit.INSTANCE;
    }
}
