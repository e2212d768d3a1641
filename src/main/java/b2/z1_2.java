// Hands on to androidx.recyclerview.widget.RecyclerView.ViewHolder (R8 name; a is itemView, c() getAdapterPosition()).
package b2;

import android.view.View;

public class z1_2 extends recycler.RecyclerViewHolder {
    public final View a;

    public z1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    public final int c() {
        return getAdapterPosition();
    }
}
