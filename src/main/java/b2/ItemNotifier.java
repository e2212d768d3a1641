// Hands on to an adapter's own notify calls (RecyclerView.AdapterDataObservable in the R8 build).
package b2;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemNotifier {
    private final RecyclerView.Adapter<?> adapter;

    public ItemNotifier(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    public void notifyItemRangeChanged(int positionStart, Object payload, int itemCount) {
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }
}
