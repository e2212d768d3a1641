package app.ui.formats;

/**
 * Receives a download request described by five strings, in the caller's order.
 */
public interface DownloadStarter {
    void onDownloadRequested(String str, String str2, String str3, String str4, String str5);
}
