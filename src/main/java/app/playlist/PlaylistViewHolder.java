/*
 * Resolves the three card views once per inflated row, so that PlaylistAdapter's binding and
 * PlaylistClickListener reuse them on every rebind.
 */
package app.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;

/**
 * Holds the title, thumbnail and menu views of a playlist card.
 */
public final class PlaylistViewHolder extends RecyclerView.ViewHolder {

   public final ImageView thumbnailView;
   public final TextView titleView;
   public final ImageView menuView;

   public PlaylistViewHolder(View view) {
      super(view);
      // Each lookup throws NullPointerException if the inflated layout lacks the id, so the holder
      // fits only a layout holding playlistTitle, playlistThumbnail and menu.
      View found = view.findViewById(R.id.playlistTitle);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.titleView = (TextView)found;
      found = view.findViewById(R.id.playlistThumbnail);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.thumbnailView = (ImageView)found;
      found = view.findViewById(R.id.menu);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.menuView = (ImageView)found;
   }
}
