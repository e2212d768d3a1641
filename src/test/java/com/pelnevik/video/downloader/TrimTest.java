/*
 * Exercises the TrimVideos screen opened from Home. The tests cover its folder grid built from the
 * test MediaStore, the hand-off of a chosen video or audio file to ActVideoTrimmer, and the naming
 * dialog and the trimmed file it writes. They also cover the second tab's listing of the trimmed
 * folder, its refresh and its delete. Each test installs TestMedia's provider with every file
 * reading as 2 s long, puts clips on the device and then walks the UI through static helpers.
 * These helpers build each started screen by hand and pump the looper until background work lands.
 * Files written into the shared TRIMMED folder carry a per-instance name prefix and are removed
 * after each test.
 */
package com.pelnevik.video.downloader;

import static com.pelnevik.video.downloader.FilesTest.PKG;
import static com.pelnevik.video.downloader.TestMedia.copy;
import static com.pelnevik.video.downloader.TestMedia.holder;
import static com.pelnevik.video.downloader.TestMedia.seconds;
import static com.pelnevik.video.downloader.TestMedia.tab;
import static com.pelnevik.video.downloader.TestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.trim.TrimmedVideosData;
import app.trim2.TrimmedVideosFragment;
import app.trim2.TrimmedVideosScreen;
import com.gowtham.library.ui.ActVideoTrimmer;
import com.gowtham.library.ui.seekbar.widgets.CrystalRangeSeekbar;
import com.gowtham.library.ui.seekbar.widgets.CrystalSeekbar;
import com.gowtham.library.utils.TrimVideo;
import com.pelnevik.video.downloader.homeScreen.Home;
import com.pelnevik.video.downloader.trimVideos.TrimVideos;
import java.io.File;
import java.io.IOException;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Issue 12: trim videos (jobs R1, R2). */
@RunWith(RobolectricTestRunner.class)
public class TrimTest {
    /** Where the app writes trimmed files (a fixed primary-storage path in the app). */
    static final File TRIMMED = new File("/storage/emulated/0/Download/" + PKG + "/" + PKG + "_Trimmed");

    /**
     * A fresh folder per test, deleted by JUnit afterwards; addVideo places its bucket folders
     * under it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit creates a new instance for every test method, so each test gets its own prefix and the
     * cleanup deletes only that test's files.
     */
    String name = "t12_" + System.nanoTime();

    @Before
    public void setUp() {
        // Every media file the app opens by descriptor reads as 2 s long.
        TestMedia.setUp("2000");
        // TRIMMED is an absolute path outside the temporary folder, so it is created here and is
        // not removed by the rule.
        TRIMMED.mkdirs();
    }

    @After
    public void tearDown() {
        // Only names starting with this test's prefix are deleted; listFiles would give null
        // without the folder, which setUp creates.
        for (File file : TRIMMED.listFiles((dir, file) -> file.startsWith(name))) {
            file.delete();
        }
    }

    /** A test clip (src/test/resources/media) put on the device as file, listed in the bucket. */
    File addVideo(String clip, String fileName, String bucket, String duration) throws IOException {
        return TestMedia.addVideo(folder.getRoot(), clip, fileName, bucket, duration);
    }

    /** Home's Trim tile: the trim screen, its first tab once the grid of the first folder is filled. */
    static ActivityController<TrimVideos> openTrim() {
        // Robolectric does not launch the activities an app starts; the tile's click only yields
        // the intent, and the test builds TrimVideos from it itself.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        Intent intent = HomeTest.click(home, R.id.trimTile);
        assertEquals(TrimVideos.class.getName(), intent.getComponent().getClassName());
        ActivityController<TrimVideos> trim = Robolectric.buildActivity(TrimVideos.class, intent).setup();
        // Loading runs in the background, so the looper is pumped until the first tab has a view
        // and its adapter has been assigned; tab gives null until then.
        waitFor(() -> tab(trim.get(), TrimmedVideosScreen.class) != null
                && tab(trim.get(), TrimmedVideosScreen.class).videosAdapter != null);
        return trim;
    }

    /** The trim screen the app started, shown. */
    static ActVideoTrimmer trimmer(Activity from, String extension) {
        // Consumes the next start made by from; the extras must name TRIMMED with a trailing slash
        // as output folder and the given extension.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ActVideoTrimmer.class.getName(), intent.getComponent().getClassName());
        assertEquals(TRIMMED.getPath() + "/", intent.getStringExtra(TrimVideo.TRIM_OUTPUT_DIR));
        assertEquals(extension, intent.getStringExtra(TrimVideo.TRIM_OUTPUT_EXT));
        return Robolectric.buildActivity(ActVideoTrimmer.class, intent).setup().get();
    }

