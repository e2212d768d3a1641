// Hands on to androidx.recyclerview.widget.RecyclerView.Adapter; the app's subclasses take the
// RecyclerView itself as the parent of a new holder.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import b2.ItemNotifier;

public abstract class RecyclerAdapter extends adapters.RecyclerAdapter<RecyclerViewHolder> {
    public final ItemNotifier observable = new ItemNotifier(this);

    public abstract RecyclerViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
