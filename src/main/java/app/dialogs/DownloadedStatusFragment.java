/*
 * Shows saved .jpg and .mp4 files from a per-package folder in the public Download directory as a
 * three-column grid, with an empty-state text when there are none. onCreateView must run first,
 * since it binds the text view and grid that every other method touches. onResume scans the folder
 * through loadStatusFiles and installs a new FileListAdapter. deliver, reached through
 * PathCallback with a file path, tries to delete that file and refills the adapter.
 * onActivityResult refills it after a successful request 1000. The adapter field is set only in
 * onResume, so deliver and onActivityResult rely on a resume having happened.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.convert.MediaUtilsKt;
import app.convert.PathCallback;
import app.databinding.FragmentDownloadedStatusBinding;
import app.menu.FileListAdapter;

import comparators.FileDateComparator;

import java.io.File;
import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.ArrayIteratorKt;
import java.util.Iterator;
import kotlin.text.StringsKt;
import android.os.Bundle;

public final class DownloadedStatusFragment extends Fragment implements PathCallback {


    public FragmentDownloadedStatusBinding binding;
    public FileListAdapter adapter;

    public final ArrayList<File> loadStatusFiles() {
        ArrayList<File> statusFiles = new ArrayList<>();
        // Reads Download/<package>/<package>_statuses under external storage. listFiles returns
        // null when that path is missing or not a directory, which leaves the result empty and
        // shows noDataFound.
        File[] listFiles = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Download/" + requireContext().getPackageName() + "/" + requireContext().getPackageName() + "_statuses").listFiles();
        if (listFiles != null && listFiles.length > 1) {
            // Sorting happens before filtering, so the filtered list keeps the order set by
            // FileDateComparator.
            ArraysKt.sortWith(listFiles, new FileDateComparator(12));
        }
        if (listFiles != null) {
            Iterator iterator = ArrayIteratorKt.iterator(listFiles);
            while (iterator.hasNext()) {
                File file = (File) iterator.next();
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // endsWith is called with ignoreCase false, so only lowercase .jpg and .mp4 names
                // pass; a file named clip.MP4 is skipped.
                if (StringsKt.endsWith(name, ".jpg", false) || StringsKt.endsWith(name, ".mp4", false)) {
                    statusFiles.add(file);
                }
            }
        }
        if (statusFiles.size() > 0) {
            // binding is set only in onCreateView, so calling this earlier throws
            // UninitializedPropertyAccessException. The throw null after it is never reached
            // because that call always throws.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.noDataFound.setVisibility(View.GONE);
        } else {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.noDataFound.setVisibility(View.VISIBLE);
        }
        return statusFiles;
    }

    @Override
    public final void deliver(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // Whether or not File.delete succeeds, the adapter is refilled from disk. On failure the
        // path is first passed to MediaUtilsKt.deleteMediaFile along with the host activity.
        if (!new File(path).delete()) {
            MediaUtilsKt.deleteMediaFile(requireActivity(), path);
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            adapter.setItems(loadStatusFiles());
            return;
        }
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.setItems(loadStatusFiles());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates through getLayoutInflater() with no parent, rather than with the supplied
        // inflater and container.
        View view = getLayoutInflater().inflate(com.pelnevik.video.downloader.R.layout.fragment_downloaded_status, null, false);
        // id always holds the view currently being looked up, so if noDataFound is found but
        // recyclerview is not, the exception names recyclerview.
        int id = com.pelnevik.video.downloader.R.id.noDataFound;
        TextView noDataFound = (TextView) ViewBindings.findChildViewById(view, com.pelnevik.video.downloader.R.id.noDataFound);
        if (noDataFound != null) {
            id = com.pelnevik.video.downloader.R.id.recyclerview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, com.pelnevik.video.downloader.R.id.recyclerview);
            if (recyclerView != null) {
                RelativeLayout root = (RelativeLayout) view;
                binding = new FragmentDownloadedStatusBinding(root, noDataFound, recyclerView, 0);
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1000 with RESULT_OK reloads the list; any other result leaves the
        // adapter as it is.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            adapter.setItems(loadStatusFiles());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentDownloadedStatusBinding gridBinding = this.binding;
        if (gridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            // Each resume builds a new three-column layout and a new FileListAdapter from a fresh
            // disk scan, passing this fragment as its PathCallback.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            gridBinding.recyclerview.setLayoutManager(gridLayoutManager);
            Context context = requireContext();
            ArrayList<File> statusFiles = loadStatusFiles();
            adapter = new FileListAdapter(context, statusFiles,this , 4);
            FragmentDownloadedStatusBinding adapterBinding = this.binding;
            if (adapterBinding != null) {
                adapterBinding.recyclerview.setAdapter(adapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
