// Hands on to androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback; subclasses set the directions
// in their constructor.
package b2;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TouchCallback extends ItemTouchHelper.SimpleCallback {
    public int cachedMaxScrollSpeed = -1;
    public int dragDirs;
    public int swipeDirs;

    public TouchCallback() {
        super(0, 0);
    }

    @Override
    public int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return dragDirs;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return swipeDirs;
    }
}
