// Hands on to app.ui3.MediaUriChecker under the spelling the status and merged-videos fragments use.
package views;

import android.view.View;

public abstract class MediaUriChecker extends app.ui3.MediaUriChecker {

    /** The first child of parent (not parent itself) holding a view with this id, as findChildViewById. */
    public static View findViewById(View parent, int id) {
        return findChildViewById(parent, id);
    }
}
