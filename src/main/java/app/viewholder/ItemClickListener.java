package app.viewholder;

/** VideosToMergeFragment as the host of the video grid. */
public interface ItemClickListener extends MergeHost {
}
