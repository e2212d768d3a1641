/*
 * Robolectric tests of video merging, entered through the home screen's Merge tile. TestMedia
 * places clips on the fake device under named buckets and reports every media file the app opens
 * by descriptor as 2 s long. The tests check the folder list, the video grid and the five-video
 * pick limit kept in the static SelectedFiles.files, and they merge through the name and progress
 * dialogs. The output is read back with mp4parser, and the merged-videos tab is checked as it
 * lists and deletes that output. Each test writes its output under its own timestamped name in
 * MERGED, which tearDown deletes.
 */
package com.pelnevik.video.downloader;

import static com.pelnevik.video.downloader.FilesTest.PKG;
import static com.pelnevik.video.downloader.TestMedia.holder;
import static com.pelnevik.video.downloader.TestMedia.seconds;
import static com.pelnevik.video.downloader.TestMedia.tab;
import static com.pelnevik.video.downloader.TestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.dalbero.DalbeRoFragment;
import app.dalbero.VideosToMergeFragment;
import com.pelnevik.video.downloader.homeScreen.Home;
import com.pelnevik.video.downloader.mergeVideos.MergeVideos;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import app.selection.SelectedFiles;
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
import video.model.DalbeRoData;
import video.model.MergeVideosFilePathDuration;

@RunWith(RobolectricTestRunner.class)
public class MergeTest {
    /** Where the app writes merged videos (a fixed primary-storage path in the app). */
    static final File MERGED = new File("/storage/emulated/0/Download/" + PKG + "/" + PKG + "_Merged");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * nanoTime gives each test instance its own output name. A file left in the fixed MERGED
     * folder by one test therefore cannot satisfy another test's checks.
     */
    String name = "m11_" + System.nanoTime();

    @Before
    public void setUp() {
        // Every media file the app opens by descriptor reads as 2 s long.
        TestMedia.setUp("2000");
        // SelectedFiles.files is static and survives between tests. Without this, earlier picks
        // would change the counts checked against the five-video limit.
        SelectedFiles.files.clear();
    }

    @After
    public void tearDown() {
        // delete only returns false when the file is absent, so tests that never produce the
        // output still pass cleanly through here.
        new File(MERGED, name + ".mp4").delete();
    }

    /** A test clip (src/test/resources/media) put on the device as file, listed in the bucket. */
    File addVideo(String clip, String fileName, String bucket) throws IOException {
        // Files go under the rule's temporary folder, which JUnit removes after each test.
        return TestMedia.addVideo(folder.getRoot(), clip, fileName, bucket, "1000");
    }

