/*
 * One movie entry with id, thumbnail, title and url strings, held in DataMovies lists.
 */
package com.pelnevik.video.downloader.movies.dataMovies

data class  Movies(val id:String, val thumbnail: String, val title: String, val url: String)
