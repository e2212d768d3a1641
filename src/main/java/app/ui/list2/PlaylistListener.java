package app.ui.list2;

/** Host of the extract picker folders: a tapped folder loads its videos (ItemClickListener mode 1). */
public interface PlaylistListener {
}
