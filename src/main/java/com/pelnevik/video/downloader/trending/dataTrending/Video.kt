/*
 * Holds one trending video's fields; tags stays a mutable ArrayList despite val.
 */
package com.pelnevik.video.downloader.trending.dataTrending

data class Video(
    val title: String,
    val thumbnail: String,
    val url: String,
    val size: String,
    val source: String,
    val video: String,
    val tags: ArrayList<String>
)
