package app.dalbero

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import video.model.DalbeRoData

/**
 * The merged-files scan as the TrackList* blocks call it: DalbeRoFragment.loadMergedFiles (runs on IO).
 * The continuation goes intercepted, so the caller resumes on its own (main) dispatcher and may touch views.
 */
internal suspend fun DalbeRoFragment.loadVideos(): ArrayList<DalbeRoData> =
    suspendCoroutineUninterceptedOrReturn { cont -> DalbeRoFragment.loadMergedFiles(this, cont.intercepted()) }
