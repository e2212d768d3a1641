// Hands on to androidx.viewbinding.ViewBindings (R8 name; g is findChildViewById).
package fb;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class a_2 {
    public static View g(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
