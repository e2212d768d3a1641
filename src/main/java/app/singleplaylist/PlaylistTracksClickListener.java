/*
 * A single click listener serves four buttons of SinglePlaylistTracks, chosen by the action code
 * given at construction. Action 0 closes the activity. Action 1 plays every path, and action 2
 * shares every path. Any other code opens AddPlaylistTracks for the current playlist. Play and
 * share read the activity's paths list and do nothing when it is empty, while the other actions
 * read their flags from the activity's launch intent.
 */
package app.singleplaylist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import browser.BrowserHelper;
import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.addPlaylistTracks.AddPlaylistTracks;
import com.pelnevik.video.downloader.singlePlaylistTracks.SinglePlaylistTracks;
import com.example.mobiaudioplayer.MobiAudioPlayer;
import com.example.mobivideoplayer.activities.MobiVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import app.events.EventCallBacks;

public final class PlaylistTracksClickListener implements View.OnClickListener {

    public final int action;
    public final SinglePlaylistTracks tracks;

    public PlaylistTracksClickListener(SinglePlaylistTracks tracks, int action)
    {
        this.action = action;
        this.tracks = tracks;
    }

    @Override
    public final void onClick(View view) {

        switch (action)
        {
            case 0:
            {
                Intrinsics.checkNotNullParameter(tracks, "this$0");
                tracks.finish();
                break;
            }
            case 1:
            {
                Intrinsics.checkNotNullParameter(tracks, "this$0");
                if (!tracks.paths.isEmpty()) {
                    // A missing isVideo extra counts as true, so such playlists open in the video
                    // player.
                    if (tracks.getIntent().getBooleanExtra("isVideo", true)) {
                        ArrayList paths = tracks.paths;
                        Intrinsics.checkNotNullParameter(paths, "list");
                        BrowserHelper.onPlayback(tracks);
                        EventCallBacks.logEvent("PlaylistVideoPlayedTotal");
                        Intent intent = new Intent(tracks, MobiVideoPlayer.class);
                        // Playback always starts at the first path in the list.
                        intent.putExtra("position", 0);
                        intent.putStringArrayListExtra("videoArrayList", paths);
                        tracks.startActivity(intent);
                    } else {
                        String playlistName = tracks.getIntent().getStringExtra("playlistName");
                        // Audio playback needs the playlistName extra; if it is absent, this check
                        // throws before the player starts.
                        Intrinsics.checkNotNull(playlistName);
                        ArrayList paths = tracks.paths;
                        Intrinsics.checkNotNullParameter(paths, "list");
                        BrowserHelper.onPlayback(tracks);
                        EventCallBacks.logEvent("PlaylistAudioPlayedTotal");
                        Intent intent = new Intent(tracks, MobiAudioPlayer.class);
                        intent.putExtra("playListName", playlistName);
                        intent.putExtra("position", 0);
                        intent.putStringArrayListExtra("data", paths);
                        tracks.startActivity(intent);
                    }
                }
                break;
            }
            case 2:
            {
                Intrinsics.checkNotNullParameter(tracks, "this$0");
                if (!tracks.paths.isEmpty()) {
                    List list = tracks.paths;
                    Intrinsics.checkNotNullParameter(list, "paths");
                    ArrayList uriList = new ArrayList();
                    for (String path : (List<String>) list) {
                        File file = new File(path);
                        // The package name is used as the FileProvider authority, so a provider
                        // must be declared under that authority, or getUriForFile throws
                        // IllegalArgumentException.
                        Uri uri = FileProvider.getUriForFile(tracks, tracks.getPackageName(), file);
                        Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(...)");
                        uriList.add(uri);
                    }
                    Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                    // The wildcard type lets the chooser offer targets for mixed audio and video
                    // files.
                    intent.setType("*/*");
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uriList);
                    tracks.startActivity(Intent.createChooser(intent, "Share to"));
                }
                break;
            }
            default:
            {
                Intrinsics.checkNotNullParameter(tracks, "this$0");
                boolean isVideo = tracks.getIntent().getBooleanExtra("isVideo", true);
                // A missing primaryKey extra becomes 0 and is passed on unchanged.
                int playlistId = tracks.getIntent().getIntExtra("primaryKey", 0);
                Intent intent = new Intent(tracks, AddPlaylistTracks.class);
                intent.putExtra("primaryKey", playlistId);
                intent.putExtra("isVideo", isVideo);
                tracks.startActivity(intent);
                break;
            }
        }
    }
}
