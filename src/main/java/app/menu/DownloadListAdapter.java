/*
 * Backs a RecyclerView whose rows all use one layout and one binding scheme, chosen once by the
 * viewType given to the constructor: 0 in-progress downloads, 1 TrimFileItem entries, 2 DataNews
 * entries, 3 ClipItem clips, 4 TrimVideosFileDuration entries, 5 image Files, and any other value
 * video Files. onCreateViewHolder builds the holder class for that type and onBindViewHolder casts
 * it back and fills it from the item at the row. Both switches must therefore agree case by case,
 * and items must hold only the class that matches. Taps leave through ClickDispatcher,
 * ItemClickListener or the status click listeners, each given this adapter plus an action code,
 * position or item. The static copy helpers are separate from the list code.
 */
package app.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import clips.ClipItem;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.news.dataNews.DataNews;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.convert.MediaUtilsKt;

import app.download.ui.DownloadViewHolder;

import audio.TrimFileItem;

import app.ui.list.DurationViewHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.adapter.ClickDispatcher;
import app.adapter.ItemClickListener;

import app.viewholder.ThumbnailViewHolder;

import app.download.model.InProgressDownload;

import android.view.ViewGroup;

import app.status.ImageClickListener;
import app.status.ImageHolder;
import app.status.VideoClickListener;
import app.status.VideoHolder;

import kotlin.text.StringsKt;


import app.trim.TrimVideosFileDuration;

import views.ViewInflater;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

