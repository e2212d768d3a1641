/*
 * Robolectric tests that drive the playlist screens as a user would. Home's playlists tile opens
 * Playlists, whose two pager tabs show audio and video cards. Dialogs create and edit playlists,
 * and card menus delete playlists or add tracks. Opening a card leads to SinglePlaylistTracks for
 * pruning, sharing, deleting and playing tracks. Test data goes straight into the Room database
 * through the DAO on a worker thread, and checks read it back the same way. waitUntil polls the
 * main looper while Room's threads finish. All tests share the process-wide DBPlaylist.instance,
 * which is reset before each test and closed after it.
 */
package com.pelnevik.video.downloader;

import static com.pelnevik.video.downloader.FilesTest.PKG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.downloaded.DownloadedViewHolder;
import app.playlist.PlaylistViewHolder;
import app.playlist.flow.VideoPlaylistsFragment;
import app.playlist.load.VideosToExtractFragment;
import app.playlists.PlaylistsFragment;

import com.example.mobiaudioplayer.MobiAudioPlayer;
import com.example.mobivideoplayer.activities.MobiVideoPlayer;
import com.pelnevik.video.downloader.addPlaylistTracks.AddPlaylistTracks;
import com.pelnevik.video.downloader.extractAudios.ExtractAudios;
import com.pelnevik.video.downloader.homeScreen.Home;
import com.pelnevik.video.downloader.playlists.Playlists;
import com.pelnevik.video.downloader.playlists.db.DBPlaylist;
import com.pelnevik.video.downloader.singlePlaylistTracks.SinglePlaylistTracks;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import playlists.PlaylistDao;
import playlists.PlaylistEntity;
import playlists.PlaylistItem;
import playlists.PlaylistQuery;
import playlists.PlaylistWriter;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {

    /**
     * Runs before every test, so a test never sees the previous test's playlists or cached
     * FileProvider roots. It also grants the permissions Home and the thumbnail picker check, so
     * no permission prompt interrupts the flows.
     */
    @Before
    public void freshDatabase() throws Exception {
        // FileProvider keeps its roots for the process, but each test has its own storage folder.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // getDeclaredField can return a non-public field, and setAccessible lets the read go
        // through. get(null) works only because the field is static.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // The app keeps one database for the process; each test starts with its own.
        DBPlaylist.instance = null;
        // Grants go through the shadow application, so the app's permission checks report them as
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeTest.STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
    }

    @After
    public void closeDatabase() {
        // A test that never touched the DAO leaves instance null, so there is nothing to close.
        if (DBPlaylist.instance != null) {
            DBPlaylist.instance.close();
        }
    }

    static void idle() {
        // Advances the paused main looper's clock by 20 ms and runs every task due in that window,
        // including posted UI updates and LiveData deliveries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Room works on its own threads: run the main looper until the condition holds. */
    static void waitUntil(BooleanSupplier condition) {
        // With up to 3000 rounds of a 20 ms idle and a 10 ms real sleep, this gives up after
        // roughly 30 s of wall time before failing. The condition is checked right after each
        // idle, so a condition that is already true costs one round.
        for (int i = 0; i < 3000; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The real sleep gives Room's background threads time to finish, since idling the
            // looper does not run them.
            sleep();
        }
        fail("timed out");
    }

    /** Lets Room's threads and the main looper run a while longer. */
    static void settle() {
        // Twenty rounds give about 200 ms of real time and 400 ms of looper time. This is used
        // after a condition holds, to show that no further change follows.
        for (int i = 0; i < 20; i++) {
            idle();
            sleep();
        }
    }

    static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Wrapping the InterruptedException keeps callers free of checked exceptions.
            throw new RuntimeException(e);
        }
    }

    static PlaylistDao dao() {
        // The first call after freshDatabase builds a new database instance through the
        // companion's getInstance.
        return DBPlaylist.Companion.getInstance(RuntimeEnvironment.getApplication()).playlistDao();
    }

    /** Room refuses the main thread: the test's own reads and writes run on another. */
    static <T> T offMain(Callable<T> work) {
        // Each call gets its own single-thread executor. get blocks until the work finishes, and a
        // failure inside it arrives as an ExecutionException and is rethrown unchecked. shutdown
        // in finally lets the thread end on both paths.
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(work).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            thread.shutdown();
        }
    }

    @SuppressWarnings("unchecked")
    static List<PlaylistEntity> rows() {
        // The query takes zero bound arguments and orders by id, so rows().get(0) is always the
        // earliest inserted playlist still present.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM playlists ORDER BY id", 0);
        // The call result is cast to the entity list, which is why the unchecked warning is
        // suppressed.
        return offMain(() -> (List<PlaylistEntity>) new PlaylistQuery(dao(), query, 0).call());
    }

    static void insert(String name, boolean isVideo, String... paths) {
        ArrayList<PlaylistItem> items = new ArrayList<>();
        for (String path : paths) {
            items.add(new PlaylistItem(path, "61000", "1 MB"));
        }
        // A null id leaves the key for the database to assign, which keeps the ORDER BY id in
        // insertion order.
        PlaylistEntity entity = new PlaylistEntity(null, name, "content://thumb/" + name, isVideo, items);
        offMain(new PlaylistWriter(dao(), entity, 0));
    }

    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the intent. The Activity is built from that same intent,
        // so its extras reach the new screen, and setup() carries it through create, start and
        // resume.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** From the app's start: Home's playlists tile (storage permissions granted) opens Playlists. */
    static Playlists openPlaylists() {
        // setup() makes Home visible, so the tile click works like a user's tap.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.playlistsTile).performClick();
        idle();
        return follow(home, Playlists.class);
    }

    static <F extends Fragment> F tab(Playlists playlists, int position, Class<F> kind) {
        ((ViewPager2) playlists.findViewById(R.id.viewPager)).setCurrentItem(position, false);
        idle();
        // The first attached fragment of the wanted class is returned. An AssertionError ends the
        // test if the tab never attached.
        for (Fragment fragment : playlists.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return kind.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + kind);
    }

    static RecyclerView grid(Fragment tab) {
        return tab.requireView().findViewById(R.id.recycler);
    }

    static PlaylistViewHolder card(RecyclerView grid, int position) {
        // A holder exists only after the adapter has data and the grid has laid out that position,
        // which can wait on Room's load.
        waitUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return (PlaylistViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    static void pickMenu(View anchor, int itemId) {
        anchor.performClick();
        idle();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The item is clicked by calling the popup's listener directly with the menu item found by
        // id, so the test never depends on how the popup is drawn.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
    }

    static void fillDialog(Activity activity, String name, boolean pickImage) {
        // The latest dialog is used, so this must run right after the dialog opens. When
        // validation rejects the input, the same dialog stays open and a second call refills it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.playlistName)).setText(name);
        if (pickImage) {
            // Dexter's READ_MEDIA_IMAGES (granted) then the gallery pick.
            dialog.findViewById(R.id.thumbnail).performClick();
            idle();
            // The thumbnail click must have started the gallery pick for a result. The test
            // answers it with a fixed image URI, and the create test later expects that URI to be
            // stored as the thumbnail.
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
            idle();
        }
        // Done is pressed whether or not an image was picked, so the validation toasts can be
        // checked.
        dialog.findViewById(R.id.done).performClick();
        idle();
    }

    @Test
    public void listShowsEachKindWithTheAddCardFirst() {
        // The grid count includes the add card at position 0. Two audio playlists give an audio
        // count of 3, and one video playlist gives a video count of 2. Cards follow insertion
        // order.
        insert("Road trip", true);
        insert("Gym", false);
        insert("Focus", false);
        Playlists playlists = openPlaylists();

        RecyclerView audio = grid(tab(playlists, 0, PlaylistsFragment.class));
        waitUntil(() -> audio.getAdapter().getItemCount() == 3);
        // The add card hides its menu, while playlist cards show one.
        assertEquals(View.GONE, card(audio, 0).menuView.getVisibility());
        assertEquals("Gym", card(audio, 1).titleView.getText().toString());
        assertEquals("Focus", card(audio, 2).titleView.getText().toString());

        VideoPlaylistsFragment videoTab = tab(playlists, 1, VideoPlaylistsFragment.class);
        RecyclerView video = grid(videoTab);
        waitUntil(() -> video.getAdapter().getItemCount() == 2);
        assertEquals("Road trip", card(video, 1).titleView.getText().toString());
        // The add card (position 0) opens the create dialog.
        card(video, 0).thumbnailView.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addCardBoundIntoAPlaylistsViewHasNoTitle() {
        // Thirty playlists plus the add card make 31 items, more than fit on screen, so scrolling
        // to the end and back makes RecyclerView reuse holders.
        for (int i = 0; i < 30; i++) {
            insert("List " + i, true);
        }
        RecyclerView video = grid(tab(openPlaylists(), 1, VideoPlaylistsFragment.class));
        waitUntil(() -> video.getAdapter().getItemCount() == 31);
        // Down to the end and back: the add card gets a view that showed a playlist.
        video.scrollBy(0, 100000);
        video.scrollBy(0, -100000);
        // The add card must reset the title the reused holder showed, which leaves the empty
        // string.
        assertEquals("", card(video, 0).titleView.getText().toString());
    }

    @Test
    public void createValidatesThenStoresThePlaylist() {
        Playlists playlists = openPlaylists();
        PlaylistsFragment audioTab = tab(playlists, 0, PlaylistsFragment.class);
        // The progress bar is hidden once the empty load completes, and only then does the empty
        // state offer the create card.
        waitUntil(() -> audioTab.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, audioTab.binding.cardCreatePlaylist.getVisibility());

        audioTab.binding.createPlaylist.performClick();
        idle();
        // The three attempts cover an empty name, a name without a picked image, and finally a
        // valid entry. The first two only show a toast and keep the dialog open.
        fillDialog(playlists, "", false);
        assertEquals(playlists.getString(R.string.playlist_name_cant_empty), ShadowToast.getTextOfLatestToast());
        fillDialog(playlists, "Morning", false);
        assertEquals(playlists.getString(R.string.playlist_thumbnail), ShadowToast.getTextOfLatestToast());
        fillDialog(playlists, "Morning", true);

        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        List<PlaylistEntity> rows = rows();
        assertEquals(1, rows.size());
        assertEquals("Morning", rows.get(0).playlistName);
        assertEquals("content://media/external/images/media/7", rows.get(0).playlistThumbnail);
        // Playlists created from the audio tab are stored with isVideo false.
        assertFalse(rows.get(0).isVideo);
        RecyclerView grid = grid(audioTab);
        // A count of 2 means the add card plus the new playlist.
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals("Morning", card(grid, 1).titleView.getText().toString());
    }

    @Test
    public void editRenamesAndKeepsTheThumbnail() {
        insert("Old name", true);
        Playlists playlists = openPlaylists();
        RecyclerView video = grid(tab(playlists, 1, VideoPlaylistsFragment.class));
        pickMenu(card(video, 1).menuView, R.id.editPlaylist);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Old name", ((EditText) dialog.findViewById(R.id.playlistName)).getText().toString());
        // In edit mode the dialog is prefilled with the current name, and the button shows the
        // update label.
        assertEquals(playlists.getString(R.string.updatePlaylist), ((TextView) dialog.findViewById(R.id.done)).getText().toString());
        fillDialog(playlists, "New name", false);

        waitUntil(() -> "New name".equals(rows().get(0).playlistName));
        // No image was picked during the edit, so the thumbnail built by insert must be unchanged.
        assertEquals("content://thumb/Old name", rows().get(0).playlistThumbnail);
        waitUntil(() -> "New name".equals(card(video, 1).titleView.getText().toString()));
    }

    @Test
    public void deleteRemovesVideoAndAudioPlaylists() {
        insert("Clips", true);
        insert("Songs", false);
        Playlists playlists = openPlaylists();

        RecyclerView audio = grid(tab(playlists, 0, PlaylistsFragment.class));
        // Position 1 on the audio tab is Songs, so only the video playlist Clips should remain.
        pickMenu(card(audio, 1).menuView, R.id.deletePlaylist);
        waitUntil(() -> rows().size() == 1);
        assertEquals("Clips", rows().get(0).playlistName);

        VideoPlaylistsFragment videoTab = tab(playlists, 1, VideoPlaylistsFragment.class);
        pickMenu(card(grid(videoTab), 1).menuView, R.id.deletePlaylist);
        waitUntil(() -> rows().isEmpty());
        // After the last playlist is deleted, the video tab falls back to its empty state with the
        // create card.
        waitUntil(() -> videoTab.binding.cardCreatePlaylist.getVisibility() == View.VISIBLE);
    }

    static String realFile(String name) {
        // Writes a real 16-byte file in the app's download folder under external storage and
        // returns its absolute path. Opening a playlist removes entries whose files do not exist.
        File dir = new File(Environment.getExternalStorageDirectory(), "Download/" + PKG);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return file.getAbsolutePath();
    }

    static SinglePlaylistTracks openFirstPlaylist(Playlists playlists, int tab) {
        // Tab 0 holds audio playlists and tab 1 holds video playlists. Position 1 is the first
        // real playlist, because the add card fills position 0.
        Fragment fragment = tab == 0 ? tab(playlists, 0, PlaylistsFragment.class) : tab(playlists, 1, VideoPlaylistsFragment.class);
        card(grid(fragment), 1).thumbnailView.performClick();
        idle();
        return follow(playlists, SinglePlaylistTracks.class);
    }

    @Test
    public void openingAPlaylistPrunesMissingFilesAndItsMenuDeletesATrack() {
        String kept = realFile("kept.mp4");
        String other = realFile("other.mp4");
        // The middle path has no file behind it, so opening the playlist should drop it from both
        // the database and the list while keeping the others in order.
        insert("Trip", true, kept, "/storage/emulated/0/Download/" + PKG + "/gone.mp4", other);
        SinglePlaylistTracks tracks = openFirstPlaylist(openPlaylists(), 1);
        assertEquals("Trip", ((TextView) tracks.findViewById(R.id.title)).getText().toString());

        waitUntil(() -> rows().get(0).list.size() == 2 && tracks.adapter.getItemCount() == 2);
        assertEquals(kept, rows().get(0).list.get(0).path);
        assertEquals(View.GONE, tracks.binding.progressLayout.getVisibility());

        RecyclerView list = tracks.binding.recyclerView;
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        // After pruning, position 1 is other.mp4, and both share and delete act on it.
        View menu = ((app.downloaded.DownloadedViewHolder) list.findViewHolderForAdapterPosition(1)).menuView;
        pickMenu(menu, R.id.share);
        // The started activity carries the actual ACTION_SEND intent in EXTRA_INTENT, and its data
        // URI points at the chosen file.
        Intent share = shadowOf(tracks).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getData().getPath().endsWith("other.mp4"));
        pickMenu(menu, R.id.delete);
        // Deleting through the menu must update the stored list as well as the adapter, leaving
        // only kept.mp4.
        waitUntil(() -> rows().get(0).list.size() == 1 && tracks.adapter.getItemCount() == 1);
        assertEquals(kept, rows().get(0).list.get(0).path);
    }

    @Test
    public void aTrackWhoseFileIsGoneShowsItsOwnNameInAReusedRow() {
        String[] paths = new String[20];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = realFile("t" + i + ".mp4");
        }
        insert("Long", true, paths);
        SinglePlaylistTracks tracks = openFirstPlaylist(openPlaylists(), 1);
        RecyclerView list = tracks.binding.recyclerView;
        waitUntil(() -> tracks.adapter.getItemCount() == 20 && list.findViewHolderForAdapterPosition(0) != null);
        // The last file is deleted only after the list is shown. Row 19 is then bound during the
        // scroll, into a reused holder, and must still show its name from the stored path.
        new File(paths[19]).delete();
        list.scrollBy(0, 100000);
        assertEquals("t19.mp4", ((DownloadedViewHolder) list.findViewHolderForAdapterPosition(19)).nameView.getText().toString());
    }

    @Test
    public void playAllAndShareAll() {
        String one = realFile("one.mp4");
        String two = realFile("two.mp4");
        insert("Videos", true, one, two);
        insert("Tunes", false, one);
        Playlists playlists = openPlaylists();

        SinglePlaylistTracks video = openFirstPlaylist(playlists, 1);
        // paths fills asynchronously, so its size shows that both tracks are loaded before Play
        // all is pressed.
        waitUntil(() -> video.paths.size() == 2);
        video.findViewById(R.id.playAll).performClick();
        Intent play = shadowOf(video).getNextStartedActivity();
        assertEquals(MobiVideoPlayer.class.getName(), play.getComponent().getClassName());
        // Play all on a video playlist starts the video player at position 0 with every path in
        // order.
        assertEquals(0, play.getIntExtra("position", -1));
        assertEquals(List.of(one, two), play.getStringArrayListExtra("videoArrayList"));

        video.findViewById(R.id.shareAll).performClick();
        Intent chooser = shadowOf(video).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals(2, uris.size());
        // The shared URIs come from a content provider whose authority equals PKG, not from raw
        // file paths.
        assertEquals(PKG, uris.get(0).getAuthority());

        SinglePlaylistTracks audio = openFirstPlaylist(playlists, 0);
        waitUntil(() -> audio.paths.size() == 1);
        audio.findViewById(R.id.playAll).performClick();
        Intent playAudio = shadowOf(audio).getNextStartedActivity();
        assertEquals(MobiAudioPlayer.class.getName(), playAudio.getComponent().getClassName());
        // Audio playlists go to the audio player instead, with the playlist name and the path list
        // under different extra keys.
        assertEquals("Tunes", playAudio.getStringExtra("playListName"));
        assertEquals(List.of(one), playAudio.getStringArrayListExtra("data"));
    }

    @Test
    public void addTracksListsTheAppsDownloadsOfTheKindAndSavesTheSelection() {
        // Registers the fake MediaStore provider under the "media" authority, so the app's queries
        // reach these rows.
        Robolectric.setupContentProvider(TestMedia.MediaStoreProvider.class, "media");
        String folder = "/storage/emulated/0/Download/" + PKG + "/";
        ContentValues row = new ContentValues();
        // Two videos sit in the app's _Videos folder and one sits outside it. Together with the
        // audio row, only the two app videos match a video playlist, which gives an adapter count
        // of 2.
        String[][] videos = {{folder + PKG + "_Videos/a.mp4", "1000"}, {folder + PKG + "_Videos/b.mp4", "2000"},
                {"/storage/emulated/0/DCIM/camera.mp4", "3000"}};
        for (String[] video : videos) {
            // The same ContentValues is reused, and each put replaces the previous row's values
            // before the insert.
            row.put("_data", video[0]);
            row.put("duration", video[1]);
            RuntimeEnvironment.getApplication().getContentResolver().insert(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        }
        row.put("_data", folder + PKG + "_Audios/song.mp3");
        row.put("duration", "4000");
        RuntimeEnvironment.getApplication().getContentResolver().insert(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        insert("Picks", true);

        Playlists playlists = openPlaylists();
        RecyclerView video = grid(tab(playlists, 1, VideoPlaylistsFragment.class));
        pickMenu(card(video, 1).menuView, R.id.addTracks);
        AddPlaylistTracks add = follow(playlists, AddPlaylistTracks.class);
        waitUntil(() -> add.adapter != null);
        assertEquals(2, add.adapter.getItemCount());

        // Select all, then untick one row's radio button: only the other is added.
        add.findViewById(R.id.selectAll).performClick();
        idle();
        RecyclerView list = add.findViewById(R.id.recyclerView);
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Clicking row 1's check toggles it off after select all, so only mediaFiles index 0 stays
        // selected.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check).performClick();
        idle();
        String kept = add.mediaFiles.get(0).file.getAbsolutePath();
        add.findViewById(R.id.addTracks).performClick();
        assertEquals(add.getString(R.string.addedSuccessfully), ShadowToast.getTextOfLatestToast());
        // A successful add shows the toast and finishes the screen.
        assertTrue(add.isFinishing());

        waitUntil(() -> rows().get(0).list.size() == 1);
        // The save's own write does not run the save again.
        settle();
        assertEquals(1, rows().get(0).list.size());
        assertEquals(kept, rows().get(0).list.get(0).path);
        // The saved item takes its duration from the media row, not from the fixed value insert
        // uses.
        assertEquals(add.mediaFiles.get(0).duration, rows().get(0).list.get(0).duration);
    }

    @Test
    public void extractScreenLeftBeforeAnEmptyVideoScanEnds() {
        TestMedia.MediaStoreProvider media = Robolectric.setupContentProvider(TestMedia.MediaStoreProvider.class, "media");
        // The scan waits for the MediaStore until the screen is gone; a job's crash reaches this thread.
        media.db.beginTransaction();
        List<Throwable> crashes = new ArrayList<>();
        // Crashes from the scan's job reach this handler, so they are collected instead of being
        // lost.
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ActivityController<ExtractAudios> extract = Robolectric.buildActivity(ExtractAudios.class, HomeTest.click(home, R.id.extractTile)).setup();
        waitUntil(() -> TestMedia.tab(extract.get(), VideosToExtractFragment.class) != null);
        VideosToExtractFragment videos = TestMedia.tab(extract.get(), VideosToExtractFragment.class);
        // The screen is destroyed while the scan is still waiting, and the scan then has to finish
        // against a screen that is gone.
        extract.pause().stop().destroy();
        media.db.endTransaction();
        // The progress view going away shows that the scan ran to completion after the screen
        // closed.
        waitUntil(() -> videos.binding.progressView.getVisibility() == View.GONE);
        // The handler is restored before the assertions, so later tests see normal crash handling.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals(List.of(), crashes);
        // The test passes only if no crash was collected and TestMedia's allClosed check holds.
        assertTrue(TestMedia.MediaStoreProvider.allClosed());
    }
}
