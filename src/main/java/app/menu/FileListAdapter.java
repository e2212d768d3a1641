/*
 * Drives one RecyclerView list whose item type, row holder and bindings are fixed by the mode
 * passed to the constructor: 0 shows DownloadedFileData, 1 AudioFileItem, 2 DalbeRoData, 3
 * TrimmedVideosData, and any other mode a grid of plain File objects. onCreateViewHolder and
 * onBindViewHolder switch on that same mode, so each cast made while binding holds only because
 * creation built the matching holder. Thumbnails go through Glide into each row's ImageView, and
 * click listeners receive this adapter plus the row's item or position. setItems replaces the
 * whole list and redraws every row.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;
import app.convert.MediaUtilsKt;
import app.convert.PathCallback;
import app.download.model.DownloadedFileData;
import app.status.ImageClickListener;
import app.status.ImageGridHolder;
import app.trim.TrimmedVideosData;
import app.ui.list.ItemClickListener;

import audio.AudioFileItem;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;
import com.bumptech.glide.RequestBuilder;


import views.ViewInflater;

import java.io.File;
import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.text.StringsKt;

import video.model.DalbeRoData;

public final class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Raw list whose element type depends on mode; the constructor and setItems store the
     * reference they are given without copying it, so the adapter reads whichever list it received
     * last.
     */
    public ArrayList items;
    public final PathCallback deleteListener;
    /**
     * Fixed for the adapter's life; every method switches on it to pick item type, holder type and
     * bindings.
     */
    public final int mode;

    public FileListAdapter(Context context, ArrayList items, PathCallback deleteListener, int mode) {
        super();
        this.mode = mode;
        // Every branch stores the same three values, and mode 4 differs only in the name its null
        // check reports for the list. A null list or listener throws before any field is set.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(items, "list");
                Intrinsics.checkNotNullParameter(deleteListener, "delete");
                this.context = context;
                this.items = items;
                this.deleteListener = deleteListener;
                break;
            case 1:
                Intrinsics.checkNotNullParameter(items, "list");
                Intrinsics.checkNotNullParameter(deleteListener, "delete");
                this.context = context;
                this.items = items;
                this.deleteListener = deleteListener;
                break;
            case 2:
                Intrinsics.checkNotNullParameter(items, "list");
                Intrinsics.checkNotNullParameter(deleteListener, "delete");
                this.context = context;
                this.items = items;
                this.deleteListener = deleteListener;
                break;
            case 3:
                Intrinsics.checkNotNullParameter(items, "list");
                Intrinsics.checkNotNullParameter(deleteListener, "delete");
                this.context = context;
                this.items = items;
                this.deleteListener = deleteListener;
                break;
            case 4:
                Intrinsics.checkNotNullParameter(items, "statusList");
                Intrinsics.checkNotNullParameter(deleteListener, "delete");
                this.context = context;
                this.items = items;
                this.deleteListener = deleteListener;
                break;
            default:
                Intrinsics.checkNotNullParameter(items, "list");
                Intrinsics.checkNotNullParameter(deleteListener, "delete");
                this.context = context;
                this.items = items;
                this.deleteListener = deleteListener;
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // Every mode returns the list size, so an empty list shows no rows and the count follows
        // whatever list setItems installed last.
        switch (mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only the cover-art requests below apply this no-disk-cache setting; requests that load a
        // file path directly keep Glide's default caching.
        final DiskCacheStrategy thumbnailOption = DiskCacheStrategy.NONE;
        switch (mode) {
            case 0:
                // This cast and the item cast below rely on mode 0: onCreateViewHolder built an
                // app.menu.VideoViewHolder, and the list must hold DownloadedFileData, or a
                // ClassCastException is thrown.
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                Object obj = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                final DownloadedFileData downloadedFileData = (DownloadedFileData) obj;
                File file = downloadedFileData.path;
                String name = file.getName();
                videoViewHolder.title.setText(name);
                // Only mode 0 formats the duration here from the stored value; the size string is
                // shown as stored.
                String formatDuration = MediaUtilsKt.formatDuration(downloadedFileData.duration);
                videoViewHolder.duration.setText(formatDuration);
                videoViewHolder.size.setText(downloadedFileData.size);
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                // Audio is told by the extension, so a folder or name that merely contains mp3
                // still gets a frame.
                boolean isMp3 = StringsKt.endsWith(absolutePath, ".mp3", false);
                ImageView imageView = videoViewHolder.thumbnail;
                // audio files show their cover art, everything else is loaded from the file itself
                if (!isMp3) {
                    String absolutePath2 = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
                    // All three extension tests are case-sensitive: clip.wav and clip.aac load
                    // cover art as mp3 does, but CLIP.MP3 or song.m4a fall through and are loaded
                    // by path.
                    if (!StringsKt.endsWith(absolutePath2, ".wav", false)) {
                        String absolutePath3 = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath3, "getAbsolutePath(...)");
                        if (StringsKt.endsWith(absolutePath3, ".aac", false)) {
                            RequestBuilder coverRequest = com.bumptech.glide.Glide.with(this.context).load(MediaUtilsKt.getAudioCover(this.context, file.getAbsolutePath())).diskCacheStrategy(thumbnailOption);
                            coverRequest.into(imageView);
                        } else {
                            // Any other extension, video files included, is handed to Glide as a
                            // plain file path.
                            RequestBuilder pathRequest = com.bumptech.glide.Glide.with(this.context).load(file.getAbsolutePath());
                            pathRequest.into(imageView);
                        }
                    } else {
                        RequestBuilder coverRequest = com.bumptech.glide.Glide.with(this.context).load(MediaUtilsKt.getAudioCover(this.context, file.getAbsolutePath())).diskCacheStrategy(thumbnailOption);
                        coverRequest.into(imageView);
                    }
                } else {
                    RequestBuilder coverRequest = com.bumptech.glide.Glide.with(this.context).load(MediaUtilsKt.getAudioCover(this.context, file.getAbsolutePath())).diskCacheStrategy(thumbnailOption);
                    coverRequest.into(imageView);
                }
                // A tap on the row plays the file (listener mode 0), and a tap on the menu icon
                // opens its popup (listener mode 1).
                MenuClickListener rowListener = new MenuClickListener(this, downloadedFileData, 0);
                videoViewHolder.itemView.setOnClickListener(rowListener);
                MenuClickListener menuListener = new MenuClickListener(this, downloadedFileData, 1);
                videoViewHolder.menu.setOnClickListener(menuListener);
                break;
            case 1:
                // Mode 1 uses the app.ui.list holder and AudioFileItem items; every row loads
                // cover art whatever the extension, and duration and size are shown as the item
                // already holds them.
                app.ui.list.VideoViewHolder audioHolder = (app.ui.list.VideoViewHolder) holder;
                Object obj2 = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                final AudioFileItem audioFileItem = (AudioFileItem) obj2;
                File file2 = audioFileItem.file;
                String name2 = file2.getName();
                audioHolder.title.setText(name2);
                audioHolder.duration.setText(audioFileItem.duration);
                audioHolder.size.setText(audioFileItem.size);
                RequestBuilder audioRequest = com.bumptech.glide.Glide.with(this.context).load(MediaUtilsKt.getAudioCover(this.context, file2.getAbsolutePath())).diskCacheStrategy(thumbnailOption);
                audioRequest.into(audioHolder.thumbnail);
                // The row listener captures the position bound now, while the menu listener
                // receives the item object itself.
                audioHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 0));
                audioHolder.menu.setOnClickListener(new ClickDispatcher(this, 4, audioFileItem));
                break;
            case 2:
                // Mode 2 pairs the app.viewholder holder with DalbeRoData items.
                app.viewholder.VideoViewHolder mergedHolder = (app.viewholder.VideoViewHolder) holder;
                Object obj3 = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                final DalbeRoData dalbeRoData = (DalbeRoData) obj3;
                File file3 = dalbeRoData.file;
                String name3 = file3.getName();
                mergedHolder.title.setText(name3);
                mergedHolder.duration.setText(dalbeRoData.duration);
                // Unlike the other modes, size is computed at bind time from the file on disk, so
                // it reflects the current length rather than a stored string; a file that does not
                // exist reports length 0.
                String formatFileSize = MediaUtilsKt.formatFileSize(this.context, file3.length());
                mergedHolder.size.setText(formatFileSize);
                // Mode 2 always loads the file path and never asks for cover art.
                RequestBuilder videoRequest = com.bumptech.glide.Glide.with(this.context).load(file3.getAbsolutePath());
                videoRequest.into(mergedHolder.thumbnail);
                mergedHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 3));
                mergedHolder.menu.setOnClickListener(new ClickDispatcher(this, 8, dalbeRoData));
                break;
            case 3:
                app.viewholder.VideoViewHolder trimVideoViewHolder = (app.viewholder.VideoViewHolder) holder;
                Object obj4 = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj4, "get(...)");
                final TrimmedVideosData trimmedVideosData = (TrimmedVideosData) obj4;
                File file4 = trimmedVideosData.path;
                String name4 = file4.getName();
                trimVideoViewHolder.title.setText(name4);
                trimVideoViewHolder.duration.setText(trimmedVideosData.duration);
                trimVideoViewHolder.size.setText(trimmedVideosData.size);
                String name5 = file4.getName();
                Intrinsics.checkNotNullExpressionValue(name5, "getName(...)");
                // Mode 3 tests only the name for .aac, case-sensitively, so a trimmed .mp3 or .wav
                // is still loaded by path.
                boolean isAac = StringsKt.endsWith(name5, ".aac", false);
                ImageView imageView2 = trimVideoViewHolder.thumbnail;
                if (isAac) {
                    RequestBuilder coverRequest = com.bumptech.glide.Glide.with(this.context).load(MediaUtilsKt.getAudioCover(this.context, file4.getAbsolutePath())).diskCacheStrategy(thumbnailOption);
                    coverRequest.into(imageView2);
                } else {
                    RequestBuilder pathRequest = com.bumptech.glide.Glide.with(this.context).load(file4.getAbsolutePath());
                    pathRequest.into(imageView2);
                }
                trimVideoViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 10));
                trimVideoViewHolder.menu.setOnClickListener(new ClickDispatcher(this, 10, trimmedVideosData));
                break;
            default:
                // Any mode other than 0 to 3, mode 4 included, binds a status grid cell, and its
                // items must be plain File objects.
                ImageGridHolder imageGridHolder = (ImageGridHolder) holder;
                Object obj5 = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj5, "get(...)");
                final File statusFile = (File) obj5;
                // Loads by getPath rather than by absolute path as the other modes do.
                RequestBuilder fileRequest = com.bumptech.glide.Glide.with(this.context).load(statusFile.getPath());
                ImageView thumbnail = imageGridHolder.thumbnail;
                fileRequest.into(thumbnail);
                String name6 = statusFile.getName();
                Intrinsics.checkNotNullExpressionValue(name6, "getName(...)");
                // The play badge rests on a substring test: clip.mp4 and even clip.mp4.jpg show
                // it, while a.MP4 or a.3gp hide it.
                if (StringsKt.contains(name6, ".mp4", false)) {
                    imageGridHolder.playIcon.setVisibility(View.VISIBLE);
                } else {
                    imageGridHolder.playIcon.setVisibility(View.GONE);
                }
                // Thumbnail, share and delete each get an ImageClickListener for the same file;
                // the thumbnail uses a separate constructor form, and share and delete pass 1 and
                // 2.
                thumbnail.setOnClickListener(new ImageClickListener(statusFile, this));
                imageGridHolder.shareButton.setOnClickListener(new ImageClickListener(this, statusFile, 1));
                imageGridHolder.deleteButton.setOnClickListener(new ImageClickListener(this, statusFile, 2));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so the adapter's mode alone picks the holder and every row of one
        // adapter has the same shape.
        switch (mode) {
            case 0:
                // Modes 0 to 3 inflate the same row layout and differ only in the holder class
                // that wraps it.
                View view = ViewInflater.inflate(parent, "parent", R.layout.downloaded_video_sample, parent, false);
                Intrinsics.checkNotNull(view);
                return new VideoViewHolder(view);
            case 1:
                View view2 = ViewInflater.inflate(parent, "parent", R.layout.downloaded_video_sample, parent, false);
                Intrinsics.checkNotNull(view2);
                return new app.ui.list.VideoViewHolder(view2);
            case 2:
                View view3 = ViewInflater.inflate(parent, "parent", R.layout.downloaded_video_sample, parent, false);
                Intrinsics.checkNotNull(view3);
                return new app.viewholder.VideoViewHolder(view3);
            case 3:
                View view4 = ViewInflater.inflate(parent, "parent", R.layout.downloaded_video_sample, parent, false);
                Intrinsics.checkNotNull(view4);
                return new app.viewholder.VideoViewHolder(view4);
            default:
                // Only this branch checks parent itself and inflates through LayoutInflater from
                // the adapter's context instead of through ViewInflater.
                Intrinsics.checkNotNullParameter(parent, "parent");
                View gridView = LayoutInflater.from(this.context).inflate(R.layout.downloaded_status_whatsapp_sample, parent, false);
                Intrinsics.checkNotNullExpressionValue(gridView, "inflate(...)");
                ImageGridHolder imageGridHolder = new ImageGridHolder(gridView);
                // The grid holder is built first and its four views are assigned afterwards; a
                // missing id fails its null check with NullPointerException, and a view that is
                // not an ImageView fails its cast.
                View findViewById = gridView.findViewById(R.id.loadedStatusimg);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                imageGridHolder.thumbnail = (ImageView) findViewById;
                View findViewById2 = gridView.findViewById(R.id.share);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                imageGridHolder.shareButton = (ImageView) findViewById2;
                View findViewById3 = gridView.findViewById(R.id.delete);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                imageGridHolder.deleteButton = (ImageView) findViewById3;
                View findViewById4 = gridView.findViewById(R.id.play);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
                imageGridHolder.playIcon = (ImageView) findViewById4;
                return imageGridHolder;
        }
    }

    public final void setItems(ArrayList items) {
        // Every mode does the same thing: the new list replaces the reference and
        // notifyDataSetChanged rebinds all visible rows without per-item animation. A null list
        // throws before the old one is replaced.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(items, "dataList");
                this.items = items;
                notifyDataSetChanged();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(items, "dataList");
                this.items = items;
                notifyDataSetChanged();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(items, "dataList");
                this.items = items;
                notifyDataSetChanged();
                break;
            case 3:
                Intrinsics.checkNotNullParameter(items, "dataList");
                this.items = items;
                notifyDataSetChanged();
                break;
            default:
                Intrinsics.checkNotNullParameter(items, "dataList");
                this.items = items;
                notifyDataSetChanged();
                break;
        }
    }
}
