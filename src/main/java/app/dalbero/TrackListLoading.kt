package app.dalbero

import coroutines.ContinuationHandle
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import video.model.DalbeRoData

/** The merged-files scan as the TrackList* blocks call it: DalbeRoFragment.loadMergedFiles (runs on IO). */
internal suspend fun DalbeRoFragment.loadVideos(): ArrayList<DalbeRoData> =
    suspendCoroutineUninterceptedOrReturn { cont -> DalbeRoFragment.loadMergedFiles(this, ContinuationHandle.of(cont)) }
