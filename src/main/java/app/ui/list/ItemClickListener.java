/*
 * Handles taps on rows of many different lists through one click listener: mode picks how the
 * owning adapter is cast and what a tap does, and position picks the row. Depending on mode, a tap
 * plays a file, starts a movie, news or search screen, launches a folder load on the IO
 * dispatcher, changes a language or video selection, or edits the shared list of files chosen for
 * merging. Each branch reads the adapter's items and listener host, then calls into that host or
 * refreshes adapters. Owner and mode must match, or the cast at the top of the branch throws.
 */
package app.ui.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.adapter.MultiTypeAdapter;

import audio.AudioFileItem;
import directories.DirectoryEntry;

import app.audiolist.AudioPlayerHost;
import app.audiolist.SelectionAdapter;

import app.binding.ProgressBinding;

import app.adapters.BoardingAdapter;

import app.convert.MediaUtilsKt;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;

import app.list.LanguageChangeListener;
import app.list.MultiListAdapter;

import app.menu.DownloadListAdapter;
import app.menu.FileListAdapter;

import app.databinding.FragmentVideosToMergeBinding;

import video.model.MergeVideosDirNameId;
import video.model.MergeVideosFilePathDuration;
import video.model.DalbeRoData;

import app.dalbero.VideoListLoader;
import app.dalbero.VideosToMergeFragment;

import app.model.LanguageInfo;

import com.google.android.exoplayer2.ExoPlayer;

import app.playlist.load.VideosToExtractFragment;
import app.playlist.load.LoadAudiosJob;

import androidx.recyclerview.widget.RecyclerView;

import app.selection.SelectedFiles;


import app.trim.TrimVideosDirNameId;
import app.trim.TrimmedVideosData;

import app.trim2.LoadFolderTask;
import app.trim2.TrimmedVideosScreen;

import app.trimhost.TrimListener;

import app.videolist.VideoPlayerHost;

