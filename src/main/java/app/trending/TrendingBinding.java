/*
 * Sets activity_trending as the Activity's content and keeps its back button, progress bar and
 * video pager as final fields.
 */
package app.trending;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import com.pelnevik.video.downloader.R;

/** View binding of activity_trending. */
public final class TrendingBinding {
    public final View back;
    public final ProgressBar progressBar;
    public final ViewPager2 viewPager;

    public TrendingBinding(Activity activity) {
        // This must come before the lookups, which only find views that this layout created.
        activity.setContentView(R.layout.activity_trending);
        back = activity.findViewById(R.id.back);
        progressBar = activity.findViewById(R.id.progressBar);
        viewPager = activity.findViewById(R.id.viewPager);
    }
}
