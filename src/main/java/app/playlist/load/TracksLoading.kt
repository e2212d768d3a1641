package app.playlist.load

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The extracted-audios scan as the *TracksCoroutine blocks call it: ExtractedAudiosFragment.startScan (runs on IO). */
internal suspend fun ExtractedAudiosFragment.loadExtractedAudios(): ArrayList<*> =
    suspendCoroutineUninterceptedOrReturn { cont -> ExtractedAudiosFragment.startScan(this, cont) }
