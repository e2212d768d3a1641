package app.viewholder;

/** Host of the merge picker grid: a tapped video is added to the selection (list.ItemClickListener mode 6). */
public interface MergeHost {
}
