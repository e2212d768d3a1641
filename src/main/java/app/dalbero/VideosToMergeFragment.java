/*
 * Lets the user choose videos to merge. It inflates and binds its layout, shows a progress bar,
 * and starts LoadVideoDirectoriesTask on the IO dispatcher, which drives the chain of tasks that
 * fill the bucket list, the video grid and the selection strip. Those tasks read and write the
 * public binding, videosAdapter and selectedAdapter fields directly, and SwipeCallback reaches the
 * same fields through its fragment reference. getVideosInBucket is the media-store query behind
 * the grid. Leaving the view clears the static selection list, so a later visit starts with no
 * picks.
 */
package app.dalbero;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.provider.MediaStore;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import comparators.FileDateComparator;
import androidx.viewbinding.ViewBindings;
import app.viewholder.MergeHost;
import app.viewholder.VideosListener;
import app.viewholder.MergeListener;
import video.model.MergeVideosFilePathDuration;
import app.adapter.MultiTypeAdapter;
import app.selection.SelectedFiles;
import app.databinding.FragmentVideosToMergeBinding;
import kotlinx.coroutines.Dispatchers;

import com.pelnevik.video.downloader.R;

import java.io.File;
import java.util.ArrayList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import android.os.Bundle;

public final class VideosToMergeFragment extends Fragment implements MergeHost, VideosListener, MergeListener {
    /**
     * Set in onCreateView before any task is launched; every task reads it and throws the
     * uninitialized-property error if it is null.
     */
    public FragmentVideosToMergeBinding binding;
    /**
     * Grid adapter set by SetupVideoGridTask; it stays null until a bucket's videos are shown, and
     * SwipeCallback checks for that.
     */
    public MultiTypeAdapter videosAdapter;
    /**
     * Selection-strip adapter set by SetupSwipeListTask and refreshed by SwipeCallback after each
     * removal.
     */
    public MultiTypeAdapter selectedAdapter;
    /**
     * One callback is created with the fragment and reused each time SetupSwipeListTask builds a
     * touch helper.
     */
    public final SwipeCallback swipeCallback = new SwipeCallback(this);

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // SelectedFiles.files is static and outlives the view, so it is emptied here and the next
        // onCreateView starts with an empty strip.
        SelectedFiles.files.clear();
    }

    /**
     * Queries the external video store for rows whose bucket_id equals id, keeping path and
     * duration; LoadDirectoryVideosTask calls it on the IO dispatcher.
     */
    public final ArrayList<MergeVideosFilePathDuration> getVideosInBucket(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        ArrayList files = new ArrayList();
        // The id is bound to the placeholder as a selection argument rather than written into the
        // query text.
        Cursor cursor = requireContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "duration"}, "bucket_id == ?", new String[]{id}, null);
        Intrinsics.checkNotNull(cursor);
        try {
            int videoDataColumn = cursor.getColumnIndexOrThrow("_data");
            int durationColumn = cursor.getColumnIndexOrThrow("duration");
            while (cursor.moveToNext()) {
                String path = cursor.getString(videoDataColumn);
                String duration = cursor.getString(durationColumn);
                // A null path becomes an empty string, which names no existing file, so such rows
                // are dropped at the exists check below.
                if (path == null) {
                    path = "";
                }
                File file = new File(path);
                // Only files that exist on disk and have a duration are kept; for example, of
                // three rows where one file was deleted and one lacks a duration, one entry
                // remains.
                if (file.exists() && duration != null) {
                    Intrinsics.checkNotNull(path);
                    files.add(new MergeVideosFilePathDuration(duration, path));
                }
            }
        } finally {
            cursor.close();
        }
        // Sorting is skipped for zero or one entry, where the order cannot change.
        if (files.size() > 1) {
            CollectionsKt.sortWith(files, new FileDateComparator(8));
        }
        return files;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without a parent, so the container argument is not used and the
        // root gets no layout params from it.
        View view = getLayoutInflater().inflate(R.layout.fragment_videos_to_merge, null, false);
        // missingId always holds the id of the view currently being looked up, so a null lookup
        // falls through the nested checks to the throw below, which names that view.
        int missingId = R.id.adVideosToMerge;
        FrameLayout adVideosToMerge = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adVideosToMerge);
        if (adVideosToMerge != null) {
            missingId = R.id.card;
            CardView card = (CardView) ViewBindings.findChildViewById(view, R.id.card);
            if (card != null) {
                missingId = R.id.layout_videos;
                LinearLayout layoutVideos = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_videos);
                if (layoutVideos != null) {
                    missingId = R.id.merge;
                    Button merge = (Button) ViewBindings.findChildViewById(view, R.id.merge);
                    if (merge != null) {
                        missingId = R.id.progress_bar;
                        View progressBar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.progress_bar);
                        if (progressBar != null) {
                            missingId = R.id.recyclerview_dir;
                            RecyclerView recyclerviewDir = (RecyclerView) ViewBindings.findChildViewById(view,
                                    R.id.recyclerview_dir);
                            if (recyclerviewDir != null) {
                                missingId = R.id.recyclerview_files;
                                RecyclerView recyclerviewFiles = (RecyclerView) ViewBindings.findChildViewById(view,
                                        R.id.recyclerview_files);
                                if (recyclerviewFiles != null) {
                                    missingId = R.id.recyclerview_videos;
                                    RecyclerView recyclerviewVideos = (RecyclerView) ViewBindings.findChildViewById(view,
                                            R.id.recyclerview_videos);
                                    if (recyclerviewVideos != null) {
                                        // The binding is built only once all eight child views
                                        // were found; the progress bar is then shown and the scan
                                        // started, and each task launched from here depends on
                                        // this field.
                                        binding = new FragmentVideosToMergeBinding((RelativeLayout) view, adVideosToMerge, card,
                                                layoutVideos, merge, progressBar, recyclerviewDir, recyclerviewFiles,
                                                recyclerviewVideos);
                                        progressBar.setVisibility(View.VISIBLE);
                                        // The scan runs on IO; its follow-up tasks switch to the
                                        // main dispatcher for view changes.
                                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadVideoDirectoriesTask(this, null));
                                        FragmentVideosToMergeBinding mergeBinding = binding;
                                        if (mergeBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        RelativeLayout root = mergeBinding.root;
                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of missingId tells which
        // view the layout lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
