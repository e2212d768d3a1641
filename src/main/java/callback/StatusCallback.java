package callback;

import android.view.View;
import androidx.activity.result.ActivityResult;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import java.io.File;
import java.util.ArrayList;

import app.dialogs.ImageStatusFragment;
import app.dialogs.VideoStatusFragment;
import app.menu.DownloadListAdapter;
import app.databinding.FragmentDownloadedStatusBinding;

/**
 * Two callbacks of the status saver. Kind 13: the folder picker's result for ImageStatusFragment;
 * the read/write grant on the picked tree is kept, its uri saved in "11permission", and the
 * statuses are copied from it. Kind 14: StatusViewModel observer of VideoStatusFragment; once the
 * statuses were copied (API 30+) or listed (API 29 and below), their videos fill its grid.
 */
public final class StatusCallback implements ActivityResultCallback<Object>, Observer<Object> {
    public final int kind;
    public final Object fragment;

    public StatusCallback(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Only the picker's instance may receive this result. If the instance was built with the
        // video fragment, this cast throws.
        ImageStatusFragment imageFragment = (ImageStatusFragment) fragment;
        // The picker is started for a result (StartActivityForResult): the picked tree is its data.
        if (result instanceof ActivityResult) {
            Intent data = ((ActivityResult) result).getData();
            // An ActivityResult is unwrapped to its uri. Any other result is expected to be the
            // Uri itself, and a different type fails the cast below.
            result = data != null ? data.getData() : null;
        }
        // A null uri means the picker was closed without choosing a folder.
        if (result == null) {
            return;
        }
        Uri treeUri = (Uri) result;
        Context context = imageFragment.requireContext();
        // The grant is made persistable so the saved tree uri can still be read after the app
        // restarts. Without it, the stored uri would lose access.
        context.getContentResolver().takePersistableUriPermission(treeUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The preferences file and the key have the same name.
        context.getSharedPreferences("11permission", Context.MODE_PRIVATE).edit()
                .putString("11permission", treeUri.toString()).apply();
        imageFragment.loadStatusesFromTree(treeUri);
    }

    @Override
    public final void onChanged(Object value) {
        VideoStatusFragment videoFragment = (VideoStatusFragment) fragment;
        FragmentDownloadedStatusBinding binding = videoFragment.binding;
        Context context = videoFragment.getContext();
        // The observer can still fire after the fragment's view is gone or the fragment is
        // detached. Then there is nothing to fill.
        if (binding == null || context == null) {
            return;
        }
        ArrayList<File> videos = new ArrayList<>();
        // API 29 and below: the videos of WhatsApp's status folder itself, as the images tab reads it.
        File dir = Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
                ? new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/whatsapp/Media/.Statuses")
                : context.getExternalFilesDir("temp.statuses/");
        // listFiles gives null for a missing or unreadable folder. That counts as no videos, so
        // the empty view shows.
        File[] files = dir != null ? dir.listFiles() : null;
        if (files != null) {
            for (File file : files) {
                // The suffix check is case-sensitive, so a ".MP4" file is left out.
                if (file.getName().endsWith(".mp4")) {
                    videos.add(file);
                }
            }
        }
        binding.noDataFound.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        // Each change installs a fresh three-column layout manager and adapter instead of updating
        // the old ones.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerview.setAdapter(new DownloadListAdapter(6, context, videos));
    }
}
