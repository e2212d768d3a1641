/*
 * Plays a list of audio file paths one at a time with a single MediaPlayer, and keeps the title,
 * the track-list highlight, the play/pause icon and an ongoing notification in step with playback.
 * onCreate reads the paths and the start index from the launching intent, wires the buttons,
 * registers a receiver for the four notification actions and starts the first track. play releases
 * any earlier player before it builds a new one. Each successful play and each toggle rebuilds the
 * notification, so its middle button follows isPlaying. playNext and playPrevious wrap around the
 * list, and onDestroy unregisters the receiver, frees the player and removes the notification.
 */
package com.example.mobiaudioplayer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;
import app.audiolist.AudioPlayerHost;
import app.audiolist.SelectionAdapter;
import app.ui.BroadcastDispatcher;
import app.ui.VideoHostScreen;

import com.pelnevik.video.downloader.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Audio player (extras playListName, position, data = paths) on MediaPlayer; prefs "pref" hold
 * "loop" (repeat one) and "speed". Play/pause/next/previous also arrive as broadcasts, sent by the
 * buttons of its notification.
 */
public class MobiAudioPlayer extends VideoHostScreen implements AudioPlayerHost {

    /**
     * These four actions are the ones added to the receiver's filter in onCreate, so a
     * notification button reaches receiver only if its action is listed there.
     */
    public final String playAction = "com.example.mobiaudioplayer.PLAY";
    public final String pauseAction = "com.example.mobiaudioplayer.PAUSE";
    public final String nextAction = "com.example.mobiaudioplayer.NEXT";
    public final String previousAction = "com.example.mobiaudioplayer.PREVIOUS";
    public static final String CHANNEL_ID = "mobi_audio_player";
    /**
     * Every showNotification call posts under this one id, so each update replaces the
     * notification instead of adding another; onDestroy cancels the same id.
     */
    public static final int NOTIFICATION_ID = 4;
    public final List<Float> speeds = Arrays.asList(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f);

