package app.playlist.load

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The extracted-audios scan as the *TracksCoroutine blocks call it: PlaylistFragment.startScan (runs on IO). */
internal suspend fun PlaylistFragment.loadPlaylistTracks(): ArrayList<*> =
    suspendCoroutineUninterceptedOrReturn { cont -> PlaylistFragment.startScan(this, cont) }
