package quality;

/** The same listener as app.ui.formats.DownloadStarter, under the name MultiTypeAdapter uses. */
public interface DownloadStarter extends app.ui.formats.DownloadStarter {
}
