package registry;

import java.util.ArrayList;

import app.download.model.InProgressDownload;

/**
 * The downloads started in this process, listed by the Downloads screen's in-progress tab.
 */
public final class DownloadRegistry {
    /**
     * The list lives only as long as the process and is never persisted.
     */
    public static final ArrayList<InProgressDownload> downloads = new ArrayList<>();

    private DownloadRegistry() {
    }
}
