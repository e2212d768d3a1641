// Hands on to androidx.core.app.ShareCompat.IntentBuilder.
package share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ShareCompat;

import java.util.ArrayList;

public final class ShareIntentBuilder {
    private final ShareCompat.IntentBuilder builder;
    /** The intent being built (the caller sets its type here). */
    public final Intent intent;
    /** Streams to share; handed to the builder by getIntent(). */
    public ArrayList<Uri> streams;

    public ShareIntentBuilder(Activity activity) {
        builder = new ShareCompat.IntentBuilder(activity);
        intent = builder.getIntent();
    }

    public Intent getIntent() {
        if (streams != null) {
            for (Uri stream : streams) {
                builder.addStream(stream);
            }
            streams = null;
        }
        return builder.getIntent();
    }
}
