// Hands on to androidx.recyclerview.widget.RecyclerView.Adapter (notifyChanged() is notifyDataSetChanged()).
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.OrientationHelper;

public abstract class RecyclerAdapter<VH extends RecyclerView.ViewHolder> extends OrientationHelper<VH> {
}
