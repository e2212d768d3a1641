package app.clicks;

import ad.ServiceConnector;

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

import bc.PlaylistBottomSheet;

import cg.KotlinIntrinsics;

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
import com.google.android.material.datepicker.l_2;

import e8.BasePlaybackPlayer;
import e8.PlaybackPlayer;

import app.ui.CompatDialog;

import app.dalbero.MergeClickListener;
import app.dalbero.VideosToMergeFragment;

import l5.SelectedFiles;

import md.AdManager;

import mg.Action;

import app.ui2.DialogDismissListener;

import pa.PlayCoreLogger;

import app.playlist.dialog.PlaylistDialogs;

import app.measurement.TaskHelper;

import app.playlists.PlaylistsFragment;

import t7.BrowserHelper;

import t9.TrackParameters;
import t9.TrackParametersBuilder;

import app.playlist.flow.PlaylistFragment;

import u9.SettingsFragment;
import u9.SettingsViewHolder;
import u9.TrackSelectionAdapter;

import ub.TaskSource;

import vc.ClearTextEndIcon;
import vc.PasswordToggle;
import vc.RelockAction;

import ya.UpdateException;

import zc.NetworkUtils;
import zc.UpdateManager;
import zc.UpdateRunnable;
import zc.UpdateService;

// Shared click listener; the action number selects what a click does with the target.
public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * The target's runtime type must match the cast used by that action; a mismatch throws
     * ClassCastException on click.
     */
    public ClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Action yesCallback = (Action) target;
                KotlinIntrinsics.checkNotNullParameter(yesCallback, "$yesCallback");
                Dialog dialog = AdManager.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The shared dialog is dismissed before the callback runs, so the callback may
                // open a new one.
                yesCallback.invoke();
                break;
            }
            case 1: {
                Activity activity = (Downloads) target;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                BrowserHelper.afterFinish(activity);
                break;
            }
            case 2: {
                Activity extractAudio = (ExtractAudios) target;
                KotlinIntrinsics.checkNotNullParameter(extractAudio, "this$0");
                extractAudio.finish();
                BrowserHelper.afterFinish(extractAudio);
                break;
            }
            case 3: {
                Activity mergeVideo = (MergeVideos) target;
                KotlinIntrinsics.checkNotNullParameter(mergeVideo, "this$0");
                mergeVideo.finish();
                BrowserHelper.afterFinish(mergeVideo);
                break;
            }
            case 4: {
                VideosToMergeFragment videosToMergeFragment = (VideosToMergeFragment) target;

                // Merging needs at least two selected files; with zero or one the user only sees a
                // toast.
                if (SelectedFiles.files.size() > 1) {
                    final Dialog dialog = new Dialog(videosToMergeFragment.L(), R.style.AlertDialog_AppCompat);
                    dialog.setContentView(R.layout.dialog_merge);
                    // The dialog cannot be dismissed by back or outside taps, only by its own
                    // buttons.
                    dialog.setCancelable(false);

                    EditText name_Et = dialog.findViewById(R.id.name);
                    Button submit_button = dialog.findViewById(R.id.submit);
                    Button cancel = dialog.findViewById(R.id.cancel);

                    submit_button.setOnClickListener(new MergeClickListener(videosToMergeFragment, name_Et, dialog));
                    cancel.setOnClickListener(new DialogDismissListener(dialog, 5));

                    Window window = dialog.getWindow();
                    if (window != null) {
                        // A transparent window background lets the layout's own shape show instead
                        // of the default frame.
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }

                    dialog.show();
                } else {
                    MediaUtilsKt.showToast(videosToMergeFragment.L(), "select at least two videos");
                }
                break;
            }
            case 5: {
                Activity movie = (Movies) target;
                KotlinIntrinsics.checkNotNullParameter(movie, "this$0");
                movie.finish();
                BrowserHelper.afterFinish(movie);
                break;
            }
            case 6: {
                Activity news = (News) target;
                KotlinIntrinsics.checkNotNullParameter(news, "this$0");
                news.finish();
                BrowserHelper.afterFinish(news);
                break;
            }
            case 7: {
                Activity playlist = (Playlists) target;
                KotlinIntrinsics.checkNotNullParameter(playlist, "this$0");
                playlist.finish();
                BrowserHelper.afterFinish(playlist);
                break;
            }
            case 8: {
                PlaylistsFragment playlistsFragment = (PlaylistsFragment) target;
                KotlinIntrinsics.checkNotNullParameter(playlistsFragment, "this$0");
                PlaylistDialogs.showCreatePlaylistDialog(playlistsFragment.K(), false, playlistsFragment.Q());
                break;
            }
            case 9: {
                PlaylistFragment playlistDialog = (PlaylistFragment) target;
                KotlinIntrinsics.checkNotNullParameter(playlistDialog, "this$0");
                // Differs from action 8 only in the boolean passed to the dialog.
                PlaylistDialogs.showCreatePlaylistDialog(playlistDialog.K(), true, playlistDialog.Q());
                break;
            }
            case 10: {
                Activity privateVideo = (PrivateVideos) target;
                KotlinIntrinsics.checkNotNullParameter(privateVideo, "this$0");
                privateVideo.finish();
                BrowserHelper.afterFinish(privateVideo);
                break;
            }
            case 11: {
                Activity searchVideo = (SearchVideo) target;
                KotlinIntrinsics.checkNotNullParameter(searchVideo, "this$0");
                searchVideo.finish();
                BrowserHelper.afterFinish(searchVideo);
                break;
            }
            case 12: {
                // Actions 12 to 15 finish without calling BrowserHelper.afterFinish, unlike the
                // other finishing actions.
                Activity trending = (Trending) target;
                KotlinIntrinsics.checkNotNullParameter(trending, "this$0");
                trending.finish();
                break;
            }
            case 13: {
                Activity trimVideo = (TrimVideos) target;
                KotlinIntrinsics.checkNotNullParameter(trimVideo, "this$0");
                trimVideo.finish();
                break;
            }
            case 14: {
                Activity whatsappVideo = (Whatsapp) target;
                KotlinIntrinsics.checkNotNullParameter(whatsappVideo, "this$0");
                whatsappVideo.finish();
                break;
            }
            case 15: {
                Activity whatsappStatus = (WhatsappImage) target;
                KotlinIntrinsics.checkNotNullParameter(whatsappStatus, "this$0");
                whatsappStatus.finish();
                break;
            }
            case 16: {
                CompatDialog createDialog = (PlaylistBottomSheet) target;
                KotlinIntrinsics.checkNotNullParameter(createDialog, "$dialog");
                createDialog.dismiss();
                break;
            }
            case 17: {
                TrackSelectionAdapter au = (TrackSelectionAdapter) target;
                SettingsFragment settings = au.parent;
                PlaybackPlayer mediaPlayer = settings.player;
                // 29: the player accepts new track selection parameters
                if (mediaPlayer != null && ((BasePlaybackPlayer) mediaPlayer).isCommandAvailable(29)) {
                    TrackParameters defaultTrackSelector = settings.player.getTrackSelectionParameters();
                    PlaybackPlayer player = settings.player;
                    defaultTrackSelector.getClass();

                    TrackParametersBuilder parametersBuilder = new TrackParametersBuilder(defaultTrackSelector);
                    // Removes overrides for track type 1 and re-enables it so the player picks the
                    // track automatically; the row then shows the "auto" label.
                    parametersBuilder.clearOverrides(1);
                    parametersBuilder.enableType(1);
                    player.setTrackSelectionParameters(parametersBuilder.build());
                    String trackName = settings.getResources().getString(R.string.exo_track_selection_auto);
                    settings.settingsAdapter.setSubText(1, trackName);
                    settings.settingsWindow.dismiss();
                }
                break;
            }
            case 18: {
                SettingsViewHolder builderChange = (SettingsViewHolder) target;
                final int position = builderChange.getAdapterPosition();
                SettingsFragment settingsFrag = builderChange.parent;
                View speed = settingsFrag.anchorView;
                // Row 0 opens the speed list, row 1 the audio list, and any other row just closes
                // the window.
                if (position != 0) {
                    if (position != 1) {
                        settingsFrag.settingsWindow.dismiss();
                    } else {
                        speed.getClass();
                        settingsFrag.showSettingsWindow(settingsFrag.audioAdapter, speed);
                    }
                } else {
                    speed.getClass();
                    settingsFrag.showSettingsWindow(settingsFrag.speedAdapter, speed);
                }
                break;
            }
            case 19: {
                TrackSelectionAdapter aspectRatio = (TrackSelectionAdapter) target;

                SettingsFragment st2_frag = aspectRatio.parent;
                PlaybackPlayer player = st2_frag.player;
                if (player != null && ((BasePlaybackPlayer) player).isCommandAvailable(29)) {
                    TrackParameters defaultTrack = st2_frag.player.getTrackSelectionParameters();
                    PlaybackPlayer mediaPlayer = st2_frag.player;
                    defaultTrack.getClass();

                    TrackParametersBuilder trackParametersBuilder = new TrackParametersBuilder(defaultTrack);
                    // Clears overrides for type 3 and disables text tracks, turning subtitles off.
                    trackParametersBuilder.clearOverrides(3);
                    trackParametersBuilder.disableText();

                    mediaPlayer.setTrackSelectionParameters(trackParametersBuilder.build());
                    st2_frag.settingsWindow.dismiss();
                }
                break;
            }
            case 20: {
                l_2 dateTimePicker = (l_2) target;
                dateTimePicker.S();
                // This action never returns normally; it always ends by throwing a
                // NullPointerException.
                throw null;
            }
            case 21: {
                ClearTextEndIcon passwordInputView = (ClearTextEndIcon) target;

                EditText mainInput = passwordInputView.editText;
                // Without an EditText nothing is cleared and the icon state is not refreshed.
                if (mainInput != null) {
                    Editable mainInputText = mainInput.getText();
                    if (mainInputText != null) {
                        mainInputText.clear();
                    }
                    passwordInputView.refreshIconState();
                }
                break;
            }
            case 22: {
                RelockAction relock = (RelockAction) target;
                relock.perform();
                break;
            }
            case 23: {
                PasswordToggle pinInputLayout = (PasswordToggle) target;
                final TextView pinInputView = pinInputLayout.textView;
                if (pinInputView != null) {
                    // The cursor is read before changing the transformation method, because
                    // replacing it resets the selection.
                    final int pinCursorPosition = pinInputView.getSelectionEnd();

                    final TextView pinInputField = pinInputLayout.textView;
                    // A hidden field becomes visible and any other state becomes hidden, so each
                    // click flips visibility.
                    if (pinInputField == null || !(pinInputField.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        pinInputView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        pinInputView.setTransformationMethod(null);
                    }
                    // getSelectionEnd returns -1 when there is no selection, and that value must
                    // not be restored.
                    if (pinCursorPosition >= 0) {
                        pinInputView.setSelection(pinCursorPosition);
                    }
                    pinInputLayout.refreshIconState();
                }
                break;
            }
            // Any action number above 23 falls here and treats the target as an Activity to finish
            // a pending app update.
            default: {
                Activity showComplete = (Activity) target;
                KotlinIntrinsics.checkNotNullParameter(showComplete, "$this_showCompleteUpdate");
                UpdateManager appUpdateManager = NetworkUtils.create(showComplete);
                KotlinIntrinsics.checkNotNullExpressionValue(appUpdateManager, "create(this)");
                String packageName = appUpdateManager.context.getPackageName();
                UpdateService app = appUpdateManager.service;
                ServiceConnector appUpdateService = app.connection;
                // With no service connection the update cannot complete; error code -9 is logged
                // and a failed task is created, but nothing else is done.
                if (appUpdateService == null) {
                    Object[] objArr = new Object[1];
                    objArr[0] = -9;
                    PlayCoreLogger logger = UpdateService.logger;
                    logger.getClass();
                    // Level 6 is Log.ERROR, so the message is formatted only when error logging is
                    // enabled for the tag.
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", PlayCoreLogger.format(logger.prefix, "onError(%d)", objArr));
                    }
                    TaskHelper.forException(new UpdateException(-9, 1));
                } else {
                    Object[] objArr2 = {packageName};
                    UpdateService.logger.log("completeUpdate(%s)", objArr2);
                    final TaskSource task = new TaskSource();
                    UpdateRunnable appUpdateListener = new UpdateRunnable(app, task, task, packageName, 1);
                    // The work is posted to the connection's handler so it runs on that thread,
                    // not on the click thread.
                    appUpdateService.getHandler().post(new UpdateRunnable(appUpdateService, task, task, appUpdateListener, 2));
                }
                break;
            }
        }
    }
}
