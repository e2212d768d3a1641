package app.ui.list2;

/** DirectoryListener as the host of its folder list. */
public interface DirectoryClickListener extends PlaylistListener {
}
