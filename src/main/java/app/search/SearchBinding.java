/*
 * Inflates activity_search_video into the given Activity and keeps its six views as final fields,
 * so the search screen reaches them without repeating the lookups.
 */
package app.search;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnevik.video.downloader.R;

/** View binding of activity_search_video. */
public final class SearchBinding {
    public final View back;
    public final EditText searchInput;
    public final View searchButton;
    public final TextView emptyText;
    public final ProgressBar progressBar;
    public final RecyclerView resultsRecycler;

    public SearchBinding(Activity activity) {
        // The layout must be set first, because the lookups below search the Activity's content
        // view; any id the layout lacks leaves its field null.
        activity.setContentView(R.layout.activity_search_video);
        back = activity.findViewById(R.id.back);
        searchInput = activity.findViewById(R.id.searchInput);
        searchButton = activity.findViewById(R.id.searchButton);
        emptyText = activity.findViewById(R.id.emptyText);
        progressBar = activity.findViewById(R.id.progressBar);
        resultsRecycler = activity.findViewById(R.id.resultsRecycler);
    }
}
