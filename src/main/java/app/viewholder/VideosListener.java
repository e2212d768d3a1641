package app.viewholder;

/** Host of the merge picker folders: a tapped folder loads its videos (list.ItemClickListener mode 5). */
public interface VideosListener {
}
