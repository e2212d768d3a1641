/*
 * Holds one news item's id, title, thumbnail and url as immutable strings.
 */
package com.pelnevik.video.downloader.news.dataNews

data class DataNews(
    val id: String,
    val title: String,
    val thumbnail: String,
    val url: String,
)
