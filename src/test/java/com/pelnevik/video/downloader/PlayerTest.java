/*
 * Robolectric tests of the video player (MobiVideoPlayer, built on ExoPlayer) and the audio player
 * (MobiAudioPlayer, built on MediaPlayer). The players are opened either through playMedia from
 * the home screen or with the intents a playlist sends. ShadowMediaPlayer is told that every
 * source lasts 1 s, so the audio tests advance the fake clock past a track's end. ExoPlayer's
 * end-of-item and end-of-list events are injected into its private listener set by reflection.
 * Gestures are built as MotionEvents and handed straight to the PlayerView's touch listener. One
 * test writes a silent MP3 so ExoPlayer has a real duration to seek within. Main-looper work runs
 * only when a helper idles the looper or moves the clock.
 */
package com.pelnevik.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.convert.MediaUtilsKt;
import com.example.mobiaudioplayer.MobiAudioPlayer;
import com.example.mobivideoplayer.activities.MobiVideoPlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.ListenerSet;
import com.pelnevik.video.downloader.homeScreen.Home;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Paths the shown code never creates. The tests rely only on their file names, which the video
     * title shows.
     */
    static final String A = "/sdcard/Movies/a.mp4", B = "/sdcard/Movies/b.mp4", C = "/sdcard/Movies/c.mp4";

    @Before
    public void mediaFilesLastOneSecond() {
        // Robolectric has no codecs: its MediaPlayer "plays" any path for 1 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    // ---- helpers ----

    static void idle() {
        // Runs only the tasks already due. It does not move the fake clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets ExoPlayer's own threads work (they run on the shared fake clock) until cond holds. */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // Each round sleeps 10 ms of real time so player threads can work, then moves the fake
        // clock 10 ms. After 3000 rounds (about 30 s of each) the final assert fails.
        for (int i = 0; i < 3000 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(cond.getAsBoolean());
    }

    /** The screen the app opens for path through its own playMedia, from the home screen. */
    static Intent playMediaFromHome(String path) {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // playMedia picks the player by path. In these tests an .mp4 path opens MobiVideoPlayer
        // and an .mp3 path opens MobiAudioPlayer.
        MediaUtilsKt.playMedia(home, path);
        return shadowOf(home).getNextStartedActivity();
    }

    /** The intent a playlist's "play all" sends to the video player. */
    static MobiVideoPlayer startVideo(int position, String... paths) {
        // "position" is the starting index into "videoArrayList". For example, position 1 with A,
        // B, C starts on b.mp4.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobiVideoPlayer.class)
                .putExtra("position", position)
                .putStringArrayListExtra("videoArrayList", new ArrayList<>(Arrays.asList(paths)));
        return Robolectric.buildActivity(MobiVideoPlayer.class, intent).setup().get();
    }

    static ExoPlayer exo(MobiVideoPlayer p) {
        // Read fresh on each call because next and previous replace the player. A cached reference
        // would point at a released instance.
        return p.player;
    }

    static String title(MobiVideoPlayer p) {
        return ((TextView) p.findViewById(R.id.video_title)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static ListenerSet<Player.Listener> listeners(ExoPlayer player) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not its superclasses, so the
        // field must be declared on ExoPlayer's implementation class.
        Field field = player.getClass().getDeclaredField("listeners");
        field.setAccessible(true);
        return (ListenerSet<Player.Listener>) field.get(player);
    }

    /** What ExoPlayer tells its listeners when an item ends and the next one starts. */
    static void autoTransition(MobiVideoPlayer p) throws Exception {
        // Arguments are window uid, item index, media item, period uid, period index, position 0,
        // content position 0, and ad indexes -1 for no ad. The new index is always currentIndex +
        // 1, even past the last item. With two videos at index 1 the event names index 2, and the
        // player wraps to a.mp4.
        Player.PositionInfo old = new Player.PositionInfo(null, p.currentIndex, null, null, p.currentIndex, 0, 0, -1, -1);
        Player.PositionInfo next = new Player.PositionInfo(null, p.currentIndex + 1, null, null, p.currentIndex + 1, 0, 0, -1, -1);
        // Both the newer and the deprecated callback are sent, so a listener that overrides either
        // one sees the transition.
        listeners(exo(p)).sendEvent(Player.EVENT_POSITION_DISCONTINUITY, l -> {
            l.onPositionDiscontinuity(old, next, Player.DISCONTINUITY_REASON_AUTO_TRANSITION);
            l.onPositionDiscontinuity(Player.DISCONTINUITY_REASON_AUTO_TRANSITION);
        });
        idle();
    }

    /** What ExoPlayer tells its listeners when the last item has played to its end. */
    static void playlistEnded(MobiVideoPlayer p) throws Exception {
        // As with autoTransition, the event is sent through both the deprecated and the current
        // state callback.
        listeners(exo(p)).sendEvent(Player.EVENT_PLAYBACK_STATE_CHANGED, l -> {
            l.onPlayerStateChanged(true, Player.STATE_ENDED);
            l.onPlaybackStateChanged(Player.STATE_ENDED);
        });
        idle();
    }

    static void clickIcon(MobiVideoPlayer p, int position) {
        RecyclerView icons = p.findViewById(R.id.recyclerview_icon);
        // A RecyclerView gets no layout pass in this test, so without this call
        // findViewHolderForAdapterPosition returns null.
        layOut(icons);
        icons.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static void layOut(RecyclerView list) {
        // Width is exactly 2000 px and height at most 2000 px. The layout then uses the measured
        // height, so every row that fits gets a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 2000, list.getMeasuredHeight());
    }

    static void touch(MobiVideoPlayer p, long downTime, long time, int action, float... xy) {
        // xy holds x,y pairs, one pair per finger, so a trailing odd value is ignored. Pointer ids
        // run 0, 1 and so on in pair order.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Meta and button state are 0, precision is 1, and device, edge flags, source and flags
        // are 0. The event bypasses view dispatch and goes straight to the listener.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        PlayerView view = p.binding.playerView;
        shadowOf(view).getOnTouchListener().onTouch(view, event);
    }

    /**
     * 30 s of empty MP3 frames (MPEG-1 layer III, 128 kbit/s, 44.1 kHz): ExoPlayer reads the length
     * and, with no decoder here, advances on the clock the test moves.
     */
    static String mp3(String name) throws IOException {
        // 30 s × 44100 samples / 1152 samples per frame gives 1148 frames in integer division. At
        // 417 bytes each that is 478716 bytes in all.
        int frameSize = 417, frames = 30 * 44100 / 1152;
        byte[] data = new byte[frameSize * frames];
        for (int i = 0; i < frames; i++) {
            // Only each frame's first four header bytes are set. The rest of the frame stays zero.
            data[i * frameSize] = (byte) 0xFF;
            data[i * frameSize + 1] = (byte) 0xFB;
            data[i * frameSize + 2] = (byte) 0x90;
            data[i * frameSize + 3] = (byte) 0x00;
        }
        // Written to the app's files directory so the player can open it by absolute path.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file.getAbsolutePath();
    }

    // ---- P1: video player ----

    @Test
    public void playMediaOpensTheVideoPlayerOnTheFile() throws Exception {
        Intent intent = playMediaFromHome(A);
        assertEquals(MobiVideoPlayer.class.getName(), intent.getComponent().getClassName());
        MobiVideoPlayer p = Robolectric.buildActivity(MobiVideoPlayer.class, intent).setup().get();

        assertEquals("a.mp4", title(p));
        ExoPlayer exo = exo(p);
        // The view is showing the same player instance that the activity holds.
        assertSame(p.player, p.binding.playerView.getPlayer());
        assertEquals(0, exo.getCurrentMediaItemIndex());
        assertTrue(exo.getPlayWhenReady());
        // Forward and back seeks both step 10000 ms.
        assertEquals(10000, exo.getSeekForwardIncrement());
        assertEquals(10000, exo.getSeekBackIncrement());
        // Sound is on at the start (mute is not inverted).
        assertEquals(1f, exo.getVolume(), 0f);

        // Back releases the player and closes the screen.
        p.findViewById(R.id.video_back).performClick();
        assertTrue(p.isFinishing());
        // Releasing the player empties its listener set, which is how these tests detect a
        // release.
        assertEquals(0, listeners(exo).size());
    }

    @Test
    public void nextAndPreviousAtTheEndsOfTheList() throws Exception {
        // Starting at position 1 of A, B, C shows b.mp4 at item index 1.
        MobiVideoPlayer p = startVideo(1, A, B, C);
        assertEquals("b.mp4", title(p));
        assertEquals(1, exo(p).getCurrentMediaItemIndex());

        ExoPlayer first = exo(p);
        p.findViewById(R.id.exo_play_next).performClick();
        assertEquals("c.mp4", title(p));
        assertEquals(2, exo(p).getCurrentMediaItemIndex());
        // The re-prepare builds a new player and releases the old one (its listeners are gone).
        assertNotSame(first, exo(p));
        assertEquals(0, listeners(first).size());

        // Next at the last video wraps to the first.
        p.findViewById(R.id.exo_play_next).performClick();
        assertEquals("a.mp4", title(p));
        assertEquals(0, exo(p).getCurrentMediaItemIndex());

        // Previous at the first video does nothing.
        ExoPlayer atFirst = exo(p);
        p.findViewById(R.id.exo_play_previous).performClick();
        // No new player is built, which shows nothing was re-prepared at index 0.
        assertSame(atFirst, exo(p));
        assertEquals("a.mp4", title(p));

        // Next goes to index 1 and previous comes back to index 0, so the title returns to a.mp4.
        p.findViewById(R.id.exo_play_next).performClick();
        p.findViewById(R.id.exo_play_previous).performClick();
        assertEquals(0, p.currentIndex);
        assertEquals("a.mp4", title(p));
    }

    @Test
    public void endOfAVideoAdvancesAndTheListLoopsOrOneVideoRepeats() throws Exception {
        MobiVideoPlayer p = startVideo(0, A, B);
        // From index 0 of A, B, one transition lands on b.mp4 at index 1.
        autoTransition(p);
        assertEquals("b.mp4", title(p));
        assertEquals(1, exo(p).getCurrentMediaItemIndex());
        // The end of the list starts it again (loop all is the default).
        playlistEnded(p);
        assertEquals("a.mp4", title(p));
        assertEquals(0, exo(p).getCurrentMediaItemIndex());
        // So does the move on from the last video of the looping list.
        autoTransition(p);
        autoTransition(p);
        assertEquals("a.mp4", title(p));
        assertEquals(0, exo(p).getCurrentMediaItemIndex());

        // The Loop icon switches to repeating the one video.
        clickIcon(p, 3);
        assertFalse(p.playWhenReady);
        assertEquals(R.drawable.ic_mobi_video_loop_one, p.getIconList().get(3).iconRes);
        // In repeat-one mode neither an item transition nor the end of the list moves off index 0.
        autoTransition(p);
        assertEquals("a.mp4", title(p));
        assertEquals(0, exo(p).getCurrentMediaItemIndex());
        playlistEnded(p);
        assertEquals(0, exo(p).getCurrentMediaItemIndex());
        clickIcon(p, 3);
        assertTrue(p.playWhenReady);
    }

    @Test
    public void aFileThatCannotPlayShowsTheErrorToast() throws Exception {
        MobiVideoPlayer p = startVideo(0, "/sdcard/Movies/missing.mp4");
        // The error comes from ExoPlayer's loading thread, so the test polls for the toast and the
        // player ends in STATE_IDLE.
        waitFor(() -> "Video Playing Error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Player.STATE_IDLE, exo(p).getPlaybackState());
    }

    @Test
    public void lockAndTheResizeCycle() {
        MobiVideoPlayer p = startVideo(0, A);
        View controls = p.findViewById(R.id.root_layout);
        View lock = p.findViewById(R.id.lock);

        // The unlock view locks the screen: the control root becomes invisible and only the lock
        // button shows. Tapping lock reverses both.
        p.findViewById(R.id.unlock).performClick();
        assertEquals(View.INVISIBLE, controls.getVisibility());
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals("Locked", ShadowToast.getTextOfLatestToast());
        lock.performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertEquals(View.INVISIBLE, lock.getVisibility());
        assertEquals("unLocked", ShadowToast.getTextOfLatestToast());

        View scaling = p.findViewById(R.id.scaling);
        String[] toasts = {"Full Screen", "Zoom", "Fit", "Full Screen"};
        // These are PlayerView's resize-mode constants: 3 FILL, 4 ZOOM, 0 FIT. Clicking cycles
        // FILL, ZOOM, FIT and back to FILL, with the toast named for each mode.
        int[] modes = {3, 4, 0, 3};
        for (int i = 0; i < modes.length; i++) {
            scaling.performClick();
            assertEquals(modes[i], p.binding.playerView.getResizeMode());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void swipeSeeksPinchZoomsTapTogglesControlsDoubleTapPauses() throws Exception {
        MobiVideoPlayer p = startVideo(0, mp3("a.mp3"));
        // The MP3 gives ExoPlayer a duration of about 30 s, which the seeks below are capped
        // against.
        waitFor(() -> exo(p).getDuration() > 0);

        // A double tap pauses.
        doubleTap(p);
        assertFalse(exo(p).getPlayWhenReady());

        // A 200 px drag to the right seeks 200 * 7 ms ahead (within the video's length).
        long t = SystemClock.uptimeMillis();
        touch(p, t, t, MotionEvent.ACTION_DOWN, 100, 200);
        long from = exo(p).getCurrentPosition();
        touch(p, t, t + 20, MotionEvent.ACTION_MOVE, 300, 205);
        // From x 100 to x 300 is 200 px, and at 7 ms per px that is +1400 ms. The 5 px vertical
        // change does not prevent the seek.
        assertEquals(Math.min(from + 1400, exo(p).getDuration()), exo(p).getCurrentPosition());
        // Moving on 20 px seeks only those 20 * 7 ms further.
        touch(p, t, t + 30, MotionEvent.ACTION_MOVE, 320, 205);
        assertEquals(Math.min(from + 1540, exo(p).getDuration()), exo(p).getCurrentPosition());
        touch(p, t, t + 40, MotionEvent.ACTION_UP, 320, 205);
        // Moves the fake clock 500 ms so the next gesture begins well after this one ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Two fingers spreading from 200 px to 300 px apart zoom to 150%.
        t = SystemClock.uptimeMillis();
        touch(p, t, t, MotionEvent.ACTION_DOWN, 100, 200);
        // The action code carries pointer index 1, shifted into the pointer-index bits, for the
        // second finger going down.
        touch(p, t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 300, 200);
        touch(p, t, t + 20, MotionEvent.ACTION_MOVE, 100, 200, 300, 200);
        // Finger spacing goes from 200 px to 300 px, so the scale is 300 / 200 = 1.5. The label
        // shows it as " 150%" with a leading space.
        touch(p, t, t + 30, MotionEvent.ACTION_MOVE, 100, 200, 400, 200);
        assertEquals(1.5f, p.findViewById(R.id.zoom_layout).getScaleX(), 0.001f);
        assertEquals(" 150%", ((TextView) p.findViewById(R.id.zoom_percentage)).getText().toString());
        assertEquals(View.VISIBLE, p.findViewById(R.id.zoom_container).getVisibility());
        touch(p, t, t + 40, MotionEvent.ACTION_CANCEL, 100, 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // A single tap toggles the controls.
        boolean shown = p.controlsVisible;
        t = SystemClock.uptimeMillis();
        touch(p, t, t, MotionEvent.ACTION_DOWN, 150, 150);
        touch(p, t, t + 50, MotionEvent.ACTION_UP, 150, 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(!shown, p.controlsVisible);
        // The activity's flag and the PlayerView's own controller visibility must agree.
        assertEquals(p.controlsVisible, p.binding.playerView.isControllerVisible());

        // The next double tap plays again.
        doubleTap(p);
        assertTrue(exo(p).getPlayWhenReady());
        p.findViewById(R.id.video_back).performClick();
    }

    /**
     * Two 50 ms taps whose downs are 150 ms apart. The 500 ms idle afterwards lets any pending tap
     * handling run.
     */
    static void doubleTap(MobiVideoPlayer p) {
        long t = SystemClock.uptimeMillis();
        touch(p, t, t, MotionEvent.ACTION_DOWN, 150, 150);
        touch(p, t, t + 50, MotionEvent.ACTION_UP, 150, 150);
        touch(p, t + 150, t + 150, MotionEvent.ACTION_DOWN, 150, 150);
        touch(p, t + 150, t + 200, MotionEvent.ACTION_UP, 150, 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void iconBarPlaylistRotateMuteAndSpeed() {
        MobiVideoPlayer p = startVideo(0, A, B, C);

        // Playlist: a bottom sheet listing the videos; a row plays that video.
        clickIcon(p, 0);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView rows = sheet.findViewById(R.id.recyclerView);
        layOut(rows);
        assertEquals(3, rows.getAdapter().getItemCount());
        // The click goes to the row's card child, not to the row itself.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.card).performClick();
        idle();
        assertEquals("c.mp4", title(p));
        assertEquals(2, exo(p).getCurrentMediaItemIndex());
        sheet.findViewById(R.id.close).performClick();
        idle();
        assertFalse(sheet.isShowing());

        // Rotate flips to landscape.
        clickIcon(p, 2);
        // Icon 2 requests landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, p.getRequestedOrientation());

        // Mute and unmute.
        clickIcon(p, 4);
        assertEquals(0f, exo(p).getVolume(), 0f);
        assertEquals("UnMute", p.getIconList().get(4).title);
        clickIcon(p, 4);
        assertEquals(1f, exo(p).getVolume(), 0f);
        assertEquals("Mute", p.getIconList().get(4).title);

        // Speed: the dialog's 1.5x entry sets the player's speed and is checked next time.
        clickIcon(p, 5);
        AlertDialog speeds = (AlertDialog) ShadowDialog.getLatestDialog();
        // The speed list opens with row 1 checked. Clicking row 3 sets 1.5x, closes the dialog,
        // and row 3 is checked the next time it opens.
        assertEquals(1, speeds.getListView().getCheckedItemPosition());
        speeds.getListView().performItemClick(null, 3, 3);
        idle();
        assertEquals(1.5f, exo(p).getPlaybackParameters().speed, 0f);
        assertFalse(speeds.isShowing());
        clickIcon(p, 5);
        assertEquals(3, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
        // The next video keeps the chosen speed.
        p.findViewById(R.id.exo_play_next).performClick();
        idle();
        assertEquals(1.5f, exo(p).getPlaybackParameters().speed, 0f);
    }

    @Test
    public void popupEntersPictureInPictureOrOpensItsSettings() {
        MobiVideoPlayer p = startVideo(0, A);
        // Icon 1 enters picture-in-picture and also starts the launcher's home intent.
        clickIcon(p, 1);
        assertTrue(p.isInPictureInPictureMode());
        Intent home = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));

        MobiVideoPlayer denied = startVideo(0, A);
        AppOpsManager appOps = (AppOpsManager) denied.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_ERRORED for the picture-in-picture op makes the same icon start the PiP settings
        // screen for a result instead of entering PiP.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(),
                denied.getPackageName(), AppOpsManager.MODE_ERRORED);
        clickIcon(denied, 1);
        assertFalse(denied.isInPictureInPictureMode());
        assertEquals("android.settings.PICTURE_IN_PICTURE_SETTINGS",
                shadowOf(denied).getNextStartedActivityForResult().intent.getAction());
    }

    // ---- P2: audio player ----

    static MobiAudioPlayer startAudio(String... paths) {
        // The audio player reads "playListName", "position" and "data", which are different keys
        // from the video player's.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobiAudioPlayer.class)
                .putExtra("playListName", "Road trip")
                .putExtra("position", 0)
                .putStringArrayListExtra("data", new ArrayList<>(Arrays.asList(paths)));
        return Robolectric.buildActivity(MobiAudioPlayer.class, intent).setup().get();
    }

    static void assertPlays(String path, MobiAudioPlayer p) {
        // Compares against the shadow's recorded source, which is built from the same path.
        assertEquals(DataSource.toDataSource(path), shadowOf(p.mediaPlayer).getDataSource());
    }

    static ShadowMediaPlayer.State state(MobiAudioPlayer p) {
        return shadowOf(p.mediaPlayer).getState();
    }

    static Notification notification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(MobiAudioPlayer.NOTIFICATION_ID);
    }

    @Test
    public void playMediaOpensTheAudioPlayerOnTheFile() {
        // The .mp3 path routes playMedia to the audio player. The playlist title and the track
        // title both show the file name.
        Intent intent = playMediaFromHome("/sdcard/Music/song.mp3");
        assertEquals(MobiAudioPlayer.class.getName(), intent.getComponent().getClassName());
        MobiAudioPlayer p = Robolectric.buildActivity(MobiAudioPlayer.class, intent).setup().get();

        assertEquals("song.mp3", ((TextView) p.findViewById(R.id.playlistTitle)).getText().toString());
        assertEquals("song.mp3", ((TextView) p.findViewById(R.id.title)).getText().toString());
        assertPlays("/sdcard/Music/song.mp3", p);
        assertEquals(ShadowMediaPlayer.State.STARTED, state(p));
        assertEquals(1, ((RecyclerView) p.findViewById(R.id.trackList)).getAdapter().getItemCount());
        assertEquals("song.mp3", notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The player's notification is looked up by its id and carries three actions.
        assertEquals(3, notification().actions.length);
    }

    @Test
    public void trackListNextPreviousAndTheEndOfATrack() {
        MobiAudioPlayer p = startAudio("/m/a.mp3", "/m/b.mp3", "/m/c.mp3");
        assertPlays("/m/a.mp3", p);

        RecyclerView tracks = p.findViewById(R.id.trackList);
        layOut(tracks);
        // The track list also needs a layout pass before row 2's holder exists.
        tracks.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, p.currentPosition);
        assertPlays("/m/c.mp3", p);
        assertEquals("c.mp3", ((TextView) p.findViewById(R.id.title)).getText().toString());

        // Next at the last track wraps to the first, previous at the first to the last.
        p.findViewById(R.id.next).performClick();
        assertPlays("/m/a.mp3", p);
        p.findViewById(R.id.previous).performClick();
        assertPlays("/m/c.mp3", p);

        // Without repeat, a track that ends goes on to the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(0, p.currentPosition);
        assertPlays("/m/a.mp3", p);
    }

    @Test
    public void repeatAndSpeedButtons() {
        MobiAudioPlayer p = startAudio("/m/a.mp3", "/m/b.mp3");
        // The repeat and speed settings are read back from the "pref" preferences file.
        android.content.SharedPreferences prefs = p.getSharedPreferences("pref", Context.MODE_PRIVATE);

        ImageButton repeat = p.findViewById(R.id.repeat);
        repeat.performClick();
        // The click stores "loop" as true and switches the button's drawable to the repeat icon.
        assertTrue(prefs.getBoolean("loop", false));
        assertEquals(R.drawable.ic_mobi_audio_repeat, shadowOf(repeat.getDrawable()).getCreatedFromResId());
        // With repeat on, the ended track plays again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(0, p.currentPosition);
        assertPlays("/m/a.mp3", p);
        assertEquals(ShadowMediaPlayer.State.STARTED, state(p));
        repeat.performClick();
        // The default passed here is true, so reading false proves that false was actually stored.
        assertFalse(prefs.getBoolean("loop", true));

        // Speed cycles 1x -> 1.25x -> 1.5x -> 2x -> 0.5x, kept in the prefs.
        TextView speed = p.findViewById(R.id.speed);
        assertEquals("1.0x", speed.getText().toString());
        for (String next : new String[] {"1.25x", "1.5x", "2.0x", "0.5x"}) {
            speed.performClick();
            assertEquals(next, speed.getText().toString());
        }
        // The default passed here is 0f, so 0.5f must have been written by the last speed step.
        assertEquals(0.5f, prefs.getFloat("speed", 0f), 0f);
        // A speed change while paused keeps the track paused.
        p.findViewById(R.id.playPause).performClick();
        speed.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, state(p));
        assertFalse(p.isPlaying);
    }

    @Test
    public void notificationButtonsPauseSkipAndGoBack() throws Exception {
        MobiAudioPlayer p = startAudio("/m/a.mp3", "/m/b.mp3", "/m/c.mp3");
        Notification shown = notification();
        // In these tests actions[0] goes back, actions[1] toggles pause and play, and actions[2]
        // skips. The middle action's label flips between "Pause" and "Play".
        assertEquals("Pause", shown.actions[1].title.toString());

        // Sending the PendingIntent only queues delivery. The idle call runs it before the state
        // is checked.
        shown.actions[1].actionIntent.send();
        idle();
        assertFalse(p.isPlaying);
        assertEquals(ShadowMediaPlayer.State.PAUSED, state(p));
        assertEquals("Play", notification().actions[1].title.toString());
        notification().actions[1].actionIntent.send();
        idle();
        assertTrue(p.isPlaying);

        // Skip moves from a.mp3 to b.mp3, back returns to a.mp3, and the notification title is
        // updated to match.
        notification().actions[2].actionIntent.send();
        idle();
        assertPlays("/m/b.mp3", p);
        notification().actions[0].actionIntent.send();
        idle();
        assertPlays("/m/a.mp3", p);
        assertEquals("a.mp3", notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
