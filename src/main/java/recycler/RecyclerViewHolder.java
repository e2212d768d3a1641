// Hands on to androidx.recyclerview.widget.RecyclerView.ViewHolder. The app's other holder spellings
// (b2.z1_2, app.recycler.RecyclerViewHolder, b2.RecyclerViewHolder) extend this one, as its adapters mix them.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
