package app.dialogs;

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

import e0.h_2;

import java.io.File;
import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.ArrayIteratorKt;
import java.util.Iterator;
import kotlin.text.StringsKt;
import android.os.Bundle;

/**
 * Lists saved status images and videos in a three-column grid and reloads the list after a file is
 * deleted or an outside activity returns.
 */
public final class DownloadedStatusFragment extends Fragment implements PathCallback {


    public FragmentDownloadedStatusBinding binding;
    public FileListAdapter adapter;

    /**
     * Scans the app's statuses folder under Download, keeps only .jpg and .mp4 files and toggles
     * the empty-state label; requires binding to exist.
     */
    public final ArrayList<File> loadStatusFiles() {
        ArrayList<File> arrayList = new ArrayList<>();
        File[] listFiles = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Download/" + requireContext().getPackageName() + "/" + requireContext().getPackageName() + "_statuses").listFiles();
        // Sorting only when there are two or more entries; a missing folder yields null and the
        // list stays empty.
        if (listFiles != null && listFiles.length > 1) {
            ArraysKt.sortWith(listFiles, new h_2(12));
        }
        if (listFiles != null) {
            Iterator iterator = ArrayIteratorKt.iterator(listFiles);
            while (iterator.hasNext()) {
                File file = (File) iterator.next();
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // Only these two extensions reach the adapter; other files in the folder are
                // ignored.
                if (StringsKt.endsWith(name, ".jpg", false) || StringsKt.endsWith(name, ".mp4", false)) {
                    arrayList.add(file);
                }
            }
        }
        if (arrayList.size() > 0) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 8 is View.GONE and 0 below is View.VISIBLE: the label shows only when nothing was
            // found.
            binding.noDataFound.setVisibility(8);
        } else {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.noDataFound.setVisibility(0);
        }
        return arrayList;
    }

    @Override
    public final void deliver(String str) {
        Intrinsics.checkNotNullParameter(str, "path");
        // When a direct file delete fails, removal goes through the media helper instead.
        if (!new File(str).delete()) {
            MediaUtilsKt.deleteMediaFile(requireActivity(), str);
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
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = getLayoutInflater().inflate(com.pelnevik.video.downloader.R.layout.fragment_downloaded_status, null, false);
        int i = com.pelnevik.video.downloader.R.id.noDataFound;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.pelnevik.video.downloader.R.id.noDataFound);
        if (textView != null) {
            i = com.pelnevik.video.downloader.R.id.recyclerview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, com.pelnevik.video.downloader.R.id.recyclerview);
            if (recyclerView != null) {
                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                binding = new FragmentDownloadedStatusBinding(relativeLayout, textView, recyclerView, 0);
                return relativeLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Refreshes only for request code 1000 with RESULT_OK (-1).
        if (i == 1000 && i2 == -1) {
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
        FragmentDownloadedStatusBinding fragmentDownloadStatusBinding = this.binding;
        if (fragmentDownloadStatusBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            getContext();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            fragmentDownloadStatusBinding.recyclerview.setLayoutManager(gridLayoutManager);
            Context context = requireContext();
            ArrayList<File> loadStatusFiles = loadStatusFiles();
            adapter = new FileListAdapter(context, loadStatusFiles,this , 4);
            FragmentDownloadedStatusBinding fragmentDownloadStatusBinding2 = this.binding;
            if (fragmentDownloadStatusBinding2 != null) {
                fragmentDownloadStatusBinding2.recyclerview.setAdapter(adapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
