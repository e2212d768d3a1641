/*
 * Handles taps on a playlist card, and its kind is set by which constructor was used, through the
 * order of its arguments. A thumbnail tap on position 0 asks the PlaylistActionListener to add a
 * playlist. On any other position it opens SinglePlaylistTracks with the playlist's id, name and
 * video flag as extras. A menu tap shows the playlist edit menu and routes its items to
 * MenuItemClickHandler with the adapter and the tapped playlist.
 */
package app.playlist;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import app.menu.MenuItemClickHandler;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.singlePlaylistTracks.SinglePlaylistTracks;

import playlists.PlaylistEntity;

// Kind 0 handles a click on the playlist thumbnail, kind 1 opens the playlist's overflow menu.
public final class PlaylistClickListener implements View.OnClickListener {

   public final PlaylistViewHolder holder;
   public final PlaylistAdapter adapter;
   public final int kind;

   public PlaylistClickListener(PlaylistViewHolder holder, PlaylistAdapter adapter) {
      kind = 0;
      this.holder = holder;
      this.adapter = adapter;
   }

   public PlaylistClickListener(PlaylistAdapter adapter, PlaylistViewHolder holder) {
      kind = 1;
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:

            Intrinsics.checkNotNullParameter(this.holder, "$holder");
            Intrinsics.checkNotNullParameter(this.adapter, "this$0");
            // The row is resolved at click time from holder.getPosition(), so it follows any move
            // since binding.
            if (this.holder.getPosition() == 0) {
               ((PlaylistActionListener)this.adapter.listener).onAddPlaylist();
            } else {
               // Started from the adapter's context without FLAG_ACTIVITY_NEW_TASK, so that
               // context needs to be an Activity.
               Intent intent = new Intent(this.adapter.context, SinglePlaylistTracks.class);
               intent.putExtra("primaryKey", ((PlaylistEntity)this.adapter.getItem(this.holder.getPosition())).playlistId);
               intent.putExtra("playlistName", ((PlaylistEntity)this.adapter.getItem(this.holder.getPosition())).playlistName);
               intent.putExtra("isVideo", ((PlaylistEntity)this.adapter.getItem(this.holder.getPosition())).isVideo);
               this.adapter.context.startActivity(intent);
            }
            break;
         default:
            Intrinsics.checkNotNullParameter(this.adapter, "this$0");
            Intrinsics.checkNotNullParameter(this.holder, "$holder");
            Intrinsics.checkNotNull(view);
            Object item = this.adapter.getItem(this.holder.getPosition());
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            PlaylistEntity playlist = (PlaylistEntity)item;
            // Anchored to the tapped menu icon; binding hides that icon at position 0, so the menu
            // opens only for rows past the add card.
            PopupMenu menu = new PopupMenu(this.adapter.context, view);
            menu.inflate(R.menu.playlist_edit_menu);
            menu.setOnMenuItemClickListener(new MenuItemClickHandler(this.adapter, playlist, 3));
            menu.show();
      }
   }
}
