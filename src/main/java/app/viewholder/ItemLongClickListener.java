package app.viewholder;

/** VideosToMergeFragment as the host of the folder list. */
public interface ItemLongClickListener extends VideosListener {
}
