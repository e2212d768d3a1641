/*
 * Tells ListAdapter whether two playlist rows are the same playlist, by playlistId, and whether a
 * row changed, by PlaylistEntity equality; both casts fail for any other item type.
 */
package app.playlist;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import playlists.PlaylistEntity;

/**
 * Compares playlist rows by id and by full content.
 */
public final class PlaylistDiffCallback extends DiffUtil.ItemCallback<Object> {

   public static final PlaylistDiffCallback INSTANCE = new PlaylistDiffCallback();

   @Override
   public final boolean areItemsTheSame(Object oldItem, Object newItem) {
      PlaylistEntity oldPlaylist = (PlaylistEntity)oldItem;
      PlaylistEntity newPlaylist = (PlaylistEntity)newItem;
      // Intrinsics.areEqual is null-safe, so two rows with null ids count as the same item.
      return Intrinsics.areEqual(oldPlaylist.playlistId, newPlaylist.playlistId);
   }

   @Override
   public final boolean areContentsTheSame(Object oldItem, Object newItem) {
      PlaylistEntity oldPlaylist = (PlaylistEntity)oldItem;
      PlaylistEntity newPlaylist = (PlaylistEntity)newItem;
      return Intrinsics.areEqual(oldPlaylist, newPlaylist);
   }

}
