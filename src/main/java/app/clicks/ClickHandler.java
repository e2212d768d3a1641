/*
 * Routes every click to one of several actions, chosen by the integer fixed at construction, and
 * casts the untyped target to the class that action expects. Most actions finish a screen, and
 * some of them also call BrowserHelper.afterFinish. Others dismiss a dialog and run a callback,
 * open a merge-name dialog, show a create-playlist dialog, or complete an app update. The caller
 * must pair the action number with the right target type, because a mismatch fails at the cast
 * when the click happens.
 */
package app.clicks;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.convert.MediaUtilsKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.downloads.Downloads;
import com.pelnevik.video.downloader.extractAudios.ExtractAudios;
import com.pelnevik.video.downloader.mergeVideos.MergeVideos;
import com.pelnevik.video.downloader.movies.Movies;
import com.pelnevik.video.downloader.news.News;
import com.pelnevik.video.downloader.playlists.Playlists;
import com.pelnevik.video.downloader.privateVideos.PrivateVideos;
import com.pelnevik.video.downloader.searchVideo.SearchVideo;
import com.pelnevik.video.downloader.trending.Trending;
import com.pelnevik.video.downloader.trimVideos.TrimVideos;
import com.pelnevik.video.downloader.whatsapp.activity.Whatsapp;
import com.pelnevik.video.downloader.whatsapp.activity.WhatsappImage;

import androidx.appcompat.app.AppCompatDialog;

import app.dalbero.MergeClickListener;
import app.dalbero.VideosToMergeFragment;

import app.selection.SelectedFiles;

import ads.AdManager;

import kotlin.jvm.functions.Function0;

import app.ui.DialogDismissListener;

import app.playlist.dialog.PlaylistDialogs;

import app.playlists.PlaylistsFragment;

import browser.BrowserHelper;

import app.playlist.flow.VideoPlaylistsFragment;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

