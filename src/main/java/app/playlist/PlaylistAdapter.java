/*
 * Backs a RecyclerView with one of two lists, chosen by constructor: playlist cards compared by
 * PlaylistDiffCallback, or a playlist's downloaded tracks compared by DownloadedDiffCallback. kind
 * fixes the row layout, the holder type and the casts applied to each item and to listener during
 * binding. Binding attaches click listeners that read rows back through getItem and reach the
 * screen through listener. For a track whose file no longer exists, binding launches
 * CollectTracksCoroutine on the screen's lifecycle scope.
 */
package app.playlist;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.convert.MediaUtilsKt;

import app.singleplaylist.CollectTracksCoroutine;

import androidx.recyclerview.widget.ListAdapter;
import com.bumptech.glide.RequestBuilder;

import app.downloaded.DownloadedClickListener;
import app.downloaded.DownloadedDiffCallback;
import app.downloaded.DownloadedTrackHost;
import app.downloaded.DownloadedViewHolder;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.singlePlaylistTracks.SinglePlaylistTracks;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

import views.ViewInflater;

import playlists.PlaylistEntity;
import playlists.PlaylistItem;

import com.bumptech.glide.Glide;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import android.graphics.drawable.Drawable;
import androidx.lifecycle.LifecycleOwnerKt;
import android.view.ViewGroup;

/*
 * Kind 0 lists playlist cards, with the add-playlist card at position 0.
 * Kind 1 lists the downloaded tracks of a playlist.
 */
