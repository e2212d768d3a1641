package app.viewholder;

/** Host of the merge picker grid: a tapped video is added to the selection (list2.ItemClickListener mode 6). */
public interface MergeHost {
}
