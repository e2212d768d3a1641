package app.selection;

/**
 * Same merge selection as l5.SelectedFiles (the static files list is inherited, not copied).
 */
public final class SelectedFiles extends l5.SelectedFiles {
    private SelectedFiles() {
    }
}
