/*
 * Sets activity_home as the given activity's content and keeps its search box, link box and paste
 * button for the activity to use.
 */
package databinding;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.pelnevik.video.downloader.R;

/** View binding of activity_home. */
public final class HomeBinding {
    public final EditText searchInput;
    public final EditText linkInput;
    public final View pasteButton;

    public HomeBinding(Activity activity) {
        // The layout is set first because findViewById below can only find views once the content
        // exists.
        activity.setContentView(R.layout.activity_home);
        searchInput = activity.findViewById(R.id.searchInput);
        linkInput = activity.findViewById(R.id.linkInput);
        pasteButton = activity.findViewById(R.id.pasteButton);
    }
}
