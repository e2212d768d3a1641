package files

/** The add-tracks row model under this spelling is tracks.FileItem. */
typealias FileItem = tracks.FileItem
