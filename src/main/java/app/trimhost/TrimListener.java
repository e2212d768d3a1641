package app.trimhost;

/** Host of the trim picker folders: a tapped folder loads its videos (list.ItemClickListener mode 11). */
public interface TrimListener {
}
