package com.pelnevik.video.downloader.playlists.db;

import androidx.room.Database;

import app.data.StreamLoader;

import androidx.room.RoomDatabase;

import playlists.PlaylistDao;
import playlists.PlaylistEntity;

/**
 * The Room database "PlaylistDatabase" with its one table `playlists` (PlaylistEntity). Room builds
 * DBPlaylist_Impl, which opens the file and hands out the dao. Companion.getInstance(ctx) keeps one
 * instance for the whole app in {@link #instance}.
 */
@Database(entities = {PlaylistEntity.class}, version = 1, exportSchema = false)
public abstract class DBPlaylist extends RoomDatabase {
    public static final StreamLoader Companion = new StreamLoader();
    // volatile, so a thread that reads a non-null value sees a fully built database.
    public static volatile DBPlaylist instance;

    // DBPlaylist_Impl builds this dao once per database instance.
    public abstract PlaylistDao playlistDao();
}
