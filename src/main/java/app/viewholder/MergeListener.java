package app.viewholder;

/** Host of the picked-videos strip: a removed pick refreshes the lists (list2.ItemClickListener mode 4). */
public interface MergeListener {
}
