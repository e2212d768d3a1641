/*
 * Hosts the video folder and file lists: onCreateView binds the views, shows the progress bar and
 * starts VideoScanCoroutine on the IO dispatcher. That coroutine gathers video buckets from
 * MediaStore and hands the fragment to follow-up jobs. queryVideos lists the videos of one bucket
 * and can be called with any fragment whose context is available. The binding field is set in
 * onCreateView before the scan is launched.
 */
package app.playlist.load;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import comparators.FileDateComparator;
import kotlinx.coroutines.Dispatchers;
import app.databinding.FragmentVideosBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.menu.DownloadListAdapter;
import audio.TrimFileItem;
import app.ui.list.DirectoryClickListener;
import androidx.viewbinding.ViewBindings;

import com.pelnevik.video.downloader.R;
import kotlin.coroutines.EmptyCoroutineContext;

import java.io.File;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import android.os.Bundle;

public final class VideosToExtractFragment extends Fragment implements DirectoryClickListener {
    /**
     * Assigned in onCreateView; holds the root layout, ad frame, progress bar and both recycler
     * views.
     */
    public FragmentVideosBinding binding;
    public DownloadListAdapter adapter;

    /**
     * Returns a TrimFileItem (duration, path) for each video in bucket bucketId. A video is kept only
     * if its file exists and its duration is non-null.
     */
    public static final ArrayList queryVideos(VideosToExtractFragment fragment, String bucketId) {
        String filePath;
        ArrayList videos = new ArrayList();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // The bucket id is passed as a bound argument to the "bucket_id == ?" selection, not
        // joined into the query text.
        Cursor cursor = fragment.requireContext().getContentResolver().query(uri, new String[]{"_data", "duration"}, "bucket_id == ?", new String[]{bucketId}, null);
        Intrinsics.checkNotNull(cursor);
        int pathColumn = cursor.getColumnIndexOrThrow("_data");
        int durationColumn = cursor.getColumnIndexOrThrow("duration");
        while (cursor.moveToNext()) {
            String path = cursor.getString(pathColumn);
            String duration = cursor.getString(durationColumn);
            // A null path is swapped for an empty string so the File constructor never gets null.
            if (path == null) {
                filePath = "";
            } else {
                filePath = path;
            }
            File file = new File(filePath);
            if (file.exists() && duration != null) {
                Intrinsics.checkNotNull(path);
                videos.add(new TrimFileItem(duration, path));
            }
        }
        cursor.close();
        // Sorting is skipped for zero or one item, since the order can't change.
        if (videos.size() > 1) {
            CollectionsKt.sortWith(videos, new FileDateComparator(6));
        }
        return videos;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with no parent, so the container argument isn't used for layout parameters.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_videos_to_extract, null, false);
        // i always holds the id being looked up, so if a view is missing, the message at the end
        // names the first missing one; for example, a missing progress_bar leaves i at
        // R.id.progress_bar.
        int i = R.id.adVideoToExtract;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adVideoToExtract);
        if (frameLayout != null) {
            i = R.id.card;
            // The card is only checked for presence; it isn't passed to the binding.
            if (ViewBindings.findChildViewById(inflate, R.id.card) != null) {
                i = R.id.progress_bar;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.progress_bar);
                if (relativeLayout != null) {
                    i = R.id.recyclerview_dir;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerview_dir);
                    if (recyclerView != null) {
                        i = R.id.recyclerview_files;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerview_files);
                        if (recyclerView2 != null) {
                            this.binding = new FragmentVideosBinding((RelativeLayout) inflate, frameLayout, relativeLayout, recyclerView, recyclerView2, 0);
                            // The progress bar is shown before the scan starts, so it is visible
                            // while the IO work runs.
                            relativeLayout.setVisibility(View.VISIBLE);
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoScanCoroutine(this, null));
                            FragmentVideosBinding fragmentVideosBinding = this.binding;
                            if (fragmentVideosBinding != null) {
                                return fragmentVideosBinding.root;
                            }
                            // Only reached if binding were null, which can't happen right after
                            // the assignment above.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