    /** Home's Merge tile, then the pick tab once its grid is filled. */
    static MergeVideos openMerge() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        Intent intent = HomeTest.click(home, R.id.mergeTile);
        // Fails if the tile starts anything other than MergeVideos.
        assertEquals(MergeVideos.class.getName(), intent.getComponent().getClassName());
        MergeVideos merge = Robolectric.buildActivity(MergeVideos.class, intent).setup().get();
        // The grid fills asynchronously after setup. waitFor keeps polling until the pick tab
        // exists and both its grid adapter and selected-strip adapter are set.
        waitFor(() -> pickTab(merge) != null && pickTab(merge).videosAdapter != null
                && pickTab(merge).selectedAdapter != null);
        return merge;
    }

    static VideosToMergeFragment pickTab(MergeVideos merge) {
        // Can return null before the pager has created the tab, which is why the waits check it
        // for null first.
        return tab(merge, VideosToMergeFragment.class);
    }

    /** Taps the grid cells at the positions, in turn. */
    static void pick(VideosToMergeFragment tab, int... positions) {
        for (int position : positions) {
            // Idling after each tap lets that tap's posted work finish before the next one, so the
            // order of picks is the order in SelectedFiles.files.
            holder(tab.binding.recyclerviewFiles, position).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Merge button, name in the dialog, submit; waits for the progress dialog to go. */
    static void merge(VideosToMergeFragment tab, String name) {
        tab.binding.merge.performClick();
        // After the merge button the newest dialog is the naming dialog. After submit the newest
        // dialog is the progress dialog, and the helper waits for it to hide.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText(name);
        dialog.findViewById(R.id.submit).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
    }

    @Test
    public void picksFolderVideosUpToFive() throws IOException {
        // Six Camera clips plus one WhatsApp clip give two folder rows, with Camera in the first
        // row and six cells in its grid.
        for (int i = 0; i < 6; i++) {
            addVideo("clip1.mp4", "v" + i + ".mp4", "Camera");
        }
        addVideo("clip2.mp4", "w.mp4", "WhatsApp");
        VideosToMergeFragment tab = pickTab(openMerge());
        RecyclerView folders = tab.binding.recyclerviewDir;
        assertEquals(2, folders.getAdapter().getItemCount());
        assertEquals("Camera", ((TextView) holder(folders, 0).itemView.findViewById(R.id.title)).getText().toString());
        assertEquals(6, tab.videosAdapter.getItemCount());

        // Five taps fill the limit. The sixth tap at 251 is refused with the VideosExceeds toast,
        // and the count stays at 5.
        pick(tab, 0, 1, 2, 3, 4);
        assertEquals(5, SelectedFiles.files.size());
        assertEquals(View.VISIBLE, tab.binding.layoutVideos.getVisibility());
        assertEquals(5, tab.selectedAdapter.getItemCount());
        pick(tab, 5);
        assertEquals(5, SelectedFiles.files.size());
        assertEquals(tab.getString(R.string.VideosExceeds), ShadowToast.getTextOfLatestToast());

        // The strip's remove icon and a swipe each take one pick away.
        holder(tab.binding.recyclerviewVideos, 0).itemView.findViewById(R.id.delete).performClick();
        // Remove icon: 5 picks become 4. The swipe on the next line then leaves 3.
        assertEquals(4, SelectedFiles.files.size());
        tab.swipeCallback.onSwiped(holder(tab.binding.recyclerviewVideos, 0), ItemTouchHelper.LEFT);
        assertEquals(3, tab.selectedAdapter.getItemCount());

        // Another folder's videos replace the grid.
        holder(folders, 1).itemView.findViewById(R.id.thumbnail).performClick();
        // The WhatsApp folder holds one video, so a grid of one means the switch has finished.
        waitFor(() -> tab.videosAdapter.getItemCount() == 1);
        // Every cursor the fake MediaStore provider handed out during the switch must be closed.
        assertTrue(TestMedia.MediaStoreProvider.allClosed());

        // Back in the first folder, a picked video's new cell still takes a tap: that video is picked again.
        holder(folders, 0).itemView.findViewById(R.id.thumbnail).performClick();
        waitFor(() -> tab.videosAdapter.getItemCount() == 6);
        // Takes the name of the earliest remaining pick and searches the regrown grid for its cell
        // by file name. The loop runs past the end of the list if no cell has that name.
        String picked = SelectedFiles.files.get(0).getName();
        int row = 0;
        while (!new File(((MergeVideosFilePathDuration) ((List) tab.videosAdapter.items).get(row)).path).getName().equals(picked)) {
            row++;
        }
        pick(tab, row);
        // The tap on an already-picked video adds it again instead of removing it. The count goes
        // from 3 to 4, and the new entry lands at index 3 with the same name.
        assertEquals(4, SelectedFiles.files.size());
        assertEquals(picked, SelectedFiles.files.get(3).getName());
    }

    @Test
    public void leavingWhileAnEmptyScanRunsIsNoCrash() {
        // The scan waits for the MediaStore until the user has left; a step's crash reaches this thread.
        TestMedia.MediaStoreProvider media = Robolectric.setupContentProvider(TestMedia.MediaStoreProvider.class, MediaStore.AUTHORITY);
        media.db.beginTransaction();
        List<Throwable> crashes = new ArrayList<>();
        // Any exception that reaches this thread's handler is collected instead of ending the
        // test. The handler is reset to null before the asserts.
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ActivityController<MergeVideos> merge = Robolectric.buildActivity(MergeVideos.class, HomeTest.click(home, R.id.mergeTile)).setup();
        waitFor(() -> pickTab(merge.get()) != null);
        VideosToMergeFragment tab = pickTab(merge.get());
        // The screen is destroyed while the scan is still blocked. Only then is the transaction
        // ended, so the scan's remaining steps run against a destroyed activity.
        merge.pause().stop().destroy();
        media.db.endTransaction();
        // The scan's last step is the merge button's listener, after it has posted its screen steps.
        waitFor(() -> tab.binding.merge.hasOnClickListeners());
        Thread.currentThread().setUncaughtExceptionHandler(null);
        // Passes only if no step crashed and no toast was shown after the screen was gone.
        assertEquals(List.of(), crashes);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void mergesTwoClipsIntoOneVideo() throws IOException {
        addVideo("clip1.mp4", "a.mp4", "Camera");
        addVideo("clip2.mp4", "b.mp4", "Camera");
        MergeVideos activity = openMerge();
        VideosToMergeFragment tab = pickTab(activity);
        pick(tab, 0);
        tab.binding.merge.performClick();
        // With a single pick, the merge button shows this literal text instead of opening the
        // naming dialog.
        assertEquals("select at least two videos", ShadowToast.getTextOfLatestToast());

        pick(tab, 1);
        merge(tab, name);
        assertEquals(tab.getString(R.string.MergeSuccess), ShadowToast.getTextOfLatestToast());
        File out = new File(MERGED, name + ".mp4");
        // mp4parser reads the merged file back. Two tracks are expected, each about 2.0 s long
        // within 0.1 s, and the track's handler is used as the failure message.
        Movie movie = MovieCreator.build(out.getPath());
        assertEquals(2, movie.getTracks().size());
        for (Track track : movie.getTracks()) {
            assertEquals(track.getHandler(), 2.0, seconds(track), 0.1);
        }
        // After a successful merge the activity starts a player intent whose first
        // "videoArrayList" entry is the output path.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(out.getPath(), play.getStringArrayListExtra("videoArrayList").get(0));
    }

    @Test
    public void unreadableVideoFailsTheMerge() throws IOException {
        addVideo("clip1.mp4", "a.mp4", "Camera");
        File broken = addVideo("clip2.mp4", "b.mp4", "Camera");
        // Eight arbitrary bytes replace the second clip, so the merge must report MergeFailed and
        // leave no output file behind.
        Files.write(broken.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        VideosToMergeFragment tab = pickTab(openMerge());
        pick(tab, 0, 1);
        merge(tab, name);
        assertEquals(tab.getString(R.string.MergeFailed), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(MERGED, name + ".mp4").exists());
    }

    @Test
    public void mergedTabListsTheMergedVideo() throws IOException {
        addVideo("clip1.mp4", "a.mp4", "Camera");
        addVideo("clip2.mp4", "b.mp4", "Camera");
        MergeVideos activity = openMerge();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // Page 1 is the merged-videos tab. The wait covers both the tab and its adapter, since the
        // adapter is set after the tab is created.
        pager.setCurrentItem(1, false);
        waitFor(() -> tab(activity, DalbeRoFragment.class) != null && tab(activity, DalbeRoFragment.class).adapter != null);
        DalbeRoFragment merged = tab(activity, DalbeRoFragment.class);
        File out = new File(MERGED, name + ".mp4");
        // The timestamped name means the output cannot already be listed before this test's merge.
        assertFalse(listed(merged, out));

        pager.setCurrentItem(0, false);
        VideosToMergeFragment tab = pickTab(activity);
        pick(tab, 0, 1);
        merge(tab, name);
        // The merge's refresh event reloads the merged tab.
        waitFor(() -> listed(merged, out));

        // Its file menu deletes it, and the list reloads without it.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // indexOf gets the entry's row for the holder lookup. It relies on find returning the same
        // object that the adapter holds.
        int row = merged.adapter.items.indexOf(find(merged, out));
        holder(merged.binding.recyclerview, row).itemView.findViewById(R.id.menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is not really shown here, so the delete item is fired through the listener
        // held by the shadow.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(out.exists());
        waitFor(() -> !listed(merged, out));

        // The system's delete confirmation (request 1000) reaches the tab through MergeVideos.
        TestMedia.copy("clip2.mp4", out);
        TestMedia.deleteConfirmed(activity, () -> listed(merged, out));
        // An entry hashes whether or not its file and size are set.
        assertEquals(new DalbeRoData(null, "1", null).hashCode(), new DalbeRoData(null, "1", null).hashCode());
    }

    /**
     * Linear search that compares each entry's File with equals and returns null when none
     * matches. Every adapter item is cast to DalbeRoData.
     */
    static DalbeRoData find(DalbeRoFragment merged, File file) {
        for (Object item : merged.adapter.items) {
            if (((DalbeRoData) item).file.equals(file)) {
                return (DalbeRoData) item;
            }
        }
        return null;
    }

    static boolean listed(DalbeRoFragment merged, File file) {
        return find(merged, file) != null;
    }
}
