/*
 * Callback receiving the five strings that describe a download request.
 */
package app.ui.formats;

public interface DownloadStarter {
    void onDownloadRequested(String url, String title, String thumbnail, String size, String source);
}
