/*
 * Shared click listener whose action number, fixed when it is built, picks what a click does;
 * DalbeRoFragment, for one, passes 5 for its loading overlay.
 */
package app.tracks;

import android.app.Dialog;
import android.view.View;

import app.convert.MediaUtilsKt;

import com.pelnevik.video.downloader.addPlaylistTracks.AddPlaylistTracks;

import app.dalbero.DalbeRoFragment;

import app.trim2.TrimmedVideosFragment;

import app.ui.list.ListFragment;

import app.playlist.load.ExtractedAudiosFragment;

import ads.AdManager;

import kotlinx.coroutines.Job;

public final class DismissClickListener implements View.OnClickListener {
    public final int action;

    public DismissClickListener(int action) {
        this.action = action;
    }

    // 1 closes the ad dialog, 4 cancels the running job and closes its dialog, the rest do nothing
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                int addTracksPosition = AddPlaylistTracks.position;
                break;

            case 1:
                // AdManager.dialog is static and may be null, in which case the click changes
                // nothing.
                Dialog adDialog = AdManager.dialog;
                if (adDialog != null) {
                    adDialog.dismiss();
                }
                break;

            case 2:
                int listPosition = ListFragment.position;
                break;

            case 3:
                int playlistPosition = ExtractedAudiosFragment.initialVal;
                break;

            case 4:
                // The job is cancelled before its dialog is dismissed; each static may be null and
                // is then skipped on its own, so the dialog still closes even when there is no
                // job.
                Job job = MediaUtilsKt.job;
                if (job != null) {
                    job.cancel(null);
                }
                Dialog dialog = MediaUtilsKt.chunkDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;

            case 5:
                int mergedPosition = DalbeRoFragment.position;
                break;

            default:
                int trimmedValue = TrimmedVideosFragment.INITIAL_VALUE;
                break;
        }
    }
}
