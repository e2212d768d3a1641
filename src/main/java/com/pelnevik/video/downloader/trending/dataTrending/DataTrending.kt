/*
 * Wraps a list of Video entries as one comparable value.
 */
package com.pelnevik.video.downloader.trending.dataTrending

data class DataTrending(
    val videos: List<Video>,
)
