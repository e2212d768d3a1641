/*
 * Holds one search result's thumbnail, title and url as immutable strings.
 */
package com.pelnevik.video.downloader.searchVideo.dataSearchVideo

data class SearchVideos(
    val thumbnail: String,
    val title: String,
    val url: String
)
