/*
 * Builds and shows the create and edit playlist dialogs, which share one layout and one wiring. A
 * thumbnail tap runs the permission check and the image picker, and the picked URI is written into
 * the thumbnailPath text. Done then validates the fields before starting the create or update job.
 * Each dialog owns an image-picker launcher that exists before the thumbnail can be tapped and is
 * released when the dialog is dismissed. The edit variant only adds prefilled fields from the
 * entity, a relabelled done button and variant 1 for its listeners.
 */
package app.playlist.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import app.ui.DialogDismissListener;

import com.pelnevik.video.downloader.R;

import java.util.UUID;

import playlists.PlaylistDao;
import playlists.PlaylistEntity;

public abstract class PlaylistDialogs {
    public static final void showCreatePlaylistDialog(FragmentActivity activity, boolean isVideo, PlaylistDao dao) {
        Dialog dialog = new Dialog(activity, R.style.AlertDialog_AppCompat);
        dialog.setContentView(R.layout.dialog_create_playlist);
        // Not cancelable, so back presses and outside touches cannot close it; closing goes
        // through the cancel button or the playlist jobs, which are handed the dialog.
        dialog.setCancelable(false);

        EditText playlistName = (EditText) dialog.findViewById(R.id.playlistName);
        ImageView thumbnail = (ImageView) dialog.findViewById(R.id.thumbnail);
        TextView thumbnailPath = (TextView) dialog.findViewById(R.id.thumbnailPath);
        TextView done = (TextView) dialog.findViewById(R.id.done);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);

        // The launcher is registered before show(), while the activity is already running, under
        // a random key of its own, and unregistered when the dialog closes.
        ActivityResultLauncher<Intent> imagePickerLauncher = registerImagePicker(activity,
                new ActivityResultContracts.StartActivityForResult(), new ThumbnailResultListener(thumbnailPath, 0));
        // Releasing the key on every dismissal stops the registry from holding the callback, and
        // with it the dialog's thumbnailPath view, after the dialog is gone.
        dialog.setOnDismissListener(closed -> imagePickerLauncher.unregister());

        cancel.setOnClickListener(new DialogDismissListener(dialog, 6));
        done.setOnClickListener(new CreatePlaylistClickListener(playlistName, activity, thumbnailPath, isVideo, dao, dialog));
        thumbnail.setOnClickListener(new ImagePickerClickListener(0, activity, imagePickerLauncher));

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own drawing visible around
            // the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public static final void showEditPlaylistDialog(FragmentActivity activity, PlaylistEntity item, PlaylistDao dao) {
        Dialog dialog = new Dialog(activity, R.style.AlertDialog_AppCompat);
        dialog.setContentView(R.layout.dialog_create_playlist);
        dialog.setCancelable(false);

        EditText playlistName = (EditText) dialog.findViewById(R.id.playlistName);
        ImageView thumbnail = (ImageView) dialog.findViewById(R.id.thumbnail);
        TextView thumbnailPath = (TextView) dialog.findViewById(R.id.thumbnailPath);
        TextView done = (TextView) dialog.findViewById(R.id.done);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        // Prefilled from the entity; if either stored value is empty, the done check asks for it
        // just as in the create dialog.
        playlistName.setText(item.playlistName);
        thumbnailPath.setText(item.playlistThumbnail);
        done.setText(activity.getString(R.string.updatePlaylist));
        ActivityResultLauncher<Intent> imagePickerLauncher = registerImagePicker(activity,
                new ActivityResultContracts.StartActivityForResult(), new ThumbnailResultListener(thumbnailPath, 1));
        dialog.setOnDismissListener(closed -> imagePickerLauncher.unregister());

        cancel.setOnClickListener(new DialogDismissListener(dialog, 7));
        done.setOnClickListener(new EditPlaylistClickListener(playlistName, activity, thumbnailPath, dao, item, dialog));
        thumbnail.setOnClickListener(new ImagePickerClickListener(1, activity, imagePickerLauncher));

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public static final ActivityResultLauncher<Intent> registerImagePicker(FragmentActivity activity,
            ActivityResultContracts.StartActivityForResult contract, ThumbnailResultListener callback) {
        // A fresh random key gives each dialog its own registry entry; the dialog unregisters it
        String key = UUID.randomUUID().toString();
        // This overload ties the entry to no lifecycle, so it works after the activity has
        // started, and the entry stays until unregister() is called.
        return activity.getActivityResultRegistry().register(key, contract, callback);
    }
}
