/*
 * Click handler for the add-tracks screen whose action number picks one of three behaviours:
 * closing the screen, adding the checked tracks to a playlist, or toggling every track's checked
 * state. Adding launches AddTracksTask in the activity's lifecycle scope with the playlist id from
 * the intent, then shows a toast and closes the screen without waiting for the task.
 */
package app.tracks;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.convert.MediaUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.addPlaylistTracks.AddPlaylistTracks;

import java.util.ArrayList;
import java.util.Iterator;

import tracks.FileItem;

import browser.BrowserHelper;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import app.databinding.BrowserTracksBinding;

public final class AddTracksClickListener implements View.OnClickListener {
    public final int action;
    public final AddPlaylistTracks tracks;

    public AddTracksClickListener(AddPlaylistTracks tracks, int action) {
        this.action = action;
        this.tracks = tracks;
    }

    // 0 closes the screen, 1 adds the selected tracks, any other value toggles select-all
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                tracks.finish();
                BrowserHelper.afterFinish(tracks);
                return;
            case 1: {
                // The playlist id comes from the primaryKey extra and is 0 when that extra is
                // missing.
                int playlistId = tracks.getIntent().getIntExtra("primaryKey", 0);
                ArrayList list = tracks.mediaFiles;
                // When mediaFiles is null, the selection check is skipped and AddTracksTask is
                // still launched.
                if (list != null) {
                    // nothing is added unless at least one track is selected
                    if (list.isEmpty()) {
                        return;
                    }
                    Iterator iterator = list.iterator();
                    // Stops at the first checked item; if the iterator runs out first, no item is
                    // checked and the click does nothing.
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                    } while (!((FileItem) iterator.next()).checked);
                }
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tracks), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddTracksTask(tracks, playlistId, null));
                String message = tracks.getString(R.string.addedSuccessfully);
                MediaUtilsKt.showToast(tracks, message);
                tracks.finish();
                BrowserHelper.afterFinish(tracks);
                return;
            }
            default: {
                // selectAllOnClick is the state to apply now: with true every track is checked and
                // the radio button is set, then the flag flips to false so the next click clears
                // them all.
                boolean selectAll = tracks.selectAllOnClick;
                ArrayList list = tracks.mediaFiles;
                if (list != null) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ((FileItem) iterator.next()).checked = selectAll;
                    }
                }
                BrowserTracksBinding binding = tracks.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RadioButton) binding.selectAll).setChecked(selectAll);
                tracks.selectAllOnClick = !selectAll;
                RecyclerView.Adapter adapter = tracks.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Called on every toggle, after the checked values, the radio button and the
                // adapter have been updated.
                tracks.onSelectionChanged();
                return;
            }
        }
    }
}
