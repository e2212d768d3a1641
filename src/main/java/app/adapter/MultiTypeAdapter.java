/*
 * Backs eight different RecyclerView lists with one adapter class: each constructor fixes type,
 * stores the list in items and, for all but type 7, a screen or callback in listener.
 * getItemCount, onCreateViewHolder and onBindViewHolder all switch on type, not on the viewType
 * argument, so one instance always creates one holder class from one layout. Binding fills the
 * holder's views from the item at the position, loads thumbnails with Glide and attaches click
 * listeners built with a numeric code. Type 7 and any unknown type take the default branches,
 * which treat items as a list of IconEntry.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.addPlaylistTracks.AddPlaylistTracks;
import com.pelnevik.video.downloader.homeScreen.dataQualities.Data;
import com.pelnevik.video.downloader.homeScreen.dataQualities.DataQualities;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.convert.MediaUtilsKt;

import directories.DirectoryEntry;

import iconmodel.IconEntry;

import icons.IconViewHolder;

import kotlin.jvm.internal.Intrinsics;

import app.ui.list.ThumbnailViewHolder;

import video.model.MergeVideosDirNameId;
import video.model.MergeVideosFilePathDuration;

import app.dalbero.VideosToMergeFragment;

import app.player.listeners.PlayerRef;

import app.playlist.load.VideosToExtractFragment;

import app.ui.formats.DownloadStarter;
import app.ui.formats.QualityViewHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.selection.SelectedFiles;

import kotlin.text.StringsKt;

import android.view.ViewGroup;

import tracks.FileItem;

import app.trim.TrimVideosDirNameId;

import app.trim2.TrimmedVideosScreen;


import app.ui.VideoHostScreen;

import app.viewholder.DeleteViewHolder;
import app.viewholder.DurationViewHolder;
import app.viewholder.TitleViewHolder;

import views.ViewInflater;

import java.io.File;
import java.util.ArrayList;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Which list this adapter serves; selects the item layout and how items are bound
    public final int type;
    /**
     * Used for Glide requests, colour lookups and inflating; types 1, 4 and 6 cast it to Activity
     * when binding, so those lists need an Activity here.
     */
    public final Context context;
    /**
     * Callback chosen by type: AddPlaylistTracks for 0, read by ItemClickListener; a fragment or
     * screen for 1, 3, 4, 5 and 6; a DownloadStarter for 2. The type 7 constructor leaves it
     * unset, and the default creation branch casts it to PlayerRef.
     */
    public Object listener;
    /**
     * An ArrayList for every type except 2, which stores a DataQualities; the casts in the three
     * adapter methods rely on type, so a list of another element type fails with
     * ClassCastException when rows are bound.
     */
    public Object items;

    /**
     * Icon list (type 7); listener stays null unless assigned afterward, and onCreateViewHolder
     * passes it to ClickDispatcher as a PlayerRef.
     */
    public MultiTypeAdapter(Context context, ArrayList<IconEntry> dataList) {
        this.type = 7;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataList, "iconModelsList");
        this.context = context;
        this.items = dataList;
    }

    /**
     * Playlist track list (type 0); context and listener are both typed AddPlaylistTracks, and
     * ItemClickListener calls onSelectionChanged on the listener.
     */
    public MultiTypeAdapter(AddPlaylistTracks context, ArrayList<FileItem> fileItemList, AddPlaylistTracks listener) {
        this.type = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.items = fileItemList;
        this.listener = listener;
    }

    /**
     * Merge files with their durations (type 5), bound with DurationViewHolder and highlighted
     * against SelectedFiles.
     */
    public MultiTypeAdapter(FragmentActivity activity, ArrayList<MergeVideosFilePathDuration> filePathDurationList, VideosToMergeFragment videosToMergeFragment, int i) {
        this.type = 5;
        Intrinsics.checkNotNullParameter(filePathDurationList, "list");
        Intrinsics.checkNotNullParameter(videosToMergeFragment, "file");
        this.context = activity;
        this.items = filePathDurationList;
        this.listener = videosToMergeFragment;
    }

    /**
     * Merge folders (type 4), shown with directory_sample and TitleViewHolder.
     */
    public MultiTypeAdapter(FragmentActivity activity, ArrayList<MergeVideosDirNameId> mergeVideosDirNameIdList, VideosToMergeFragment videosToMergeFragment) {
        this.type = 4;
        Intrinsics.checkNotNullParameter(mergeVideosDirNameIdList, "list");
        this.context = activity;
        this.items = mergeVideosDirNameIdList;
        this.listener = videosToMergeFragment;
    }

    /**
     * Trim folders (type 6); same layout and holder as type 4 but click code 11.
     */
    public MultiTypeAdapter(FragmentActivity activity, ArrayList<TrimVideosDirNameId> trimVideosDirNameIdList, TrimmedVideosScreen trimmedVideosScreen) {
        this.type = 6;
        Intrinsics.checkNotNullParameter(trimVideosDirNameIdList, "list");
        this.context = activity;
        this.items = trimVideosDirNameIdList;
        this.listener = trimmedVideosScreen;
    }

    /**
     * Extract folders (type 1) of DirectoryEntry, shown with ThumbnailViewHolder.
     */
    public MultiTypeAdapter(FragmentActivity activity, ArrayList<DirectoryEntry> directoryEntryList, VideosToExtractFragment videosFragment) {
        this.type = 1;
        Intrinsics.checkNotNullParameter(directoryEntryList, "list");
        this.context = activity;
        this.items = directoryEntryList;
        this.listener = videosFragment;
    }

    /**
     * Plain File list (type 3) with a delete button per row; context may be any Context because
     * this type never casts it to Activity.
     */
    public MultiTypeAdapter(Context context, ArrayList<File> fileList, VideosToMergeFragment notify) {
        this.type = 3;
        Intrinsics.checkNotNullParameter(fileList, "dataList");
        Intrinsics.checkNotNullParameter(notify, "notify");
        this.context = context;
        this.listener = notify;
        this.items = fileList;
    }

    /**
     * Download qualities (type 2); items is the DataQualities object itself, and its getData list
     * is read on every count and bind.
     */
    public MultiTypeAdapter(VideoHostScreen context, DataQualities mList, DownloadStarter startDownload) {
        this.type = 2;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mList, "mList");
        Intrinsics.checkNotNullParameter(startDownload, "startDownload");
        this.context = context;
        this.items = mList;
        this.listener = startDownload;
    }

    @Override
    public final int getItemCount() {
        // Every type but 2 reads the ArrayList size directly; type 2 counts the entries of
        // DataQualities.getData, so an empty data list shows no rows.
        switch (this.type) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return ((DataQualities) this.items).getData().size();
            case 3:
                return ((ArrayList) this.items).size();
            case 4:
                return ((ArrayList) this.items).size();
            case 5:
                return ((ArrayList) this.items).size();
            case 6:
                return ((ArrayList) this.items).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Stays 0 and is used only as the click code for type 0 rows.
        int result = 0;
        switch (this.type) {
            case 2: {

                // Type 2 rows bind quality, size and type text from the Data at this position.
                QualityViewHolder holder = (QualityViewHolder) viewHolder;
                Object itemObj = ((DataQualities) this.items).getData().get(position);
                Intrinsics.checkNotNullExpressionValue(itemObj, "get(...)");
                Data item = (Data) itemObj;
                String quality = item.getQuality();
                holder.qualityView.setText(quality);
                String size = item.getSize();
                holder.sizeView.setText(size);
                String type = item.getType();
                holder.typeView.setText(type);
                // ClickDispatcher receives this adapter, code 7 and the row's Data, so the click
                // carries the tapped entry itself, not its position.
                ClickDispatcher itemClick = new ClickDispatcher(this, 7, item);
                holder.itemView.setOnClickListener(itemClick);
                break;
            }

            case 0: {
                // Type 0 rows: a recycled holder may still show an earlier track, so every view
                // and both listeners are set again on each bind.
                TrackViewHolder viewHolderTrack = (TrackViewHolder) viewHolder;
                Object itemObj = ((ArrayList) this.items).get(position);
                Intrinsics.checkNotNullExpressionValue(itemObj, "get(...)");
                FileItem item = (FileItem) itemObj;


                boolean checked = item.checked;
                RadioButton check = viewHolderTrack.check;

                // Both branches are needed: a recycled RadioButton keeps its last state, so it
                // must be set false explicitly for unchecked tracks.
                if (checked)
                    check.setChecked(true);
                else
                    check.setChecked(false);

                File file = item.file;
                String name = file.getName();
                viewHolderTrack.title.setText(name);
                String duration = item.duration;
                String formatDuration = MediaUtilsKt.formatDuration(duration);
                viewHolderTrack.duration.setText(formatDuration);
                // size is shown as stored, without formatting.
                String size = item.size;
                viewHolderTrack.size.setText(size);
                ImageView thumb = viewHolderTrack.thumbnail;

                Context mContext = this.context;
                RequestManager requestManager = Glide.with(mContext);
                RequestBuilder request;
                String path = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(path, "getAbsolutePath(...)");
                // Audio files show their embedded cover instead of a video frame
                if (StringsKt.contains(path, "mp3", false) ||
                        StringsKt.contains(file.getAbsolutePath(), "wav", false) ||
                        StringsKt.contains(file.getAbsolutePath(), "aac", false)) {
                    // Reached when mp3, wav or aac appears anywhere in the path, case-sensitively:
                    // /sdcard/Music/song.mp3 takes this branch, song.MP3 falls to the plain load,
                    // and a folder named aac also matches.
                    String audioPath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(audioPath, "getAbsolutePath(...)");
                    // DiskCacheStrategy.NONE keeps the cover out of Glide's disk cache.
                    request = requestManager.load(MediaUtilsKt.getAudioCover(mContext, audioPath))
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                } else {
                    request = requestManager.load(file.getAbsolutePath());
                }
                request.into(thumb);

                // The row and its radio button get different listeners: the row goes to
                // ClickDispatcher with code 0, the button to ItemClickListener, which toggles
                // checked and rebinds this position.
                ClickDispatcher itemClick = new ClickDispatcher(this, result, item);
                viewHolderTrack.itemView.setOnClickListener(itemClick);
                check.setOnClickListener(new ItemClickListener(item, this, position));
                break;
            }
            case 1: {
                // Type 1 rows; the Glide request uses the application context, so context must be
                // an Activity or the cast throws.
                ThumbnailViewHolder viewHolderThumb = (ThumbnailViewHolder) viewHolder;
                String thumbTitle = ((DirectoryEntry) ((ArrayList) this.items).get(position)).name;
                viewHolderThumb.title.setText(thumbTitle);
                Glide.with(((Activity) this.context).getApplicationContext())
                        .load(((DirectoryEntry) ((ArrayList) this.items).get(position)).path)
                        .into(viewHolderThumb.thumbnail);
                ImageView thumbnail = viewHolderThumb.thumbnail;
                // Only the thumbnail, not the whole row, is clickable, with code 1.
                thumbnail.setOnClickListener(new app.ui.list.ItemClickListener(this, position, 1));
                break;
            }
            case 3: {

                // Type 3 rows show just the file's thumbnail and a delete button with code 4; no
                // title is bound.
                DeleteViewHolder holder = (DeleteViewHolder) viewHolder;
                Context mContext = this.context;
                Glide.with(mContext).load(((File) ((ArrayList) this.items).get(position)).getAbsolutePath()).into(holder.thumbnail);
                ImageView delete = holder.delete;

                View.OnClickListener itemClick = new app.ui.list.ItemClickListener(this, position, 4);
                delete.setOnClickListener(itemClick);
                break;
            }
            case 4: {

                // Type 4 rows: folder name and a thumbnail from the folder's first video,
                // clickable on the thumbnail with code 5.
                TitleViewHolder holder = (TitleViewHolder) viewHolder;
                String title = ((MergeVideosDirNameId) ((ArrayList) this.items).get(position)).dirName;
                holder.title.setText(title);
                Glide.with(((Activity) this.context).getApplicationContext())
                        .load(((MergeVideosDirNameId) ((ArrayList) this.items).get(position)).firstVideoPath)
                        .into(holder.thumbnail);
                ImageView thumbnail = holder.thumbnail;
                thumbnail.setOnClickListener(new app.ui.list.ItemClickListener(this, position, 5));
                break;
            }
            case 5: {

                // Type 5 rows: formatted duration, thumbnail, and a text colour that marks whether
                // this file is among SelectedFiles.files.
                DurationViewHolder holder = (DurationViewHolder) viewHolder;
                Object itemObj = ((ArrayList) this.items).get(position);
                Intrinsics.checkNotNullExpressionValue(itemObj, "get(...)");
                MergeVideosFilePathDuration item = (MergeVideosFilePathDuration) itemObj;
                String duration = item.duration;
                String formatDuration = MediaUtilsKt.formatDuration(duration);
                TextView durationView = holder.duration;
                durationView.setText(formatDuration);
                Glide.with(this.context).load(item.path).into(holder.thumbnail);
                // Trace for selected [/a/x.mp4, /b/y.mp4] and row /c/y.mp4: pos 0 misses and sets
                // white, pos 1 matches and sets blue. Only file names are compared, so a
                // same-named file in another folder is also shown blue; with no match the last
                // miss leaves white.
                int pos = 0;
                int size = SelectedFiles.files.size();
                // Selected files are shown in blue, all others in white
                while (pos < size) {
                    String selectedName = ((File) SelectedFiles.files.get(pos)).getName();
                    String rowName = new File(((MergeVideosFilePathDuration) ((ArrayList) this.items).get(position)).path).getName();
                    if (Intrinsics.areEqual(selectedName, rowName)) {
                        durationView.setTextColor(this.context.getResources().getColor(R.color.blue));
                        // A match ends the search; the row click listener below is still set.
                        break;
                    } else {
                        durationView.setTextColor(this.context.getResources().getColor(R.color.white));
                        pos++;
                    }
                }
                // With no selected files the loop never runs, so this resets the colour a recycled
                // holder may still carry from a blue row.
                if (SelectedFiles.files.size() == 0) {
                    durationView.setTextColor(this.context.getColor(R.color.white));
                }
                // Click codes 1, 4, 5, 6 and 11 tell list.ItemClickListener which list the tapped
                // position belongs to.
                View.OnClickListener listener = new app.ui.list.ItemClickListener(this, position, 6);
                View itemView = holder.itemView;
                itemView.setOnClickListener(listener);
                break;
            }
            case 6: {

                // Type 6 mirrors type 4 for trim folders but uses click code 11.
                TitleViewHolder holder = (TitleViewHolder) viewHolder;
                String title = ((TrimVideosDirNameId) ((ArrayList) this.items).get(position)).dirName;
                holder.title.setText(title);
                Glide.with(((Activity) this.context).getApplicationContext())
                        .load(((TrimVideosDirNameId) ((ArrayList) this.items).get(position)).firstVideoPath)
                        .into(holder.thumbnail);
                ImageView thumbnail = holder.thumbnail;
                thumbnail.setOnClickListener(new app.ui.list.ItemClickListener(this, position, 11));
                break;
            }
            default: {
                // Default rows bind only icon and title; the click listener was attached once in
                // onCreateViewHolder, not per bind.
                IconViewHolder holder = (IconViewHolder) viewHolder;
                int iconRes = ((IconEntry) ((ArrayList) this.items).get(position)).iconRes;
                holder.icon.setImageResource(iconRes);
                String iconTitle = ((IconEntry) ((ArrayList) this.items).get(position)).title;
                holder.title.setText(iconTitle);
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on type, not viewType; types 1, 4 and 6 share directory_sample, but types 4 and
        // 6 wrap it in TitleViewHolder.
        switch (this.type) {
            case 0: {
                // The null check that follows throws at once if ViewInflater returns no view,
                // rather than building a holder around null.
                View holderView = ViewInflater.inflate(parent, "parent", R.layout.add_single_track_playlist_sample, parent, false);
                Intrinsics.checkNotNull(holderView);
                return new TrackViewHolder(holderView);
            }
            case 1: {
                View holderView = ViewInflater.inflate(parent, "parent", R.layout.directory_sample, parent, false);
                Intrinsics.checkNotNull(holderView);
                return new ThumbnailViewHolder(holderView);
            }
            case 2: {
                View holderView = ViewInflater.inflate(parent, "parent", R.layout.qualitysample, parent, false);
                Intrinsics.checkNotNull(holderView);
                return new QualityViewHolder(holderView);
            }
            case 3: {
                View holderView = ViewInflater.inflate(parent, "parent", R.layout.videos_to_merge_sample, parent, false);
                Intrinsics.checkNotNull(holderView);
                return new DeleteViewHolder(holderView);
            }
            case 4: {
                View holderView = ViewInflater.inflate(parent, "parent", R.layout.directory_sample, parent, false);
                Intrinsics.checkNotNull(holderView);
                return new TitleViewHolder(holderView);
            }
            case 5: {
                View holderView = ViewInflater.inflate(parent, "parent", R.layout.files_sample, parent, false);
                Intrinsics.checkNotNull(holderView);
                return new DurationViewHolder(holderView);
            }
            case 6: {
                View holderView = ViewInflater.inflate(parent, "parent", R.layout.directory_sample, parent, false);
                Intrinsics.checkNotNull(holderView);
                return new TitleViewHolder(holderView);
            }
            default: {
                // Type 7 and any unknown type inflate icons_layout directly and fill the holder's
                // title and icon here, which the default bind branch then reads.
                Intrinsics.checkNotNullParameter(parent, "parent");
                Object inflated = LayoutInflater.from(this.context).inflate(R.layout.icons_layout, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflated, "from(context).inflate(R.…ns_layout, parent, false)");
                // For an adapter built with the icon constructor this is whatever was assigned to
                // listener after construction, or null.
                PlayerRef play = (PlayerRef) this.listener;
                View v = (View) inflated;
                IconViewHolder holder = new IconViewHolder(v);
                View iconTitle = v.findViewById(R.id.icon_title);
                Intrinsics.checkNotNullExpressionValue(iconTitle, "itemView.findViewById(R.id.icon_title)");
                holder.title = (TextView) iconTitle;
                View icon = v.findViewById(R.id.playback_icon);
                Intrinsics.checkNotNullExpressionValue(icon, "itemView.findViewById(R.id.playback_icon)");
                holder.icon = (ImageView) icon;
                // The click listener gets the holder itself with code 14 and is set once per
                // created view, so it stays with the view as the view is rebound to other
                // positions.
                ClickDispatcher itemClick = new ClickDispatcher(play, 14, holder);
                v.setOnClickListener(itemClick);
                return holder;
            }
        }
    }
}
