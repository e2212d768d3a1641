// Hands on to androidx.recyclerview.widget.ListAdapter; subclasses take the RecyclerView itself as the
// parent of a new holder.
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListAdapterBase extends ListAdapter<Object, RecyclerViewHolder> {
    public ListAdapterBase(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    public abstract RecyclerViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