    /** Done, the name in the name dialog, submit; returns the dialog (still up when refused). */
    static Dialog nameIt(ActVideoTrimmer trimmer, String name) {
        // Done opens the name dialog, which is then the most recently shown dialog.
        trimmer.findViewById(R.id.btn_done).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText(name);
        // Submit either dismisses the dialog and starts the cut, or leaves the dialog up with a
        // toast when the name is refused, so the same trimmer can be named again.
        dialog.findViewById(R.id.submit).performClick();
        return dialog;
    }

    /** Names the cut and waits for the progress dialog to go. */
    static void trim(ActVideoTrimmer trimmer, String name) {
        Dialog names = nameIt(trimmer, name);
        // A hidden name dialog means the name was accepted; the newest dialog is then the progress
        // one.
        assertFalse(names.isShowing());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The cut runs off the main thread; the check is read on each looper pass until the
        // progress dialog is dismissed.
        waitFor(() -> !progress.isShowing());
    }

    @Test
    public void foldersAndTheirVideosAreListed() throws IOException {
        // Two videos in Camera and one in WhatsApp: two folder rows, and Camera's grid must hold
        // two.
        addVideo("clip1.mp4", "a.mp4", "Camera", "1000");
        addVideo("clip2.mp4", "b.mp4", "Camera", "65000");
        addVideo("clip2.mp4", "c.mp4", "WhatsApp", "1000");
        TrimmedVideosScreen tab = tab(openTrim().get(), TrimmedVideosScreen.class);
        RecyclerView folders = tab.binding.folderList;
        assertEquals(2, folders.getAdapter().getItemCount());
        assertEquals("Camera", ((TextView) holder(folders, 0).itemView.findViewById(R.id.title)).getText().toString());
        assertEquals(2, tab.videosAdapter.getItemCount());
        // 65000 ms is 1 min 5 s, shown as 01:05, while a.mp4's 1000 ms would show 00:01. So row 0
        // is b.mp4, and grid durations come from the MediaStore column, not from the 2 s the
        // retriever reports.
        assertEquals("01:05", ((TextView) holder(tab.binding.videoList, 0).itemView.findViewById(R.id.duration)).getText().toString());

        // Another folder's videos replace the grid.
        holder(folders, 1).itemView.findViewById(R.id.thumbnail).performClick();
        // The grid refills in the background; WhatsApp has one video, so a count of 1 marks the
        // switch.
        waitFor(() -> tab.videosAdapter.getItemCount() == 1);
        // Every cursor handed out so far, for the folders and for both grids, must be closed.
        assertTrue(TestMedia.MediaStoreProvider.allClosed());
    }

