/*
 * Puts a layout chosen by the caller on the activity and looks up the back button, title, list and
 * progress view by id.
 */
package app.binding;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnevik.video.downloader.R;

/** View binding of the Movies and News screens (activity_movies / activity_news). */
public final class ListBinding {
    public final View back;
    public final TextView title;
    public final RecyclerView recyclerView;
    public final View progressView;

    /**
     * The layout needs all four ids; a missing one leaves its field null instead of failing here.
     */
    public ListBinding(Activity activity, int layout) {
        activity.setContentView(layout);
        back = activity.findViewById(R.id.back);
        title = activity.findViewById(R.id.title);
        recyclerView = activity.findViewById(R.id.recyclerView);
        progressView = activity.findViewById(R.id.progressView);
    }
}
