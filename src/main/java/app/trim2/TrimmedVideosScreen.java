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

import app.listeners.VideoItemListener;
import app.menu.DownloadListAdapter;
import app.trim.TrimVideosFileDuration;
import androidx.viewbinding.ViewBindings;

import bindings.FragmentVideosBinding;

import com.pelnevik.video.downloader.R;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;

import sorting.VideoComparator;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

public final class TrimmedVideosScreen extends Fragment implements VideoItemListener {
    public FragmentVideosBinding binding;
    public DownloadListAdapter directoryAdapter;

    /**
     * Returns duration and path entries for the videos of one bucket. Rows are kept only when the
     * file exists on disk and the duration is not null.
     */
    public final ArrayList loadVideos(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        ArrayList arrayList = new ArrayList();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] strArr = {"_data", "duration"};
        String[] strArr2 = {id};
        // The id is bound through the ? placeholder rather than joined into the selection text.
        Cursor query = requireContext().getContentResolver().query(uri, strArr, "bucket_id == ?", strArr2, null);
        Intrinsics.checkNotNull(query);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("duration");
            while (query.moveToNext()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                // A null path is replaced so the File constructor never receives null.
                if (string == null) {
                    string = "";
                }
                if (new File(string).exists() && string2 != null) {
                    Intrinsics.checkNotNull(string);
                    arrayList.add(new TrimVideosFileDuration(string2, string));
                }
            }
        } finally {
            query.close();
        }
        // Lists of zero or one entry are returned unsorted.
        if (arrayList.size() > 1) {
            CollectionsKt.sortWith(arrayList, new VideoComparator(11));
        }
        return arrayList;
    }

    /**
     * Builds the view binding by looking up each required child in turn. i holds the id being
     * checked, so the exception names the first missing view.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.fragment_videos_to_trim, (ViewGroup) null, false);
        int i = R.id.adVideoToTrim;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adVideoToTrim);
        if (frameLayout != null) {
            i = R.id.card;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.card);
            if (cardView != null) {
                i = R.id.progress_bar;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.progress_bar);
                if (relativeLayout != null) {
                    i = R.id.recyclerview_dir;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerview_dir);
                    if (recyclerView != null) {
                        i = R.id.recyclerview_files;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerview_files);
                        if (recyclerView2 != null) {
                            this.binding = new FragmentVideosBinding((RelativeLayout) inflate, frameLayout, relativeLayout, recyclerView, recyclerView2, 1);
                            // 0 is View.VISIBLE, so the progress bar shows while the folder scan
                            // runs.
                            relativeLayout.setVisibility(0);
                            // The folder scan starts as a coroutine on Dispatchers.getIO(), after the
                            // binding is set, because the loader reads this screen.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoFolderLoader(this, (Continuation) null));
                            FragmentVideosBinding fragmentVideosBinding = this.binding;
                            if (fragmentVideosBinding != null) {
                                return fragmentVideosBinding.root;
                            }
                            // Not reached in practice, since binding was assigned just above.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
