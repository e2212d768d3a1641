// Hands on to androidx.recyclerview.widget.RecyclerView.Adapter (R8 names: a() getItemCount, b(i) getItemId,
// f(h,i) onBindViewHolder, g(parent,type) onCreateViewHolder, d() notifyDataSetChanged).
package b2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.OrientationHelper;

public abstract class y0_2 extends OrientationHelper<z1_2> {
    public abstract int a();

    public long b(int position) {
        return RecyclerView.NO_ID;
    }

    public abstract void f(z1_2 holder, int position);

    public abstract z1_2 g(RecyclerView parent, int viewType);

    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final long getItemId(int position) {
        return b(position);
    }

    @Override
    public final void onBindViewHolder(z1_2 holder, int position) {
        f(holder, position);
    }

    @Override
    public final z1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g((RecyclerView) parent, viewType);
    }
}
