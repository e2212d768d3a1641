package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

/** What the generated view bindings share: inflating their layout and finding each required child. */
public final class RequiredViews {

    private RequiredViews() {
    }

    /** The layout inflated without a parent, then added to parent when attachToParent. */
    public static View inflate(LayoutInflater inflater, int layout, ViewGroup parent, boolean attachToParent) {
        // A non-null parent still supplies the layout params even though attach is false.
        View view = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(view);
        }
        return view;
    }

    /** Finds a required child, naming the missing id in the exception as generated bindings do. */
    public static <T extends View> T need(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
