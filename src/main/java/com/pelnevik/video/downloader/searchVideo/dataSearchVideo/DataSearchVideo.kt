/*
 * Wraps a list of SearchVideos results as one comparable value.
 */
package com.pelnevik.video.downloader.searchVideo.dataSearchVideo

data class DataSearchVideo(
    val results: List<SearchVideos>,
)