    @Test
    public void aVideosTapTrimsTheChosenRangeIntoTheTrimmedFolder() throws IOException {
        // Two seconds with a key frame every half second.
        addVideo("gop5.mp4", "keys.mp4", "Camera", "2000");
        // An existing <prefix>-taken.mp4 lets the test check that a name already in the folder is
        // refused.
        copy("clip1.mp4", new File(TRIMMED, name + "-taken.mp4"));
        TrimVideos trim = openTrim().get();
        holder(tab(trim, TrimmedVideosScreen.class).binding.videoList, 0).itemView.performClick();
        ActVideoTrimmer trimmer = trimmer(trim, ".mp4");

        CrystalRangeSeekbar range = trimmer.findViewById(R.id.range_seek_bar);
        // The range runs in seconds up to the clip's 2 s.
        assertEquals(2f, range.getValueTo(), 0.1f);
        // With key frames at 0, 0.5, 1.0 and 1.5 s, the last key frame at or before 0.7 is 0.5,
        // which the position control must show.
        range.setValues(0.7f, 1.5f);
        // The cut begins at the key frame before the start.
        assertEquals(0.5f, ((CrystalSeekbar) trimmer.findViewById(R.id.seekbar_controller)).getValue(), 0.01f);

        // An empty name and then a taken name each leave the dialog showing, each with its own
        // toast.
        assertTrue(nameIt(trimmer, "").isShowing());
        assertEquals(trimmer.getString(R.string.file_name_cant_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(nameIt(trimmer, name + "-taken").isShowing());
        assertEquals(trimmer.getString(R.string.AlreadyExist), ShadowToast.getTextOfLatestToast());

        trim(trimmer, name);
        assertEquals(trimmer.getString(R.string.trimSuccess), ShadowToast.getTextOfLatestToast());
        // After a successful cut the trimmer finishes itself.
        assertTrue(trimmer.isFinishing());
        File out = new File(TRIMMED, name + ".mp4");
        // mp4parser reads the written file back. The expected 1.0 s per track is 1.5 minus the
        // snapped start 0.5, not 1.5 minus 0.7.
        Movie movie = MovieCreator.build(out.getPath());
        assertEquals(2, movie.getTracks().size());
        for (Track track : movie.getTracks()) {
            // The track's handler type is the failure message, so a failing assert names the
            // track.
            assertEquals(track.getHandler(), 1.0, seconds(track), 0.1);
        }
    }

    /**
     * ViewPager2 creates the second page's fragment only when it is shown; switching without
     * animation and pumping until its adapter exists makes it findable.
     */
    static TrimmedVideosFragment trimmedTab(TrimVideos trim) {
        ViewPager2 pager = trim.findViewById(R.id.viewPager);
        pager.setCurrentItem(1, false);
        waitFor(() -> tab(trim, TrimmedVideosFragment.class) != null
                && tab(trim, TrimmedVideosFragment.class).adapter != null);
        return tab(trim, TrimmedVideosFragment.class);
    }

    /**
     * Linear search by file; -1 when absent, so callers use it to check both presence and absence.
     */
    static int row(TrimmedVideosFragment tab, File file) {
        for (int i = 0; i < tab.adapter.items.size(); i++) {
            // Items are cast to TrimmedVideosData and compared by File equality, so the test
            // passes File objects built from the same TRIMMED path.
            if (((TrimmedVideosData) tab.adapter.items.get(i)).path.equals(file)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void trimmedTabListsTheFolderAndRefreshes() throws IOException {
        addVideo("clip1.mp4", "a.mp4", "Camera", "1000");
        File video = copy("clip1.mp4", new File(TRIMMED, name + ".mp4"));
        // Same bytes as the .mp4 copy but a .txt name; since it must not be listed, the tab picks
        // files by name, not by content.
        File ignored = copy("clip1.mp4", new File(TRIMMED, name + ".txt"));
        ActivityController<TrimVideos> controller = openTrim();
        TrimVideos trim = controller.get();
        TrimmedVideosFragment tab = trimmedTab(trim);
        assertTrue(row(tab, video) >= 0);
        assertTrue(row(tab, ignored) < 0);
        View row = holder(tab.binding.recyclerview, row(tab, video)).itemView;
        // Files in TRIMMED have no MediaStore row here, so 00:02 comes from the 2000 ms set in
        // setUp.
        assertEquals("00:02", ((TextView) row.findViewById(R.id.duration)).getText().toString());

        // Coming back to the screen lists what was written meanwhile.
        File later = copy("tone.aac", new File(TRIMMED, name + "-later.aac"));
        // Pausing and resuming makes the tab reload; the .aac written meanwhile must appear, so
        // audio files are listed too.
        controller.pause().resume();
        waitFor(() -> row(tab, later) >= 0);

        // The file menu's delete removes it and the list reloads.
        holder(tab.binding.recyclerview, row(tab, video)).itemView.findViewById(R.id.menu).performClick();
        // Picks the delete item of the popup menu the row just opened.
        FilesTest.choose(ShadowPopupMenu.getLatestPopupMenu(), R.id.delete);
        // The file is gone at once; only the list's reload happens later.
        assertFalse(video.exists());
        waitFor(() -> row(tab, video) < 0);

        // The system's delete confirmation (request 1000) reaches the tab through TrimVideos.
        File another = copy("clip2.mp4", new File(TRIMMED, name + "-another.mp4"));
        // another is written with no UI action, so only the reload set off by the result for
        // request 1000 can list it.
        TestMedia.deleteConfirmed(trim, () -> row(tab, another) >= 0);
    }

    @Test
    public void anAudioIsTrimmedAsAac() throws IOException {
        addVideo("clip1.mp4", "a.mp4", "Camera", "1000");
        File tone = copy("tone.aac", new File(TRIMMED, name + "-tone.aac"));
        TrimVideos trim = openTrim().get();
        TrimmedVideosFragment tab = trimmedTab(trim);
        holder(tab.binding.recyclerview, row(tab, tone)).itemView.findViewById(R.id.menu).performClick();
        // A fragment's starts are recorded on its host activity's shadow, so trimmer reads the
        // started intent from trim.
        FilesTest.choose(ShadowPopupMenu.getLatestPopupMenu(), R.id.trim);
        // The app asks the trimmer for an ".aac" file in the trimmed folder.
        trimmer(trim, ".aac");
    }
}