// Shared click listener; the action number selects what a click does with the target.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; 0 to 16 have their own branches, and every other
     * value, including negatives, reaches default.
     */
    public final int action;
    /**
     * Held untyped; its runtime class must match what the chosen action casts it to, for example a
     * Function0 for 0 or a Downloads activity for 1.
     */
    public final Object target;

    public ClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // The dialog held in AdManager's static field is dismissed, if present, before the
                // callback is invoked, so the callback runs with that dialog already closed.
                Function0 yesCallback = (Function0) target;
                // Throws if the target is null, before any dialog is touched.
                Intrinsics.checkNotNullParameter(yesCallback, "$yesCallback");
                Dialog dialog = AdManager.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                yesCallback.invoke();
                break;
            }
            case 1: {
                // Each finishing branch casts to its own activity class first, so a target of
                // another class throws ClassCastException before finish runs.
                Activity activity = (Downloads) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                // Runs after finish, with the same activity. The same pair appears for actions 2,
                // 3, 5, 6, 7, 10 and 11, while actions 12 to 15 only finish.
                BrowserHelper.afterFinish(activity);
                break;
            }
            case 2: {
                Activity extractAudio = (ExtractAudios) target;
                Intrinsics.checkNotNullParameter(extractAudio, "this$0");
                extractAudio.finish();
                BrowserHelper.afterFinish(extractAudio);
                break;
            }
            case 3: {
                Activity mergeVideo = (MergeVideos) target;
                Intrinsics.checkNotNullParameter(mergeVideo, "this$0");
                mergeVideo.finish();
                BrowserHelper.afterFinish(mergeVideo);
                break;
            }
            case 4: {
                VideosToMergeFragment videosToMergeFragment = (VideosToMergeFragment) target;

                // Needs at least two selected files: with 0 or 1 only the toast is shown and no
                // dialog opens, and with 2 the dialog appears.
                if (SelectedFiles.files.size() > 1) {
                    final Dialog dialog = new Dialog(videosToMergeFragment.requireContext(), R.style.AlertDialog_AppCompat);
                    dialog.setContentView(R.layout.dialog_merge);
                    // Not cancelable, so the back key and taps outside the dialog do not dismiss
                    // it.
                    dialog.setCancelable(false);

                    EditText name_Et = dialog.findViewById(R.id.name);
                    Button submit_button = dialog.findViewById(R.id.submit);
                    Button cancel = dialog.findViewById(R.id.cancel);

                    // The submit listener receives the fragment, the name field and the dialog, so
                    // it has the entered name and the dialog to act on.
                    submit_button.setOnClickListener(new MergeClickListener(videosToMergeFragment, name_Et, dialog));
                    cancel.setOnClickListener(new DialogDismissListener(dialog, 5));

                    Window window = dialog.getWindow();
                    if (window != null) {
                        // Replaces the window's default background with a transparent one, so only
                        // the inflated layout is drawn.
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }

                    dialog.show();
                } else {
                    MediaUtilsKt.showToast(videosToMergeFragment.requireContext(), "select at least two videos");
                }
                break;
            }
            case 5: {
                Activity movie = (Movies) target;
                Intrinsics.checkNotNullParameter(movie, "this$0");
                movie.finish();
                BrowserHelper.afterFinish(movie);
                break;
            }
            case 6: {
                Activity news = (News) target;
                Intrinsics.checkNotNullParameter(news, "this$0");
                news.finish();
                BrowserHelper.afterFinish(news);
                break;
            }
            case 7: {
                Activity playlist = (Playlists) target;
                Intrinsics.checkNotNullParameter(playlist, "this$0");
                playlist.finish();
                BrowserHelper.afterFinish(playlist);
                break;
            }
            case 8: {
                PlaylistsFragment playlistsFragment = (PlaylistsFragment) target;
                Intrinsics.checkNotNullParameter(playlistsFragment, "this$0");
                // Both playlist fragments open the same dialog and pass their own dao; the boolean
                // is false here and true for action 9, which is the only difference between the
                // two branches.
                PlaylistDialogs.showCreatePlaylistDialog(playlistsFragment.requireActivity(), false, playlistsFragment.playlistDao());
                break;
            }
            case 9: {
                VideoPlaylistsFragment playlistDialog = (VideoPlaylistsFragment) target;
                Intrinsics.checkNotNullParameter(playlistDialog, "this$0");
                PlaylistDialogs.showCreatePlaylistDialog(playlistDialog.requireActivity(), true, playlistDialog.playlistDao());
                break;
            }
            case 10: {
                Activity privateVideo = (PrivateVideos) target;
                Intrinsics.checkNotNullParameter(privateVideo, "this$0");
                privateVideo.finish();
                BrowserHelper.afterFinish(privateVideo);
                break;
            }
            case 11: {
                Activity searchVideo = (SearchVideo) target;
                Intrinsics.checkNotNullParameter(searchVideo, "this$0");
                searchVideo.finish();
                BrowserHelper.afterFinish(searchVideo);
                break;
            }
            case 12: {
                Activity trending = (Trending) target;
                Intrinsics.checkNotNullParameter(trending, "this$0");
                trending.finish();
                break;
            }
            case 13: {
                Activity trimVideo = (TrimVideos) target;
                Intrinsics.checkNotNullParameter(trimVideo, "this$0");
                trimVideo.finish();
                break;
            }
            case 14: {
                Activity whatsappVideo = (Whatsapp) target;
                Intrinsics.checkNotNullParameter(whatsappVideo, "this$0");
                whatsappVideo.finish();
                break;
            }
            case 15: {
                Activity whatsappStatus = (WhatsappImage) target;
                Intrinsics.checkNotNullParameter(whatsappStatus, "this$0");
                whatsappStatus.finish();
                break;
            }
            case 16: {
                // The bottom sheet is only dismissed; nothing else runs.
                AppCompatDialog createDialog = (BottomSheetDialog) target;
                Intrinsics.checkNotNullParameter(createDialog, "$dialog");
                createDialog.dismiss();
                break;
            }
            // Any action number above 16 falls here and treats the target as an Activity to finish
            // a pending app update.
            default: {
                Activity showComplete = (Activity) target;
                Intrinsics.checkNotNullParameter(showComplete, "$this_showCompleteUpdate");
                // A new AppUpdateManager is created from the activity on each click, and
                // completeUpdate applies an update already downloaded through the Play in-app
                // update flow.
                AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(showComplete);
                Intrinsics.checkNotNullExpressionValue(appUpdateManager, "create(this)");
                appUpdateManager.completeUpdate();
                break;
            }
        }
    }
}
