// Hands on to androidx.recyclerview.widget.RecyclerView.Adapter: the common type of the app's adapters
// (list2.ItemClickListener casts its owner to each of them).
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OrientationHelper<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final void notifyChanged() {
        notifyDataSetChanged();
    }
}
