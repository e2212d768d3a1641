package app.detect;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;

import kotlin.jvm.internal.Ref;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.browser.Browser;
import com.pelnevik.video.downloader.browser.WebPageSupport;
import com.pelnevik.video.downloader.searchVideo.SearchVideoWeb;

/**
 * UI-thread steps posted from elsewhere; kind picks the role and the meaning of first, second
 * and third.
 * 3: the browser's WebView requested a video (Activity Browser, WebView, ref holding the url):
 * remember it for the download button and show the red download icon. A url with a frag(N)
 * segment is a fragmented stream: it is kept with FRAGMENT in place of the segment, for the
 * chunked download to number.
 * 6: the same on the search-result web screen (Activity SearchVideoWeb, WebView, ref).
 * 2 and 4: two seconds after a wrong PIN (TextView prompt, Boarding or Home, PinView): the
 * prompt is restored and the entered digits cleared.
 */
public class VideoDetectRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public VideoDetectRunnable(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                Browser browser = (Browser) first;
                WebView webView = (WebView) second;
                // String.valueOf turns a null element into the text "null" instead of throwing.
                String url = String.valueOf(((Ref.ObjectRef) third).element);
                // matches needs the whole url to fit, hence the .* at both ends. For example,
                // a/frag(12)/b.ts counts as chunked.
                boolean chunked = url.matches(".*frag\\(\\d+\\).*");
                browser.chunked = chunked;
                // Only the first frag(N) is replaced: a/frag(3)/b becomes a/FRAGMENT/b.
                browser.videoUrl = chunked ? url.replaceFirst("frag\\(\\d+\\)", "FRAGMENT") : url;
                // The title names the file: a page without one yet gives "", a "/" in it no folder.
                browser.title = WebPageSupport.fileTitle(webView.getTitle());
                ((ImageView) browser.binding.downloadIcon).setImageResource(R.drawable.icon_web_download_red);
                break;
            }
            case 6: {
                SearchVideoWeb searchVideoWeb = (SearchVideoWeb) first;
                searchVideoWeb.pendingVideoUrl = String.valueOf(((Ref.ObjectRef) third).element);
                // The title comes from the launching intent's videoTitle extra, not from the page.
                // It is null when the extra is absent.
                searchVideoWeb.pendingVideoTitle = searchVideoWeb.getIntent().getStringExtra("videoTitle");
                searchVideoWeb.binding.downloadButton.setImageResource(R.drawable.icon_web_download_red);
                break;
            }
            // Every kind other than 3 and 6 lands here, not only 2 and 4.
            default: {
                TextView pinText = (TextView) first;
                EditText pinView = (EditText) third;
                pinText.setText(((Activity) second).getString(R.string.label_enter_pin));
                // The prompt's colour is reset to the PinView's current text colour.
                pinText.setTextColor(pinView.getCurrentTextColor());
                pinView.setText("");
                break;
            }
        }
    }
}
