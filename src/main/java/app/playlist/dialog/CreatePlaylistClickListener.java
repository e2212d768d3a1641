/*
 * Validates the create-playlist dialog's fields when done is clicked. When both the name and the
 * thumbnail path hold text, it logs a count event and launches CreatePlaylistJob on the activity's
 * lifecycle scope. Otherwise it shows a toast naming the first empty field and leaves the dialog
 * open. The path text is filled in by ThumbnailResultListener after an image is picked.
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

import app.events.EventCallBacks;

import com.pelnevik.video.downloader.R;

import playlists.PlaylistDao;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;

public final class CreatePlaylistClickListener implements View.OnClickListener {
    public final EditText playlistName;
    /**
     * Typed as Activity, but the constructor only accepts a FragmentActivity, which is why the
     * LifecycleOwner cast in onClick succeeds.
     */
    public final Activity activity;
    public final TextView thumbnailPath;
    public final boolean isVideo;
    public final PlaylistDao dao;
    public final Dialog dialog;

    public CreatePlaylistClickListener(EditText playlistName, FragmentActivity activity, TextView thumbnailPath,
            boolean isVideo, PlaylistDao dao, Dialog dialog) {
        this.playlistName = playlistName;
        this.activity = activity;
        this.thumbnailPath = thumbnailPath;
        this.isVideo = isVideo;
        this.dao = dao;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CharSequence name = playlistName.getText();
        int messageId;
        // The name is checked before the path, so only one message shows: name "" with any path
        // toasts playlist_name_cant_empty, and name "Road" with path "" toasts playlist_thumbnail.
        if (name.length() == 0) {
            messageId = R.string.playlist_name_cant_empty;
        } else {
            CharSequence path = thumbnailPath.getText();
            if (path.length() != 0) {
                // The event name follows isVideo, so video and audio playlists are counted under
                // separate names.
                EventCallBacks.logEvent(isVideo ? "PlaylistVideosCreatedTotal" : "PlaylistAudiosCreatedTotal");
                // Runs the playlist job on the activity's lifecycle scope
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreatePlaylistJob(playlistName, thumbnailPath, isVideo, dao, dialog, null));
                // Returning here skips the toast, which only the two empty-field cases reach.
                return;
            }
            messageId = R.string.playlist_thumbnail;
        }
        String message = activity.getString(messageId);
        MediaUtilsKt.showToast(activity, message);
    }
}