import app.viewholder.MergeHost;
import app.viewholder.MergeListener;
import app.viewholder.VideosListener;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.languages.ui.Languages;
import com.pelnevik.video.downloader.movies.MovieWeb;
import com.pelnevik.video.downloader.movies.dataMovies.Movies;
import com.pelnevik.video.downloader.news.NewsWeb;
import com.pelnevik.video.downloader.news.dataNews.DataNews;
import com.pelnevik.video.downloader.searchVideo.SearchVideoWeb;
import com.pelnevik.video.downloader.searchVideo.dataSearchVideo.SearchVideos;
import com.example.mobiaudioplayer.MobiAudioPlayer;
import com.example.mobivideoplayer.activities.MobiVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.events.EventCallBacks;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state beyond its three final fields, so an instance always acts on the same row index
 * of the same adapter.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    /**
     * Fixed at construction and used as an index into the adapter's list as it stands at tap time;
     * if that list has shrunk below it, the lookup throws IndexOutOfBoundsException.
     */
    public final int position;

    public ItemClickListener(RecyclerView.Adapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Modes 0 to 13 each have their own branch; any other value falls to default, which does
        // nothing (it was the player library's settings list, merged into this class).
        switch (this.mode) {
            case 0:
                // Mode 0: owner must be a FileListAdapter whose items are AudioFileItem entries.
                FileListAdapter audioAdapter = (FileListAdapter) this.owner;
                int audioPosition = this.position;
                // Each branch begins with this check, which throws at once when owner is null.
                Intrinsics.checkNotNullParameter(audioAdapter, "this$0");
                // Every path is collected first and then indexed, so the result is the clicked
                // item's absolute path; for items [a, b] and position 1, the path of b is played.
                ArrayList audioPaths = new ArrayList();
                ArrayList audioFiles = (ArrayList) audioAdapter.items;
                Iterator audioIterator = audioFiles.iterator();
                while (audioIterator.hasNext()) {
                    audioPaths.add(((AudioFileItem) audioIterator.next()).file.getAbsolutePath());
                }
                // playMedia receives the adapter's context, not the clicked view's.
                Context audioContext = audioAdapter.context;
                Object audioEntry = audioPaths.get(audioPosition);
                Intrinsics.checkNotNullExpressionValue(audioEntry, "get(...)");
                String audioPath = (String) audioEntry;
                MediaUtilsKt.playMedia(audioContext, audioPath);
                return;
            case 1:
                MultiTypeAdapter playlistAdapter = (MultiTypeAdapter) this.owner;
                int playlistPosition = this.position;
                Intrinsics.checkNotNullParameter(playlistAdapter, "this$0");
                // A missing listener makes the tap do nothing; otherwise the listener must be a
                // VideosToExtractFragment.
                DirectoryClickListener directoryClickListener = (DirectoryClickListener) playlistAdapter.listener;
                if (directoryClickListener != null) {
                    // The directory's bucketId tells the background job which folder to load.
                    String dirId = ((DirectoryEntry) ((ArrayList) playlistAdapter.items).get(playlistPosition)).bucketId;
                    VideosToExtractFragment videosFragment = (VideosToExtractFragment) directoryClickListener;
                    Intrinsics.checkNotNullParameter(dirId, "id");
                    ProgressBinding progressBinding = videosFragment.binding;
                    if (progressBinding != null) {
                        // The progress view is shown here, inside the click handler, before the
                        // job is launched on the IO dispatcher.
                        progressBinding.progressView.setVisibility(View.VISIBLE);
                        // Each tap builds a new scope on the IO dispatcher and launches the
                        // loading job in it, starting at once.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAudiosJob(videosFragment, dirId, null));
                        return;
                    } else {
                        // An unset binding throws, so taps must arrive only after the fragment has
                        // assigned binding.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 2:
                MultiListAdapter languageListAdapter = (MultiListAdapter) this.owner;
                int languagePosition = this.position;
                Intrinsics.checkNotNullParameter(languageListAdapter, "this$0");
                // Unlike modes 1, 5 and 11, the listener is not checked for null here and must be
                // a Languages host.
                LanguageChangeListener languageHost = (LanguageChangeListener) languageListAdapter.listener;
                // The language's code becomes the selection value stored in both the host and its
                // adapter.
                String languageId = ((LanguageInfo) ((List) languageListAdapter.items).get(languagePosition)).code;
                Languages languages = (Languages) languageHost;
                // The host's chosen code is stored even when its adapter is missing; only the
                // highlight refresh depends on the adapter.
                languages.selectedLanguage = languageId;
                MultiListAdapter multiListAdapter = languages.languagesAdapter;
                if (multiListAdapter != null) {
                    multiListAdapter.selection = languageId;
                    multiListAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 3:
                // Mode 3 repeats mode 0's path lookup for DalbeRoData items and their file field.
                FileListAdapter mergedAdapter = (FileListAdapter) this.owner;
                int mergedPosition = this.position;
                Intrinsics.checkNotNullParameter(mergedAdapter, "this$0");
                ArrayList mergedPaths = new ArrayList();
                ArrayList mergedFiles = (ArrayList) mergedAdapter.items;
                Iterator mergedIterator = mergedFiles.iterator();
                while (mergedIterator.hasNext()) {
                    mergedPaths.add(((DalbeRoData) mergedIterator.next()).file.getAbsolutePath());
                }
                Context mergedContext = mergedAdapter.context;
                Object mergedEntry = mergedPaths.get(mergedPosition);
                Intrinsics.checkNotNullExpressionValue(mergedEntry, "get(...)");
                String mergedPath = (String) mergedEntry;
                MediaUtilsKt.playMedia(mergedContext, mergedPath);
                return;
            case 4:
                MultiTypeAdapter selectedAdapter = (MultiTypeAdapter) this.owner;
                int selectedPosition = this.position;
                Intrinsics.checkNotNullParameter(selectedAdapter, "this$0");
                ((ArrayList) selectedAdapter.items).remove(selectedPosition);
                selectedAdapter.notifyDataSetChanged();
                // The listener must be a VideosToMergeFragment; it is cast without a null check.
                VideosToMergeFragment videosToMergeFragment = (VideosToMergeFragment) ((MergeListener) selectedAdapter.listener);
                videosToMergeFragment.getClass();
                // The emptiness test reads the shared SelectedFiles.files list, not this adapter's
                // items; the videos layout is hidden only when that list holds no file.
                if (SelectedFiles.files.size() == 0) {
                    FragmentVideosToMergeBinding videosToMergeBinding = videosToMergeFragment.binding;
                    if (videosToMergeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    videosToMergeBinding.layoutVideos.setVisibility(View.GONE);
                }
                // The fragment's main file list is refreshed on every tap in this mode, and the
                // branch throws if that adapter was never set.
                RecyclerView.Adapter fileAdapter = videosToMergeFragment.videosAdapter;
                if (fileAdapter != null) {
                    fileAdapter.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterFile");
                    throw null;
                }
            case 5:
                // Mode 5 mirrors mode 1 for merge folders, using the folder's dirId, the progress
                // bar and VideoListLoader.
                MultiTypeAdapter dirsAdapter = (MultiTypeAdapter) this.owner;
                int dirPosition = this.position;
                Intrinsics.checkNotNullParameter(dirsAdapter, "this$0");
                VideosListener videosListener = (VideosListener) dirsAdapter.listener;
                if (videosListener != null) {
                    String mergeDirId = ((MergeVideosDirNameId) ((ArrayList) dirsAdapter.items).get(dirPosition)).dirId;
                    VideosToMergeFragment videosFragment = (VideosToMergeFragment) videosListener;
                    Intrinsics.checkNotNullParameter(mergeDirId, "id");
                    FragmentVideosToMergeBinding dirsBinding = videosFragment.binding;
                    if (dirsBinding != null) {
                        dirsBinding.progressBar.setVisibility(View.VISIBLE);
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoListLoader(videosFragment, mergeDirId, null));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 6:
                MultiTypeAdapter mergeAdapter = (MultiTypeAdapter) this.owner;
                int mergePosition = this.position;
                Intrinsics.checkNotNullParameter(mergeAdapter, "this$0");
                ArrayList selectedFiles = SelectedFiles.files;
                // At most five files can be selected: with four selected the tap adds a fifth;
                // with five it adds nothing and only shows the VideosExceeds toast.
                if (selectedFiles.size() < 5) {
                    String path = ((MergeVideosFilePathDuration) ((ArrayList) mergeAdapter.items).get(mergePosition)).path;
                    // No duplicate check is made, so tapping the same row twice adds its path
                    // twice.
                    selectedFiles.add(new File(path));
                    // The listener must be a VideosToMergeFragment; the same host supplies both
                    // the binding and the selection adapter.
                    FragmentVideosToMergeBinding mergeBinding = ((VideosToMergeFragment) ((MergeHost) mergeAdapter.listener)).binding;
                    // The file is already added when this check runs, so an unset binding throws
                    // after the shared list has changed.
                    if (mergeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Showing the selection layout and refreshing its adapter makes each new
                    // addition visible at once.
                    mergeBinding.layoutVideos.setVisibility(View.VISIBLE);
                    RecyclerView.Adapter mergeVideosAdapter = ((VideosToMergeFragment) ((MergeHost) mergeAdapter.listener)).selectedAdapter;
                    if (mergeVideosAdapter != null) {
                        mergeVideosAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterVideosForMerge");
                        throw null;
                    }
                }
                Context mergeContext = mergeAdapter.context;
                String string = mergeContext.getString(R.string.VideosExceeds);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                MediaUtilsKt.showToast(mergeContext, string);
                return;
            case 7:
                BoardingAdapter moviesAdapter = (BoardingAdapter) this.owner;
                int moviePosition = this.position;
                Intrinsics.checkNotNullParameter(moviesAdapter, "this$0");
                // The event is logged before the screen is started.
                EventCallBacks.logEvent("MoviesMoveToMoviesWeb");
                Context movieContext = moviesAdapter.context;
                Intent intent = new Intent(movieContext, MovieWeb.class);
                // The clicked movie's title and link go to MovieWeb under the keys movieTitle and
                // link.
                intent.putExtra("movieTitle", ((Movies) moviesAdapter.mList.get(moviePosition)).getTitle());
                intent.putExtra("link", ((Movies) moviesAdapter.mList.get(moviePosition)).getUrl());
                movieContext.startActivity(intent);
                return;
            case 8:
                DownloadListAdapter newsAdapter = (DownloadListAdapter) this.owner;
                int newsPosition = this.position;
                Intrinsics.checkNotNullParameter(newsAdapter, "this$0");
                EventCallBacks.logEvent("NewsMoveToNewsWeb");
                Context newsContext = newsAdapter.context;
                Intent intent2 = new Intent(newsContext, NewsWeb.class);
                // News entries may be null, so each read is guarded; the list is indexed once per
                // extra.
                DataNews dataNews = (DataNews) newsAdapter.items.get(newsPosition);
                // A null news entry still starts NewsWeb, with both extras set to null.
                intent2.putExtra("newsTitle", dataNews != null ? dataNews.getTitle() : null);
                DataNews dataNews2 = (DataNews) newsAdapter.items.get(newsPosition);
                intent2.putExtra("link", dataNews2 != null ? dataNews2.getUrl() : null);
                newsAdapter.context.startActivity(intent2);
                return;
            case 9:
                BoardingAdapter searchAdapter = (BoardingAdapter) this.owner;
                int searchPosition = this.position;
                Intrinsics.checkNotNullParameter(searchAdapter, "this$0");
                EventCallBacks.logEvent("SearchVideoMoveToSearchVideoWeb");
                Context searchContext = searchAdapter.context;
                Intent intent3 = new Intent(searchContext, SearchVideoWeb.class);
                // Search results use the keys videoTitle and videoLink, unlike the movie branch.
                intent3.putExtra("videoTitle", ((SearchVideos) searchAdapter.mList.get(searchPosition)).getTitle());
                intent3.putExtra("videoLink", ((SearchVideos) searchAdapter.mList.get(searchPosition)).getUrl());
                searchContext.startActivity(intent3);
                return;
            case 10:
                // Mode 10 repeats mode 0 for TrimmedVideosData, whose path field is a File.
                FileListAdapter trimmedAdapter = (FileListAdapter) this.owner;
                int trimmedPosition = this.position;
                Intrinsics.checkNotNullParameter(trimmedAdapter, "this$0");
                ArrayList trimmedPaths = new ArrayList();
                ArrayList trimmedFiles = (ArrayList) trimmedAdapter.items;
                Iterator trimmedIterator = trimmedFiles.iterator();
                while (trimmedIterator.hasNext()) {
                    trimmedPaths.add(((TrimmedVideosData) trimmedIterator.next()).path.getAbsolutePath());
                }
                Context trimmedContext = trimmedAdapter.context;
                Object trimmedEntry = trimmedPaths.get(trimmedPosition);
                Intrinsics.checkNotNullExpressionValue(trimmedEntry, "get(...)");
                String trimmedPath = (String) trimmedEntry;
                MediaUtilsKt.playMedia(trimmedContext, trimmedPath);
                return;
            case 11:
                // Mode 11 mirrors mode 1 for trim folders, launching LoadFolderTask with the
                // folder's dirId.
                MultiTypeAdapter trimDirsAdapter = (MultiTypeAdapter) this.owner;
                int trimDirPosition = this.position;
                Intrinsics.checkNotNullParameter(trimDirsAdapter, "this$0");
                TrimListener trimListener = (TrimListener) trimDirsAdapter.listener;
                if (trimListener != null) {
                    String trimDirId = ((TrimVideosDirNameId) ((ArrayList) trimDirsAdapter.items).get(trimDirPosition)).dirId;
                    TrimmedVideosScreen trimmedVideosScreen = (TrimmedVideosScreen) trimListener;
                    Intrinsics.checkNotNullParameter(trimDirId, "id");
                    ProgressBinding trimProgressBinding = trimmedVideosScreen.binding;
                    if (trimProgressBinding != null) {
                        trimProgressBinding.progressView.setVisibility(View.VISIBLE);
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFolderTask(trimmedVideosScreen, trimDirId, null));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 12:
                SelectionAdapter trackAdapter = (SelectionAdapter) this.owner;
                int trackPosition = this.position;
                Intrinsics.checkNotNullParameter(trackAdapter, "this$0");
                AudioPlayerHost audioPlayerHost = trackAdapter.host;
                String trackPath = trackAdapter.items.get(trackPosition);
                MobiAudioPlayer mobiAudioPlayer = (MobiAudioPlayer) audioPlayerHost;
                // getClass here only serves to throw when the host is null.
                mobiAudioPlayer.getClass();
                Intrinsics.checkNotNullParameter(trackPath, "path");
                // The clicked index is stored as the player's current position before play is
                // called with its path.
                mobiAudioPlayer.currentPosition = trackPosition;
                mobiAudioPlayer.play(trackPath);
                return;
            case 13:
                MultiListAdapter videoListAdapter = (MultiListAdapter) this.owner;
                int videoPosition = this.position;
                Intrinsics.checkNotNullParameter(videoListAdapter, "this$0");
                VideoPlayerHost videoPlayerHost = (VideoPlayerHost) videoListAdapter.listener;
                ArrayList videoItems = (ArrayList) videoListAdapter.items;
                Object clickedEntry = videoItems.get(videoPosition);
                Intrinsics.checkNotNullExpressionValue(clickedEntry, "list[position]");
                String clickedPath = (String) clickedEntry;
                MobiVideoPlayer mobiVideoPlayer = (MobiVideoPlayer) videoPlayerHost;
                mobiVideoPlayer.getClass();
                // The player's own path list, not this adapter's, is searched for the clicked
                // path; it must be non-null or checkNotNull throws.
                ArrayList videoPaths = mobiVideoPlayer.videoPaths;
                Intrinsics.checkNotNull(videoPaths);
                // The bound is read once, while the list is re-read on each pass.
                int size = videoPaths.size();
                // The loop does not stop at a match: for paths [a, b, a] and a tap on a, the
                // player is prepared at index 0 and again at index 2, ending with currentIndex 2.
                // When no path matches, playback is left as it was.
                for (int index = 0; index < size; index++) {
                    ArrayList currentPaths = mobiVideoPlayer.videoPaths;
                    Intrinsics.checkNotNull(currentPaths);
                    if (Intrinsics.areEqual(currentPaths.get(index), clickedPath)) {
                        ExoPlayer player = mobiVideoPlayer.player;
                        if (player != null) {
                            // Stopping first halts the old media before preparePlayer loads the
                            // new index.
                            player.stop();
                        }
                        mobiVideoPlayer.currentIndex = index;
                        mobiVideoPlayer.preparePlayer();
                        TextView textView = mobiVideoPlayer.titleTextView;
                        if (textView != null) {
                            ArrayList titlePaths = mobiVideoPlayer.videoPaths;
                            Intrinsics.checkNotNull(titlePaths);
                            String titlePath = (String) titlePaths.get(index);
                            // Only the file name is shown, so a path ending in /clips/intro.mp4
                            // shows intro.mp4.
                            textView.setText(new File(titlePath).getName());
                        }
                    }
                }
                // The highlight moves to the clicked path even when the player's list did not
                // contain it.
                Object selectedEntry = videoItems.get(videoPosition);
                Intrinsics.checkNotNullExpressionValue(selectedEntry, "list[position]");
                videoListAdapter.selection = (String) selectedEntry;
                videoListAdapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }
}
