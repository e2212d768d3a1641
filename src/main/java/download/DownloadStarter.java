package download;

/** The same listener as app.ui.formats.DownloadStarter; start(..) is onDownloadRequested(..) (ClickDispatcher). */
public interface DownloadStarter extends quality.DownloadStarter {
    default void start(String url, String title, String thumbnail, String size, String source) {
        onDownloadRequested(url, title, thumbnail, size, source);
    }
}
