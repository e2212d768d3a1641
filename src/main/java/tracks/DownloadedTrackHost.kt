package tracks

/** The track list host under this spelling is app.downloaded.DownloadedTrackHost. */
typealias DownloadedTrackHost = app.downloaded.DownloadedTrackHost
