package app.playlist;

import playlists.PlaylistEntity;

/**
 * Receives the actions of the playlist cards shown by {@link PlaylistAdapter}.
 */
public interface PlaylistActionListener {

   /**
    * Called for the add card at position 0.
    */
   void onAddPlaylist();

   void onPlaylistEdit(PlaylistEntity playlist);

   void onPlaylistDelete(PlaylistEntity playlist);
}
