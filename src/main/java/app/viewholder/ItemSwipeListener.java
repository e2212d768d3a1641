package app.viewholder;

/** VideosToMergeFragment as the host of the picked-videos strip. */
public interface ItemSwipeListener extends MergeListener {
}
