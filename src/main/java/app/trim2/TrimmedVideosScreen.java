/*
 * A fragment that lists video folders from the device media store, and the videos in one folder.
 * onCreateView binds the layout, shows the progress bar and starts VideoFolderLoader on the IO
 * dispatcher. That loader scans the folders and passes the result to tasks launched on the main
 * dispatcher. loadVideos is the per-folder query and returns the videos of one bucket id whose
 * files exist. binding is set only in onCreateView, so code that reads it needs the view created
 * first.
 */
package app.trim2;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.trimhost.TrimListener;
import app.menu.DownloadListAdapter;
import app.trim.TrimVideosFileDuration;
import androidx.viewbinding.ViewBindings;

import bindings.FragmentVideosToTrimBinding;

import com.pelnevik.video.downloader.R;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;

import comparators.FileDateComparator;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

public final class TrimmedVideosScreen extends Fragment implements TrimListener {
    public FragmentVideosToTrimBinding binding;
    public DownloadListAdapter videosAdapter;

    /**
     * Queries external videos whose bucket_id equals id, reading path and duration, synchronously
     * on the calling thread. A missing path becomes empty. A row is kept only when its file exists
     * and it has a duration.
     */
    public final ArrayList loadVideos(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        ArrayList videos = new ArrayList();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_data", "duration"};
        String[] selectionArgs = {id};
        Cursor cursor = requireContext().getContentResolver().query(uri, projection, "bucket_id == ?", selectionArgs, null);
        // Throws if the resolver returned no cursor.
        Intrinsics.checkNotNull(cursor);
        try {
            int pathColumn = cursor.getColumnIndexOrThrow("_data");
            int durationColumn = cursor.getColumnIndexOrThrow("duration");
            while (cursor.moveToNext()) {
                String path = cursor.getString(pathColumn);
                String duration = cursor.getString(durationColumn);
                if (path == null) {
                    path = "";
                }
                if (new File(path).exists() && duration != null) {
                    Intrinsics.checkNotNull(path);
                    // The constructor takes the duration first, then the path.
                    videos.add(new TrimVideosFileDuration(duration, path));
                }
            }
        } finally {
            // Closing in finally keeps a failed column lookup from leaving the cursor open.
            cursor.close();
        }
        // Lists of zero or one entry are returned unsorted.
        if (videos.size() > 1) {
            CollectionsKt.sortWith(videos, new FileDateComparator(11));
        }
        return videos;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the root becomes the fragment's view.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_videos_to_trim, (ViewGroup) null, false);
        // i always holds the id being looked up, so the final exception names the first missing
        // view.
        int i = R.id.adVideoToTrim;
        FrameLayout adVideoToTrim = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adVideoToTrim);
        if (adVideoToTrim != null) {
            i = R.id.card;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.card);
            if (cardView != null) {
                i = R.id.progress_bar;
                RelativeLayout progressBar = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.progress_bar);
                if (progressBar != null) {
                    i = R.id.recyclerview_dir;
                    RecyclerView recyclerviewDir = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerview_dir);
                    if (recyclerviewDir != null) {
                        i = R.id.recyclerview_files;
                        RecyclerView recyclerviewFiles = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerview_files);
                        if (recyclerviewFiles != null) {
                            // All five views were found; the root is cast to RelativeLayout for
                            // the binding.
                            this.binding = new FragmentVideosToTrimBinding((RelativeLayout) inflate, adVideoToTrim, progressBar, recyclerviewDir, recyclerviewFiles, 1);
                            // The progress bar shows while the folder scan runs.
                            progressBar.setVisibility(View.VISIBLE);
                            // The folder scan starts as a coroutine on Dispatchers.getIO(), after the
                            // binding is set, because the loader reads this screen.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoFolderLoader(this, (Continuation) null));
                            // binding was assigned just above, so the root is returned here.
                            FragmentVideosToTrimBinding videosBinding = this.binding;
                            if (videosBinding != null) {
                                return videosBinding.root;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