// One adapter for several lists; viewType selects the item layout and how items are bound.
public final class DownloadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed for the adapter's whole life; every method switches on this field, not on the per-row
     * view type RecyclerView passes in.
     */
    public final int viewType;
    public final Context context;
    /**
     * Stored as passed, not copied, so the caller and the adapter share one list. Its element
     * class must match viewType, because binding and positionOf cast elements without checking.
     */
    public ArrayList items;
    public DownloadListAdapter(int viewType, Context context, ArrayList items) {
        super();
        this.viewType = viewType;
        // Every branch does the same work; the cases differ only in the parameter name that
        // checkNotNullParameter puts into its NullPointerException for a null argument. There is
        // no case 0, so an in-progress list takes the default branch.
        switch (viewType) {
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(items, "list");
                this.context = context;
                this.items = items;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(items, "newsList");
                this.context = context;
                this.items = items;
                return;
            case 3:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(items, "dataList");
                this.context = context;
                this.items = items;
                return;
            case 4:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(items, "list");
                this.context = context;
                this.items = items;
                return;
            case 5:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(items, "statusList");
                this.context = context;
                this.items = items;
                return;
            case 6:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(items, "statusList");
                this.context = context;
                this.items = items;
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(items, "list");
                this.context = context;
                this.items = items;
                return;
        }
    }
    // Copies source to destination, creating the parent folders and the file first.
    public static void copyFile(File source, File destination) throws IOException {
        // getParentFile() returns null when destination has no directory part, so callers must
        // pass a path that has a parent.
        if (!destination.getParentFile().exists()) {
            destination.getParentFile().mkdirs();
        }
        // An existing destination is kept here and then truncated when FileOutputStream opens it,
        // so its old contents are replaced.
        if (!destination.exists()) {
            destination.createNewFile();
        }
        // Opened before the try, so a missing source throws FileNotFoundException here, after the
        // destination folders and an empty destination file already exist.
        FileChannel inChannel = new FileInputStream(source).getChannel();
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(destination).getChannel();
            if (outChannel != null) {
                Intrinsics.checkNotNull(inChannel);
                // Asks for every source byte, written from offset 0; for example, a 5,000-byte
                // source requests 5,000 bytes at the start of the destination.
                outChannel.transferFrom(inChannel, 0, inChannel.size());
            }
        } finally {
            // The channels are closed even when opening the output or the transfer throws;
            // outChannel is still null if its stream never opened.
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }
    /** The row that holds the clip at path now, or -1 once it is gone (the clip list, type 3). */
    public final int positionOf(String path) {
        // Linear scan in which the first exact, case-sensitive match of the absolute path wins.
        // Every element is cast to ClipItem, so calling this on any other list type throws
        // ClassCastException.
        for (int i = 0; i < items.size(); i++) {
            if (((ClipItem) items.get(i)).file.getAbsolutePath().equals(path)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only forwards to copyFile, which already creates missing parent folders, so the two methods
     * behave the same.
     */
    public static void copyFileWithParents(File source, File destination) throws IOException {
        copyFile(source, destination);
    }

    @Override
    public final int getItemCount() {
        // Every type shows one row per element of items.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            case 5:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case's cast relies on onCreateViewHolder having built that holder class for the
        // same viewType.
        switch (viewType) {
            case 0:
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                Object obj = items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                InProgressDownload inProgressDownload = (InProgressDownload) obj;
                String title = inProgressDownload.title;
                // An empty title shows as "Unknown"; the same fallback is applied to the size
                // below.
                if (Intrinsics.areEqual(title, "")) {
                    title = "Unknown";
                }
                progressViewHolder.title.setText(title);
                RequestManager requestManager = Glide.with(context);
                // Typed Object so it can be replaced by an Integer drawable id when the string is
                // empty; as(Drawable.class) lets one request accept either a string or a resource
                // id.
                Object thumbnail = inProgressDownload.thumbnail;
                if (Intrinsics.areEqual(thumbnail, "")) {
                    thumbnail = Integer.valueOf(R.drawable.icon_web_download_red);
                }
                requestManager.as(Drawable.class).load(thumbnail).into(progressViewHolder.thumbnail);
                String size = inProgressDownload.size;
                if (Intrinsics.areEqual(size, "")) {
                    size = "Unknown";
                }
                progressViewHolder.size.setText(size);
                // The bar and the label both use the int cast of progress, so they always show the
                // same number, e.g. 42 and "42 %".
                progressViewHolder.progress.setProgress((int) inProgressDownload.progress);
                progressViewHolder.downloadedSize.setText(((int) inProgressDownload.progress) + " %");
                return;
            case 1:
                DurationViewHolder fileHolder = (DurationViewHolder) holder;
                Object obj3 = items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                TrimFileItem trimFileItem = (TrimFileItem) obj3;
                // formatDuration turns the stored duration into the label text; the thumbnail is
                // loaded straight from the item's path.
                fileHolder.duration.setText(MediaUtilsKt.formatDuration(trimFileItem.duration));
                Glide.with(context).load(trimFileItem.path).into(fileHolder.thumbnail);
                // Code 5 selects the ClickDispatcher action that runs for this TrimFileItem.
                fileHolder.itemView.setOnClickListener(new ClickDispatcher(this, 5, trimFileItem));
                return;
            case 2:
                ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
                // A null entry is passed to Glide as a null model rather than skipped. The
                // listener gets the bound position and code 8, not the item.
                Glide.with(context).load(items.get(position) != null ? ((DataNews) items.get(position)).getThumbnail() : null).into(thumbnailViewHolder.thumbnail);
                thumbnailViewHolder.itemView.setOnClickListener(new app.ui.list.ItemClickListener(this, position, 8));
                return;
            case 3:
                DownloadViewHolder downloadViewHolder = (DownloadViewHolder) holder;
                Object obj4 = items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj4, "get(...)");
                ClipItem clipItem = (ClipItem) obj4;
                File file = clipItem.file;
                downloadViewHolder.titleView.setText(file.getName());
                // Duration and size are shown exactly as stored, with none of the formatting that
                // types 1 and 4 apply.
                downloadViewHolder.durationView.setText(clipItem.duration);
                downloadViewHolder.sizeView.setText(clipItem.size);
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                ImageView imageView = downloadViewHolder.thumbnailView;
                // Audio files show their embedded cover art, or a music icon when there is none.
                if (StringsKt.endsWith(absolutePath, ".mp3", false) || StringsKt.endsWith(file.getAbsolutePath(), ".wav", false) || StringsKt.endsWith(file.getAbsolutePath(), ".aac", false)) {
                    RequestManager audioRequestManager = Glide.with(context);
                    String absolutePath2 = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
                    // getAudioCover runs on the binding thread before Glide starts. Glide then
                    // receives the Bitmap object itself, with disk caching turned off for it.
                    Bitmap cover = MediaUtilsKt.getAudioCover(context, absolutePath2);
                    audioRequestManager.load(cover).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
                } else {
                    Glide.with(context).load(file.getAbsolutePath()).into(imageView);
                }
                // Row taps reach ClickDispatcher with code 9 and the clip; the menu button's
                // listener gets both the bound position and the clip.
                downloadViewHolder.itemView.setOnClickListener(new ClickDispatcher(this, 9, clipItem));
                ItemClickListener menuListener = new ItemClickListener(this, position, clipItem);
                downloadViewHolder.menuView.setOnClickListener(menuListener);
                return;
            case 4:
                app.viewholder.DurationViewHolder trimHolder = (app.viewholder.DurationViewHolder) holder;
                Object obj5 = items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj5, "get(...)");
                TrimVideosFileDuration trimVideosFileDuration = (TrimVideosFileDuration) obj5;
                // Bound the same way as type 1, but uses the other DurationViewHolder class,
                // TrimVideosFileDuration items and action code 11.
                trimHolder.duration.setText(MediaUtilsKt.formatDuration(trimVideosFileDuration.duration));
                Glide.with(context).load(trimVideosFileDuration.path).into(trimHolder.thumbnail);
                trimHolder.itemView.setOnClickListener(new ClickDispatcher(this, 11, trimVideosFileDuration));
                return;
            case 5:
                ImageHolder imageStatusHolder = (ImageHolder) holder;
                Object obj6 = items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj6, "get(...)");
                File image = (File) obj6;
                Glide.with(context).load(image.getPath()).into(imageStatusHolder.thumbnail);
                // Mode 0 on the save button and mode 1 on the thumbnail let one ImageClickListener
                // class handle both taps for the same file.
                imageStatusHolder.saveButton.setOnClickListener(new ImageClickListener(this, image, 0));
                imageStatusHolder.thumbnail.setOnClickListener(new ImageClickListener(this, image, 1));
                return;
            default:
                VideoHolder videoStatusHolder = (VideoHolder) holder;
                Object obj7 = items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj7, "get(...)");
                File video = (File) obj7;
                Glide.with(context).load(video.getPath()).into(videoStatusHolder.thumbnail);
                // Covers viewType 6 and any other unlisted value. VideoClickListener takes the
                // same 0/1 split between the save button and the thumbnail as the image case.
                videoStatusHolder.saveButton.setOnClickListener(new VideoClickListener(this, video, 0));
                videoStatusHolder.thumbnail.setOnClickListener(new VideoClickListener(this, video, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's own field; the viewType argument is never read, so every row
        // gets the same layout.
        switch (this.viewType) {
            case 0:
                // Types 0 to 4 inflate with attachToRoot false, and the non-null check throws if
                // the inflater returns null.
                View inProgressView = ViewInflater.inflate(parent, "parent", R.layout.in_progress, parent, false);
                Intrinsics.checkNotNull(inProgressView);
                return new ProgressViewHolder(inProgressView);
            case 1:
                View filesView = ViewInflater.inflate(parent, "parent", R.layout.files_sample, parent, false);
                Intrinsics.checkNotNull(filesView);
                return new DurationViewHolder(filesView);
            case 2:
                View newsView = ViewInflater.inflate(parent, "parent", R.layout.news_sample, parent, false);
                Intrinsics.checkNotNull(newsView);
                return new ThumbnailViewHolder(newsView);
            case 3:
                View downloadedView = ViewInflater.inflate(parent, "parent", R.layout.downloaded_video_sample, parent, false);
                Intrinsics.checkNotNull(downloadedView);
                return new DownloadViewHolder(downloadedView);
            case 4:
                // Same files_sample layout as type 1, but wrapped in
                // app.viewholder.DurationViewHolder, the class that case 4 of onBindViewHolder
                // casts to.
                View trimView = ViewInflater.inflate(parent, "parent", R.layout.files_sample, parent, false);
                Intrinsics.checkNotNull(trimView);
                return new app.viewholder.DurationViewHolder(trimView);
            case 5:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // attachToRoot is false because RecyclerView adds the item view to its parent
                // itself.
                View imageStatusView = LayoutInflater.from(context).inflate(R.layout.image_status_whatsapp_sample, parent, false);
                Intrinsics.checkNotNullExpressionValue(imageStatusView, "inflate(...)");
                ImageHolder imageStatusHolder = new ImageHolder(imageStatusView);
                // The holder's thumbnail and saveButton are assigned after construction.
                // onBindViewHolder uses both, so they must be set before the holder is returned.
                View findViewById = imageStatusView.findViewById(R.id.loadedStatusimg);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                imageStatusHolder.thumbnail = (ImageView) findViewById;
                View findViewById2 = imageStatusView.findViewById(R.id.saveStatus);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                imageStatusHolder.saveButton = (ImageView) findViewById2;
                return imageStatusHolder;
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Video rows use their own layout but look up the same two view ids as the image
                // case.
                View videoStatusView = LayoutInflater.from(context).inflate(R.layout.video_status_whatsapp_sample, parent, false);
                Intrinsics.checkNotNullExpressionValue(videoStatusView, "inflate(...)");
                VideoHolder videoStatusHolder = new VideoHolder(videoStatusView);
                View findViewById3 = videoStatusView.findViewById(R.id.loadedStatusimg);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                videoStatusHolder.thumbnail = (ImageView) findViewById3;
                View findViewById4 = videoStatusView.findViewById(R.id.saveStatus);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
                videoStatusHolder.saveButton = (ImageView) findViewById4;
                return videoStatusHolder;
        }
    }
}
