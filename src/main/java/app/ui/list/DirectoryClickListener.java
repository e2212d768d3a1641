package app.ui.list;

/** Host of a folder list: a tapped folder loads its files (ItemClickListener mode 1). */
public interface DirectoryClickListener {
}
