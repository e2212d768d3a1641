/*
 * Runs the same checks as the create listener, for the edit dialog. A click on done with a
 * non-empty name and thumbnail path launches UpdatePlaylistJob with the edited entity and the
 * views holding the new values. Otherwise a toast names the first empty field. No count event is
 * logged on this path.
 */
package app.playlist.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.convert.MediaUtilsKt;

import com.pelnevik.video.downloader.R;

import playlists.PlaylistDao;
import playlists.PlaylistEntity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;

public final class EditPlaylistClickListener implements View.OnClickListener {
    public final EditText playlistName;
    public final Activity activity;
    public final TextView thumbnailPath;
    public final PlaylistDao dao;
    /**
     * The playlist being edited, passed unchanged to the job alongside the views that hold the new
     * name and thumbnail.
     */
    public final PlaylistEntity item;
    public final Dialog dialog;

    public EditPlaylistClickListener(EditText playlistName, FragmentActivity activity, TextView thumbnailPath,
            PlaylistDao dao, PlaylistEntity item, Dialog dialog) {
        this.playlistName = playlistName;
        this.activity = activity;
        this.thumbnailPath = thumbnailPath;
        this.dao = dao;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CharSequence name = playlistName.getText();
        int messageId;
        if (name.length() == 0) {
            messageId = R.string.playlist_name_cant_empty;
        } else {
            CharSequence path = thumbnailPath.getText();
            // The edit dialog prefills this text from item.playlistThumbnail, so the check passes
            // without a new pick unless that stored value was empty.
            if (path.length() != 0) {
                // Runs the update job on the activity's lifecycle scope
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdatePlaylistJob(dao, item, playlistName, thumbnailPath, dialog, null));
                return;
            }
            messageId = R.string.playlist_thumbnail;
        }
        // Reached only when a field is empty; the dialog is not dismissed, so the user can correct
        // the field and press done again.
        String message = activity.getString(messageId);
        MediaUtilsKt.showToast(activity, message);
    }
}
