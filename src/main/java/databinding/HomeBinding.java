package databinding;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.pelnevik.video.downloader.R;

/** View binding of activity_home; urlEditText is the link box (linkInput). */
public final class HomeBinding {
    public final EditText searchInput;
    public final EditText linkInput;
    public final EditText urlEditText;
    public final View pasteButton;

    public HomeBinding(Activity activity) {
        activity.setContentView(R.layout.activity_home);
        searchInput = activity.findViewById(R.id.searchInput);
        linkInput = activity.findViewById(R.id.linkInput);
        urlEditText = linkInput;
        pasteButton = activity.findViewById(R.id.pasteButton);
    }
}
