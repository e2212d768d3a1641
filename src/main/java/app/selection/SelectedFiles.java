package app.selection;

import java.io.File;
import java.util.ArrayList;

/**
 * The videos picked for merging, shared by the merge screen's lists and the merge dialog.
 */
public class SelectedFiles {
    /**
     * Static, so the picks outlive any one screen; ArrayList is not synchronized.
     */
    public static final ArrayList<File> files = new ArrayList<>();
}
