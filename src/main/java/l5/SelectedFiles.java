package l5;

import java.io.File;
import java.util.ArrayList;

/**
 * The videos picked for merging, shared by the merge screen's lists and the merge dialog.
 * selection.SelectedFiles and app.selection.SelectedFiles reach the same list.
 */
public class SelectedFiles {
    public static final ArrayList<File> files = new ArrayList<>();
}
