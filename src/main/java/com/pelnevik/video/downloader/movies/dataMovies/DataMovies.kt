/*
 * Wraps a list of Movies entries in one container.
 */
package com.pelnevik.video.downloader.movies.dataMovies

data class DataMovies(val movies: List<Movies>)