    /**
     * Replaced by the intent's "data" list when present. Otherwise it stays empty, so nothing
     * plays and next/previous return at once.
     */
    public ArrayList<String> paths = new ArrayList<>();
    /**
     * Index in paths of the current track; playNext and playPrevious keep it within 0..size-1 by
     * wrapping.
     */
    public int currentPosition;
    /**
     * togglePlayback branches on this, and showNotification reads it for the ongoing flag and the
     * play/pause action, so it must be set before each showNotification call.
     */
    public boolean isPlaying;
    /**
     * Null before the first play and after release; togglePlayback does nothing while it is null.
     */
    public MediaPlayer mediaPlayer;
    public TextView titleView;
    public ImageButton playPause;
    public BroadcastDispatcher receiver;
    public SelectionAdapter trackAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobi_audio_player);
        ArrayList<String> data = getIntent().getStringArrayListExtra("data");
        // A missing extra keeps the empty list rather than null, so the later isEmpty checks need
        // no null test.
        if (data != null) {
            paths = data;
        }
        currentPosition = getIntent().getIntExtra("position", 0);
        ((TextView) findViewById(R.id.playlistTitle)).setText(getIntent().getStringExtra("playListName"));
        titleView = findViewById(R.id.title);
        playPause = findViewById(R.id.playPause);
        playPause.setOnClickListener(v -> togglePlayback());
        findViewById(R.id.next).setOnClickListener(v -> playNext());
        findViewById(R.id.previous).setOnClickListener(v -> playPrevious());
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ImageButton repeat = findViewById(R.id.repeat);
        // The same icons the repeat button (ClickDispatcher 12) sets for the stored "loop" state.
        repeat.setImageResource(getSharedPreferences("pref", Context.MODE_PRIVATE).getBoolean("loop", false)
                ? R.drawable.ic_mobi_audio_repeat : R.drawable.ic_mobi_audio_repeat_one);
        repeat.setOnClickListener(new ClickDispatcher(this, 12, repeat));
        TextView speed = findViewById(R.id.speed);
        // Float concatenation gives the label, e.g. the default 1.0 shows "1.0x" and 1.25 shows
        // "1.25x".
        speed.setText(getSharedPreferences("pref", Context.MODE_PRIVATE).getFloat("speed", 1.0f) + "x");
        speed.setOnClickListener(new ClickDispatcher(this, 13, speed));

        RecyclerView trackList = findViewById(R.id.trackList);
        trackList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same paths list and starts with currentPosition highlighted; play
        // moves selectedIndex afterwards.
        trackAdapter = new SelectionAdapter(this, paths, currentPosition);
        trackList.setAdapter(trackAdapter);

        receiver = new BroadcastDispatcher(this, 4);
        IntentFilter filter = new IntentFilter();
        filter.addAction(playAction);
        filter.addAction(pauseAction);
        filter.addAction(nextAction);
        filter.addAction(previousAction);
        // RECEIVER_NOT_EXPORTED, available from API 33, accepts only broadcasts from within the
        // app; actionIntent sets the package to match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        if (!paths.isEmpty()) {
            // Clamps the index only for this lookup, e.g. position 7 with 3 paths plays index 2
            // and -1 plays index 0; the field keeps the raw value.
            play(paths.get(Math.min(Math.max(currentPosition, 0), paths.size() - 1)));
        }
    }

    /** Plays path from the start; at its end the same track repeats (prefs loop) or the next one plays. */
    public void play(String path) {
        // Frees the previous player first, so at most one MediaPlayer exists and a track switch
        // stops the old sound.
        release();
        titleView.setText(new File(path).getName());
        if (trackAdapter != null) {
            // Callers set currentPosition before calling play, so the highlight lands on the track
            // being loaded.
            trackAdapter.selectedIndex = currentPosition;
            trackAdapter.notifyDataSetChanged();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            // prepare is synchronous. A missing or unreadable file throws here, and the method
            // returns with isPlaying false, the title already changed and no notification update.
            mediaPlayer.prepare();
        } catch (IOException | RuntimeException e) {
            isPlaying = false;
            return;
        }
        // The loop pref is read when the track ends, so a repeat change applies to the track
        // already playing; looping calls play again, which rebuilds the player rather than
        // seeking.
        mediaPlayer.setOnCompletionListener(mp -> {
            if (getSharedPreferences("pref", Context.MODE_PRIVATE).getBoolean("loop", false)) {
                play(path);
            } else {
                playNext();
            }
        });
        mediaPlayer.start();
        // Each track plays at the speed last picked with the speed button.
        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(getSharedPreferences("pref", Context.MODE_PRIVATE).getFloat("speed", 1.0f)));
        isPlaying = true;
        playPause.setImageResource(android.R.drawable.ic_media_pause);
        showNotification();
    }

    public void togglePlayback() {
        if (mediaPlayer == null) {
            return;
        }
        if (isPlaying) {
            mediaPlayer.pause();
            isPlaying = false;
            playPause.setImageResource(android.R.drawable.ic_media_play);
        } else {
            mediaPlayer.start();
            isPlaying = true;
            playPause.setImageResource(android.R.drawable.ic_media_pause);
        }
        showNotification();
    }

    /** The playing track with previous, play/pause and next buttons, each broadcasting its action to receiver. */
    public void showNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does not add a second channel, so
            // doing it on each update is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.title_audio_player), NotificationManager.IMPORTANCE_LOW));
        }
        // setOnlyAlertOnce keeps updates silent, setOngoing makes the notification non-dismissable
        // only while playing, and the middle action sends pause or play to match isPlaying.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.mobi_audio_music_icon)
                .setContentTitle(titleView.getText())
                .setContentText(getIntent().getStringExtra("playListName"))
                .setOnlyAlertOnce(true)
                .setOngoing(isPlaying)
                .addAction(android.R.drawable.ic_media_previous, getString(R.string.label_previous), actionIntent(previousAction))
                .addAction(isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        getString(isPlaying ? R.string.label_pause : R.string.label_play), actionIntent(isPlaying ? pauseAction : playAction))
                .addAction(android.R.drawable.ic_media_next, getString(R.string.label_next), actionIntent(nextAction));
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private PendingIntent actionIntent(String action) {
        // Setting the package makes the broadcast reach this app only, which the not-exported
        // receiver needs.
        Intent intent = new Intent(action).setPackage(getPackageName());
        // FLAG_IMMUTABLE is required when targeting Android 12 and later; FLAG_UPDATE_CURRENT
        // reuses the existing PendingIntent for the same action.
        return PendingIntent.getBroadcast(this, action.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void playNext() {
        if (paths.isEmpty()) {
            return;
        }
        // Wraps to the start: with 3 paths, position 2 goes to 0.
        currentPosition = (currentPosition + 1) % paths.size();
        play(paths.get(currentPosition));
    }

    public void playPrevious() {
        if (paths.isEmpty()) {
            return;
        }
        // Adding size before the modulo keeps the result non-negative: position 0 with 3 paths
        // gives (0 - 1 + 3) % 3 = 2, the last track.
        currentPosition = (currentPosition - 1 + paths.size()) % paths.size();
        play(paths.get(currentPosition));
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Reset even when there was no player, so the state reads as stopped after every release.
        isPlaying = false;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so notification buttons stop reaching this
        // screen before its player is freed.
        unregisterReceiver(receiver);
        release();
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        super.onDestroy();
    }
}
