// Hands on to androidx.recyclerview.widget.RecyclerView.ViewHolder.
package b2;

import android.view.View;

public class RecyclerViewHolder extends recycler.RecyclerViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
