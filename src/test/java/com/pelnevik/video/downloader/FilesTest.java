/*
 * Robolectric tests of the downloaded-videos list's file menu, the private-videos screen and the
 * PIN dialog. setUp grants storage permissions, sets primary storage, makes every media descriptor
 * read 65 s and writes a small uniquely named file into the downloads folder; each list test opens
 * Downloads through Home's tile and waits for that file's row. Static helpers find a row, open its
 * menu, call a menu item, enter a PIN and run the main looper, and ExtractTest uses them too.
 * Files written to the fixed shared folders are deleted in tearDown or in finally blocks.
 */
package com.pelnevik.video.downloader;

import static com.pelnevik.video.downloader.TestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.menu.FileListAdapter;
import app.ui.list.ListFragment;
import com.example.mobivideoplayer.activities.MobiVideoPlayer;
import com.pelnevik.video.downloader.boarding.Boarding;
import com.pelnevik.video.downloader.downloads.Downloads;
import com.pelnevik.video.downloader.homeScreen.Home;
import com.pelnevik.video.downloader.privateVideos.PrivateVideos;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Issue 9: the file menu of the downloaded videos, private videos and the PIN (jobs F1-F6). */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    /**
     * The app's package name, which appears twice in each folder path.
     */
    static final String PKG = "com.pelnevik.video.downloader";
    /** The folder the app downloads into and lists (a fixed primary-storage path in the app). */
    static final File VIDEOS = new File("/storage/emulated/0/Download/" + PKG + "/" + PKG + "_Videos");

    Context app;
    File video;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // Without the permissions in HomeTest.STORAGE the app would not list the folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeTest.STORAGE);
        // The device's primary storage, as FileProvider's external-path reads it.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/storage/emulated/0"));
        // Every media file the app opens by descriptor reads as 65 s long.
        TestMedia.lasting("65000");
        // The folder may not exist on a fresh run, so it is made first.
        VIDEOS.mkdirs();
        // nanoTime keeps each test's file name distinct from older leftovers.
        video = new File(VIDEOS, "f9-" + System.nanoTime() + ".mp4");
        // Only eight bytes; the row's duration comes from the 65 s set above, not from the
        // content.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
    }

    @After
    public void tearDown() {
        video.delete();
        // Also removes the file the MediaStore test writes.
        new File(VIDEOS, "f9-later.mp4").delete();
    }

    static void idle() {
        // Runs every task already due on the main looper; unlike idleFor it does not move the
        // clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home's Downloads tile, then the downloaded videos tab once it has listed the folder. */
    ListFragment openDownloads() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        Intent intent = HomeTest.click(home, R.id.downloadsTile);
        assertEquals(Downloads.class.getName(), intent.getComponent().getClassName());
        Downloads downloads = Robolectric.buildActivity(Downloads.class, intent).setup().get();
        waitFor(() -> listFragment(downloads) != null && row(listFragment(downloads), video) >= 0);
        return listFragment(downloads);
    }

    /**
     * Returns the first ListFragment with a view, or null; getAdapter throwing is treated as not
     * ready yet, so waitFor keeps polling.
     */
    static ListFragment listFragment(Downloads downloads) {
        for (Object fragment : downloads.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ListFragment && ((ListFragment) fragment).getView() != null) {
                ListFragment list = (ListFragment) fragment;
                try {
                    list.getAdapter();
                    return list;
                } catch (RuntimeException notYet) {
                    return null;
                }
            }
        }
        return null;
    }

    /** The adapter position of file in the list, or -1. */
    static int row(ListFragment list, File file) {
        FileListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.items.size(); i++) {
            // Items are matched by File equality on their path.
            if (((app.download.model.DownloadedFileData) adapter.items.get(i)).path.equals(file)) {
                return i;
            }
        }
        return -1;
    }

    static View rowView(RecyclerView recycler, int position) {
        return TestMedia.holder(recycler, position).itemView;
    }

    /** Opens the file menu of file's row and clicks the item. */
    static PopupMenu fileMenu(ListFragment list, File file) {
        // A missing file gives row -1, which makes holder fail here.
        View row = rowView(list.getBinding().recyclerview, row(list, file));
        row.findViewById(R.id.menu).performClick();
        // The popup just shown by the menu button is the latest one.
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    static void choose(PopupMenu menu, int itemId) {
        // Calls the item listener directly with the item found by id, then idles so work it posts
        // runs before the test checks.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        idle();
    }

    static void enterPin(Dialog dialog, String pin) {
        ((EditText) dialog.findViewById(R.id.pinView)).setText(pin);
        // The PIN is set as text, then the create button submits it.
        dialog.findViewById(R.id.createPin).performClick();
        idle();
    }

    @Test
    public void fileMenuOffersTheFileActions() {
        ListFragment list = openDownloads();
        View row = rowView(list.getBinding().recyclerview, row(list, video));
        assertEquals(video.getName(), ((TextView) row.findViewById(R.id.title)).getText().toString());
        // 65000 ms shows as minutes and seconds, 01:05.
        assertEquals("01:05", ((TextView) row.findViewById(R.id.duration)).getText().toString());

        Menu menu = fileMenu(list, video).getMenu();
        // The menu must hold exactly these items in this order.
        int[] ids = {R.id.delete, R.id.share, R.id.makePrivate, R.id.extract, R.id.trim};
        assertEquals(ids.length, menu.size());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], menu.getItem(i).getItemId());
        }
        // The row itself plays the file.
        row.performClick();
        // Tapping the row starts the video player with the file's path first in its list.
        Intent play = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals(MobiVideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), play.getStringArrayListExtra("videoArrayList").get(0));
    }

    @Test
    public void deleteRemovesTheFileAndReloads() {
        ListFragment list = openDownloads();
        choose(fileMenu(list, video), R.id.delete);
        assertFalse(video.exists());
        // The list reloads after the delete and the row goes.
        waitFor(() -> row(list, video) < 0);
    }

    /** The MediaStore of the device: it holds the video, which this app may not delete itself. */
    public static class MediaStoreStandIn extends TestMedia.Provider {
        /**
         * Static because Robolectric creates this provider itself; the test sets path and reads
         * deleteAsked.
         */
        static String path;
        static Uri deleteAsked;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Gives a single row with id 42 only when the first argument is the test's path; any
            // other query gets an empty cursor.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data"});
            if (args != null && args[0].equals(path)) {
                cursor.addRow(new Object[]{42L, path});
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deleting through the provider always fails with a SecurityException.
            throw new SecurityException(getContext().getPackageName() + " has no access to " + uri);
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // MediaStore.createDeleteRequest: the system's confirmation screen as a PendingIntent.
            assertEquals("create_delete_request", method);
            // Records the first URI of the ClipData the app asked to delete.
            deleteAsked = extras.<android.content.ClipData>getParcelable("clip_data").getItemAt(0).getUri();
            Bundle result = new Bundle();
            // The PendingIntent is returned under "result", the key this call's reply uses.
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                    new Intent("android.intent.action.DELETE_MEDIA"), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }
    }

    @Test
    public void deleteOfAFileOnlyTheMediaStoreMayRemoveAsksTheSystem() throws IOException {
        MediaStoreStandIn.path = video.getAbsolutePath();
        MediaStoreStandIn.deleteAsked = null;
        // Registered under MediaStore's authority, so the app's MediaStore calls reach this
        // provider.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        ListFragment list = openDownloads();
        Activity downloads = list.requireActivity();
        PopupMenu menu = fileMenu(list, video);
        // A file another app owns: File.delete() fails on a device. The host runs as root, so the
        // test takes the file away first and File.delete() fails in the same way.
        assertTrue(video.delete());
        choose(menu, R.id.delete);

        // The app hands the system's PendingIntent to startIntentSenderForResult with request code
        // 1000.
        ShadowActivity.IntentSenderRequest request = shadowOf(downloads).getLastIntentSenderRequest();
        assertNotNull(request);
        assertEquals(1000, request.requestCode);
        // The URI asked for is the video collection plus the id 42 the query returned.
        assertEquals(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "42"),
                MediaStoreStandIn.deleteAsked);

        // The row goes at once, before any answer comes back.
        waitFor(() -> row(list, video) < 0);
        // The user confirms: the answer reaches the tab through Downloads, which lists the folder again.
        File later = new File(VIDEOS, "f9-later.mp4");
        Files.write(later.toPath(), new byte[]{1});
        // A cancelled answer must not list the folder again, so the new file stays absent.
        shadowOf(downloads).callOnActivityResult(1000, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(row(list, later) < 0);
        // After the confirmed answer the new file must appear, which proves the folder was listed
        // again.
        TestMedia.deleteConfirmed(downloads, () -> row(list, later) >= 0);
    }

    @Test
    public void shareSendsTheFileThroughTheFileProvider() {
        ListFragment list = openDownloads();
        choose(fileMenu(list, video), R.id.share);
        Intent chooser = shadowOf(list.requireActivity()).getNextStartedActivity();
        // Sharing wraps an ACTION_SEND intent in a chooser titled "Share".
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("*/*", send.getType());
        // FileProvider maps primary storage to the "external" root, so the URI repeats the path
        // below /storage/emulated/0.
        assertEquals("content://" + PKG + "/external/Download/" + PKG + "/" + PKG + "_Videos/" + video.getName(),
                send.getData().toString());
        // The receiving app is given read access to the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** Where copyToPrivateStorage puts a file of the downloads folder. */
    File privateCopy(File original) {
        // The private copy keeps the downloads folder's relative path under the app's own external
        // files folder.
        return new File(app.getExternalFilesDir(null),
                "Download/" + PKG + "/" + PKG + "_Videos/" + original.getName());
    }

    @Test
    public void makePrivateWithoutAPinAsksForOneFirst() {
        ListFragment list = openDownloads();
        choose(fileMenu(list, video), R.id.makePrivate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // A two-digit PIN is refused with a toast and the dialog stays open.
        enterPin(dialog, "12");
        assertEquals(app.getString(R.string.complete_pin), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // A four-digit PIN is saved, closes the dialog and lets the move go on: the copy appears,
        // the original goes, and so does its row.
        enterPin(dialog, "2580");
        assertFalse(dialog.isShowing());
        assertEquals("2580", prefs.PreferenceStore.getPin(app));
        File copy = privateCopy(video);
        waitFor(() -> copy.exists() && !video.exists() && row(list, video) < 0);
    }

    @Test
    public void makePrivateWithAPinCopiesAtOnce() {
        prefs.PreferenceStore.savePin(app, "2580");
        ListFragment list = openDownloads();
        // With a PIN saved no dialog opens, so the latest dialog stays the same.
        Dialog before = ShadowDialog.getLatestDialog();
        choose(fileMenu(list, video), R.id.makePrivate);
        assertEquals(before, ShadowDialog.getLatestDialog());
        File copy = privateCopy(video);
        waitFor(() -> copy.exists() && !video.exists() && row(list, video) < 0);
    }

    /** Home's private videos tile; returns the PIN dialog it shows. */
    static Dialog privateTile(Home home) {
        // The tile starts no activity by itself; it only shows the PIN dialog.
        assertNull(HomeTest.click(home, R.id.privateTile));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void privateVideosOpenWithANewPinThenTheRightOne() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        Dialog create = privateTile(home);
        // No PIN is saved yet, so the dialog asks to create one.
        assertEquals(app.getString(R.string.create_pin_title), ((TextView) create.findViewById(R.id.pinText)).getText().toString());
        enterPin(create, "4711");
        assertEquals("4711", prefs.PreferenceStore.getPin(app));
        assertFalse(create.isShowing());
        assertEquals(PrivateVideos.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Boarding's private button opens the same dialog, now asking for the saved PIN.
        Boarding boarding = Robolectric.buildActivity(Boarding.class).setup().get();
        boarding.binding.privateButton.performClick();
        idle();
        Dialog enter = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.enter_pin_title), ((TextView) enter.findViewById(R.id.pinText)).getText().toString());
        enterPin(enter, "4711");
        assertFalse(enter.isShowing());
        assertEquals(PrivateVideos.class.getName(), shadowOf(boarding).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPinTurnsRedAndResetsAfterTwoSeconds() {
        prefs.PreferenceStore.savePin(app, "4711");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        Dialog dialog = privateTile(home);
        TextView label = dialog.findViewById(R.id.pinText);
        EditText pinView = dialog.findViewById(R.id.pinView);

        // A wrong PIN turns the label red, keeps the dialog open and starts nothing.
        enterPin(dialog, "1234");
        assertEquals(app.getString(R.string.wrong_pin), label.getText().toString());
        assertEquals(Color.RED, label.getCurrentTextColor());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        // idleFor moves the looper clock two seconds so the delayed reset runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(app.getString(R.string.label_enter_pin), label.getText().toString());
        // The label takes the PIN field's color again and the field is cleared.
        assertEquals(pinView.getCurrentTextColor(), label.getCurrentTextColor());
        assertEquals("", pinView.getText().toString());
    }

    @Test
    public void privateVideosListPlayAndMakePublic() throws IOException {
        File original = new File(VIDEOS, "f9-private-" + System.nanoTime() + ".mp4");
        File secret = privateCopy(original);
        secret.getParentFile().mkdirs();
        // Only the private copy is written; the public original does not exist yet.
        Files.write(secret.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        try {
            prefs.PreferenceStore.savePin(app, "4711");
            Home home = Robolectric.buildActivity(Home.class).setup().get();
            enterPin(privateTile(home), "4711");
            Intent open = shadowOf(home).getNextStartedActivity();
            PrivateVideos screen = Robolectric.buildActivity(PrivateVideos.class, open).setup().get();

            // Searches from the end of the list for the clip whose file is the private copy.
            int position = screen.clips.size() - 1;
            while (position >= 0 && !screen.clips.get(position).file.equals(secret)) {
                position--;
            }
            assertTrue(position >= 0);
            assertEquals("01:05", screen.clips.get(position).duration);
            View row = rowView(screen.findViewById(R.id.recyclerView), position);
            row.performClick();
            Intent play = shadowOf(screen).getNextStartedActivity();
            assertEquals(MobiVideoPlayer.class.getName(), play.getComponent().getClassName());

            row.findViewById(R.id.menu).performClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            // Counts the visible items: only the make-public item should show.
            int visible = 0;
            for (int i = 0; i < menu.getMenu().size(); i++) {
                visible += menu.getMenu().getItem(i).isVisible() ? 1 : 0;
            }
            assertEquals(1, visible);
            // The private screen reuses the makePrivate id for making a video public.
            assertEquals(app.getString(R.string.public_video), menu.getMenu().findItem(R.id.makePrivate).getTitle().toString());
            int before = screen.clips.size();
            choose(menu, R.id.makePrivate);
            // Making it public writes the original back, removes the copy and drops one clip.
            waitFor(() -> original.exists() && !secret.exists() && screen.clips.size() == before - 1);
            assertFalse(screen.clips.stream().anyMatch(clip -> clip.file.equals(secret)));
        } finally {
            original.delete();
            secret.delete();
        }
    }

    @Test
    public void makePublicRemovesItsOwnRowAfterAnEarlierRowWent() throws IOException {
        long n = System.nanoTime();
        // Two private copies, so the list holds two rows from this run.
        File[] originals = {new File(VIDEOS, "f9-a-" + n + ".mp4"), new File(VIDEOS, "f9-b-" + n + ".mp4")};
        for (File original : originals) {
            privateCopy(original).getParentFile().mkdirs();
            Files.write(privateCopy(original).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        try {
            PrivateVideos screen = Robolectric.buildActivity(PrivateVideos.class).setup().get();
            RecyclerView recycler = screen.findViewById(R.id.recyclerView);
            int[] rows = {screen.adapter.positionOf(privateCopy(originals[0]).getAbsolutePath()),
                    screen.adapter.positionOf(privateCopy(originals[1]).getAbsolutePath())};
            // early is the index of the copy whose row comes first in the list.
            int early = rows[0] < rows[1] ? 0 : 1;
            // Both menus are opened before either acts, later row first, so both hold positions
            // from the full list.
            rowView(recycler, rows[1 - early]).findViewById(R.id.menu).performClick();
            PopupMenu later = ShadowPopupMenu.getLatestPopupMenu();
            rowView(recycler, rows[early]).findViewById(R.id.menu).performClick();
            PopupMenu earlier = ShadowPopupMenu.getLatestPopupMenu();
            int before = screen.clips.size();
            // The later row's copy runs in the background; the earlier row's public file is there
            // already, so its row goes at once, before the copy comes back.
            Files.write(originals[early].toPath(), new byte[]{1});
            // Called without idling, so the later row's background copy is still running when the
            // earlier row acts.
            shadowOf(later).getOnMenuItemClickListener().onMenuItemClick(later.getMenu().findItem(R.id.makePrivate));
            choose(earlier, R.id.makePrivate);
            waitFor(() -> originals[1 - early].exists() && !privateCopy(originals[1 - early]).exists());
            // Both rows went, exactly two fewer clips.
            assertEquals(before - 2, screen.clips.size());
            // No clip from this run is left; the names share the "-n." suffix.
            assertFalse(screen.clips.stream().anyMatch(clip -> clip.file.getName().contains("-" + n + ".")));
        } finally {
            // Removes both originals and both private copies, even when an assertion failed.
            for (File original : originals) {
                original.delete();
                privateCopy(original).delete();
            }
        }
    }
}