public final class PlaylistAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

   /**
    * 0 for playlist cards, 1 for tracks; viewType is ignored, so all rows of one adapter share a
    * single layout.
    */
   public final int kind;
   public final Context context;
   /**
    * A PlaylistActionListener for kind 0 or a DownloadedTrackHost for kind 1, cast back by the
    * binding code and by the click listeners.
    */
   public final Object listener;

   /**
    * Only edit is null-checked here; context is stored unchecked.
    */
   public PlaylistAdapter(Context context, PlaylistActionListener edit) {
      super(PlaylistDiffCallback.INSTANCE);
      kind = 0;
      Intrinsics.checkNotNullParameter(edit, "edit");
      this.context = context;
      this.listener = edit;
   }

   public PlaylistAdapter(Context context, DownloadedTrackHost exist) {
      super(DownloadedDiffCallback.INSTANCE);
      kind = 1;
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(exist, "exist");
      this.context = context;
      listener = exist;
   }

   /** The row at position; public, as the click listeners read it. */
   @Override
   public final Object getItem(int position) {
      return super.getItem(position);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view;
      switch (this.kind) {
         case 0:
            view = ViewInflater.inflate(parent, "parent", R.layout.playlist_audio_video_sample, parent, false);
            Intrinsics.checkNotNull(view);
            return new PlaylistViewHolder(view);
         default:
            view = ViewInflater.inflate(parent, "parent", R.layout.downloaded_video_sample, parent, false);
            Intrinsics.checkNotNull(view);
            return new DownloadedViewHolder(view);
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      switch (this.kind) {
         case 0:
         PlaylistViewHolder holder = (PlaylistViewHolder)viewHolder;

         // Item 0 is read as a PlaylistEntity too, so the submitted list must hold an entity in
         // the add card's slot; rows are looked up through holder.getPosition() rather than the
         // position argument.
         Log.d("PlaylistAdapter", String.valueOf(((PlaylistEntity)this.getItem(holder.getPosition())).playlistId));

         // The add card hides its menu and has no title.
         if(holder.getPosition() == 0) {
            holder.menuView.setVisibility(View.GONE);
            holder.titleView.setText("");
            Glide.with(this.context).load(R.drawable.add_playlist).into(holder.thumbnailView);
         } else {
            holder.menuView.setVisibility(View.VISIBLE);
            Glide.with(this.context).load(((PlaylistEntity)this.getItem(holder.getPosition())).playlistThumbnail).into(holder.thumbnailView);
            String name = ((PlaylistEntity)this.getItem(holder.getPosition())).playlistName;
            holder.titleView.setText(name);
         }

         // Argument order picks the listener kind: holder first handles thumbnail taps, adapter
         // first opens the menu; each bind replaces the listeners a recycled holder carried.
         holder.thumbnailView.setOnClickListener(new PlaylistClickListener(holder, this));
         holder.menuView.setOnClickListener(new PlaylistClickListener(this, holder));
         break;
         default:

            RequestBuilder<Drawable> request;

            DownloadedViewHolder trackHolder = (DownloadedViewHolder)viewHolder;

            // A track whose file is gone shows its name, duration and size without a thumbnail,
            // and its path is handed to CollectTracksCoroutine on the screen.
            if(!(new File(((PlaylistItem)this.getItem(trackHolder.getPosition())).path)).exists()) {
               DownloadedTrackHost host = (DownloadedTrackHost)this.listener;
               String path = ((PlaylistItem)this.getItem(trackHolder.getPosition())).path;
               // Loading a null model clears any image the recycled holder still shows from its
               // previous row.
               Glide.with(this.context).load((String) null).into(trackHolder.thumbnailView);
               trackHolder.nameView.setText(new File(path).getName());
               trackHolder.durationView.setText(MediaUtilsKt.formatDuration(((PlaylistItem)this.getItem(trackHolder.getPosition())).duration));
               trackHolder.sizeView.setText(((PlaylistItem)this.getItem(trackHolder.getPosition())).size);
               // The cast requires the DownloadedTrackHost given to the constructor to be a
               // SinglePlaylistTracks; any other host throws ClassCastException here.
               SinglePlaylistTracks tracks = (SinglePlaylistTracks)host;
               // The job is bound to the screen's lifecycle scope and is cancelled when that
               // lifecycle is destroyed; every bind of a missing file launches another one.
               Intrinsics.checkNotNullParameter(path, "path");
               // starts CollectTracksCoroutine for the missing file on the screen's scope
               BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tracks), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectTracksCoroutine(tracks, path, null));
            } else {
               // Paths ending in .mp3, .wav or .aac load the embedded audio cover with default
               // options. All other paths load the file itself as a thumbnail.
               request = (!StringsKt.endsWith(((PlaylistItem)this.getItem(trackHolder.getPosition())).path, ".mp3", false) && !StringsKt.endsWith(((PlaylistItem)this.getItem(trackHolder.getPosition())).path, ".wav", false) && !StringsKt.endsWith(((PlaylistItem)this.getItem(trackHolder.getPosition())).path, ".aac", false) ? Glide.with(this.context).load(((PlaylistItem)this.getItem(trackHolder.getPosition())).path) : Glide.with(this.context).load(MediaUtilsKt.getAudioCover(this.context, ((PlaylistItem)this.getItem(trackHolder.getPosition())).path)).diskCacheStrategy(DiskCacheStrategy.NONE));
               // The extension checks are case-sensitive, so "song.MP3" takes the file-thumbnail
               // path; the audio cover bypasses Glide's disk cache.
               request.into(trackHolder.thumbnailView);

               // The row gets DownloadedClickListener with 0 and the menu icon gets it with 1;
               // both are set only on this branch, where the file exists.
               DownloadedClickListener itemClick = new DownloadedClickListener(this,  trackHolder,  0);
               trackHolder.itemView.setOnClickListener(itemClick);

               String name = (new File(((PlaylistItem)this.getItem(trackHolder.getPosition())).path)).getName();
               trackHolder.nameView.setText(name);

               String text = MediaUtilsKt.formatDuration(((PlaylistItem)this.getItem(trackHolder.getPosition())).duration);

               trackHolder.durationView.setText(text);

               // size is already text and is shown as stored, with no formatting.
               text = ((PlaylistItem)this.getItem(trackHolder.getPosition())).size;
               trackHolder.sizeView.setText(text);


               DownloadedClickListener menuClick = new DownloadedClickListener(this,  trackHolder,  1);
               trackHolder.menuView.setOnClickListener(menuClick);

            }
      }
   }
}
