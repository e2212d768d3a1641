package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The adapters' shared row inflation (an R8 outline): null-check the parent, then inflate the
 * layout with the parent's context. ui.ViewInflater, the *.FileNameUtils inflate spellings and
 * j.j_2 are this helper.
 */
public class ViewInflater {

    public static View inflate(ViewGroup parent, String parentName, int layout, ViewGroup root, boolean attach) {
        if (parent == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parentName);
        }
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static View e(ViewGroup parent, String parentName, int layout, ViewGroup root, boolean attach) {
        return inflate(parent, parentName, layout, root, attach);
    }
}
