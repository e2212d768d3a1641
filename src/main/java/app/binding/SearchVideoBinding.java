/*
 * Puts the given layout on the activity and holds its back button, title, web view and download
 * button.
 */
package app.binding;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnevik.video.downloader.R;

/** View binding of activity_search_video_web. */
public final class SearchVideoBinding {
    public final View back;
    public final TextView title;
    public final WebView webView;
    public final ImageView downloadButton;

    public SearchVideoBinding(Activity activity, int layout) {
        // setContentView has to come first because the lookups below search the view tree it
        // installs; before it they would all return null.
        activity.setContentView(layout);
        back = activity.findViewById(R.id.back);
        title = activity.findViewById(R.id.title);
        webView = activity.findViewById(R.id.webView);
        downloadButton = activity.findViewById(R.id.downloadButton);
    }
}
