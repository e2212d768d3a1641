package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The adapters' shared row inflation (an R8 outline): null-check the parent, then inflate the
 * layout with the parent's context.
 */
public class ViewInflater {

    public static View inflate(ViewGroup parent, String parentName, int layout, ViewGroup root, boolean attach) {
        if (parent == null) {
            // The message names the parameter in the form of Kotlin's non-null parameter checks.
            throw new NullPointerException("Parameter specified as non-null is null: " + parentName);
        }
        // The parent supplies only the context; root and attach are used as in
        // LayoutInflater.inflate.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
