package app.viewholder;

/** Host of the merge picker folders: a tapped folder loads its videos (list2.ItemClickListener mode 5). */
public interface VideosListener {
}
