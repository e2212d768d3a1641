// Hands on to androidx.recyclerview.widget.RecyclerView.ViewHolder (through b2.z1_2, as MultiListAdapter
// returns these holders too).
package app.recycler;

import android.view.View;

public class RecyclerViewHolder extends b2.z1_2 {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
