package app.viewholder;

/** Host of the picked-videos strip: a removed pick refreshes the lists (list.ItemClickListener mode 4). */
public interface MergeListener {
}
