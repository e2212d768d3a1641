/*
 * Handles the reply to the video-info request and drives the download dialog from it, for either
 * the Browser screen (mode 0) or the Home screen. A cancelled or failed call, an unsuccessful
 * reply, a reply with no MP4 entry or an empty result each end with a toast and the host's dialog
 * dismissed. On success, the MP4 entries are copied into the caller's DataQualities, the loading
 * layout is hidden and the qualities layout shown, and a MultiTypeAdapter is set on the
 * RecyclerView. The mode decides which class the host is cast to and whether analytics events are
 * logged.
 */
package app.browser;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.convert.MediaUtilsKt;
import app.events.EventCallBacks;
import kotlin.text.StringsKt;
import app.ui.VideoHostScreen;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.browser.Browser;
import com.pelnevik.video.downloader.homeScreen.Home;
import com.pelnevik.video.downloader.homeScreen.dataQualities.Data;
import com.pelnevik.video.downloader.homeScreen.dataQualities.DataQualities;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the video-quality request, shared by the browser
 * (mode 0) and the home screen (any other mode). It collects the MP4
 * qualities into {@link DataQualities} and shows them in the dialog's
 * RecyclerView, or shows an error toast and closes the dialog.
 */
public final class VideoInfoCallback implements Callback {

    /**
     * Browser mode; any other value means Home, and only the Home flow logs analytics events.
     */
    private static final int MODE_BROWSER = 0;

    public final int mode;
    public final VideoHostScreen host;
    public final DataQualities qualities;
    public final RecyclerView recycler;
    public final LinearLayout loadingLayout;
    public final LinearLayout qualitiesLayout;

    public VideoInfoCallback(
        DataQualities qualities,
        VideoHostScreen host,
        LinearLayout generatingLayout,
        LinearLayout qualitiesLayout,
        RecyclerView recycler,
        int mode
    ) {
        this.mode = mode;
        this.host = host;
        this.qualities = qualities;
        this.loadingLayout = generatingLayout;
        this.qualitiesLayout = qualitiesLayout;
        this.recycler = recycler;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        String errorMessage;
        // Cancellation is recognized from the Throwable's text: an exact IOException Canceled
        // message or either socket-closed phrase. Every other failure is reported as a timeout.
        if (!t.toString().equals("java.io.IOException: Canceled")
            && !StringsKt.contains(t.toString(), "Socket closed", false)
            && !StringsKt.contains(t.toString(), "Socket is closed", false)) {
            if (mode != MODE_BROWSER) {
                EventCallBacks.logEvent("HomeURLDownloadResponseTimeOut");
            }
            errorMessage = host.getResources().getString(R.string.TimeOut);
        } else {
            if (mode != MODE_BROWSER) {
                EventCallBacks.logEvent("HomeURLDownloadCancelledByUser");
            }
            errorMessage = host.getResources().getString(R.string.cancelled);
        }

        MediaUtilsKt.showToast(host, errorMessage);

        // The host is cast by mode, so mode 0 needs a Browser and any other value a Home, or the
        // cast throws ClassCastException.
        Dialog dialog = mode == MODE_BROWSER ? ((Browser) host).dialog : ((Home) host).downloadDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful() && response.body() != null) {
            if (mode != MODE_BROWSER) {
                EventCallBacks.logEvent("HomeURLDownloadApiResponseSuccessful");
            }
            // Only the home flow tolerates a missing DataQualities
            if (mode == MODE_BROWSER || qualities != null) {
                // String.valueOf turns a null title, thumbnail or source into the text null
                // instead of failing.
                qualities.setTitle(String.valueOf(((DataQualities)response.body()).getTitle()));
                qualities.setThumbnail(String.valueOf(((DataQualities)response.body()).getThumbnail()));
                qualities.setSource(String.valueOf(((DataQualities)response.body()).getSource()));
            }

            ArrayList dataList = ((DataQualities)response.body()).getData();
            boolean mp4Found = false;
            int i = 0;
            // Walks the reply's entries in order and copies only those whose type equals mp4
            // exactly, so entries typed MP4 or webm are skipped.
            for (int count = dataList.size(); i < count; ++i) {
                ArrayList itemList = ((DataQualities)response.body()).getData();
                if (((Data)itemList.get(i)).getType().equals("mp4")) {
                    Log.d("VideoInfoCallback", "onResponse: ");
                    ArrayList target = qualities != null ? qualities.getData() : null;
                    if (target != null) {
                        // A new Data is built from the entry's url, quality, size and type and
                        // appended to the caller's DataQualities, which the adapter later reads.
                        target.add(new Data(
                            ((DataQualities)response.body()).getData().get(i).getUrl(),
                            ((DataQualities)response.body()).getData().get(i).getQuality(),
                            ((DataQualities)response.body()).getData().get(i).getSize(),
                            ((DataQualities)response.body()).getData().get(i).getType()
                        ));
                    }
                    Log.d("VideoInfoCallback", "onResponse: " + (qualities != null ? qualities.getTitle() : null)
                        + (qualities != null ? qualities.getThumbnail() : null));
                    ArrayList sizeList = qualities != null ? qualities.getData() : null;
                    Log.d("VideoInfoCallback", "onResponse: " + (sizeList != null ? Integer.valueOf(sizeList.size()) : null));
                    mp4Found = true;
                }
                // Gives up once the last entry is passed without any MP4 found
                if (!mp4Found && i == count - 1) {
                    String errorMessage = host.getResources().getString(R.string.format_not_support);
                    MediaUtilsKt.showToast(host, errorMessage);

                    Dialog dialog = mode == MODE_BROWSER ? ((Browser) host).dialog : ((Home) host).downloadDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            }

            // Reached only when the loop found an MP4 or the list was empty; the layouts are
            // swapped before the result size is checked.
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
            if (qualitiesLayout != null) {
                qualitiesLayout.setVisibility(View.VISIBLE);
            }

            ArrayList finalList = qualities != null ? qualities.getData() : null;
            if (finalList.size() > 0) {
                if (recycler != null) {
                    // A vertical LinearLayoutManager is set before the adapter. Without a
                    // recycler, the method returns with the qualities layout already visible but
                    // no list.
                    recycler.setLayoutManager(new LinearLayoutManager(host));
                }
                if (recycler == null) {
                    return;
                }
                if (mode == MODE_BROWSER) {
                    Browser browser = (Browser) host;
                    recycler.setAdapter(new MultiTypeAdapter(browser, qualities, browser));
                } else {
                    Home home = (Home) host;
                    recycler.setAdapter(new MultiTypeAdapter(home, qualities, home));
                }
            } else {
                // An empty result here, such as a reply whose data list was empty, closes the
                // dialog before the PrivateVideo toast.
                Dialog dialog = mode == MODE_BROWSER ? ((Browser) host).dialog : ((Home) host).downloadDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                String errorMessage = host.getResources().getString(R.string.PrivateVideo);
                MediaUtilsKt.showToast(host, errorMessage);
            }
        } else {
            // A non-2xx status or a missing body lands here and gets the same PrivateVideo message
            // as an empty result.
            if (mode != MODE_BROWSER) {
                EventCallBacks.logEvent("HomeURLDownloadApiResponseFailed");
            }
            String errorMessage = host.getResources().getString(R.string.PrivateVideo);
            MediaUtilsKt.showToast(host, errorMessage);

            Dialog dialog = mode == MODE_BROWSER ? ((Browser) host).dialog : ((Home) host).downloadDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
