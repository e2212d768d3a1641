// Hands on to androidx.recyclerview.widget.DiffUtil.ItemCallback.
package app.recycler;

import androidx.recyclerview.widget.DiffUtil;

public abstract class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
}
