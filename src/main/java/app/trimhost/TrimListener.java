package app.trimhost;

/** Host of the trim picker folders: a tapped folder loads its videos (list2.ItemClickListener mode 11). */
public interface TrimListener {
}
