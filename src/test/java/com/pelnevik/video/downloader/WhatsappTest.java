/*
 * Drives the Whatsapp status screen from Home's tile against a test documents provider that serves
 * real files under the external storage root. setUp writes a status folder with one image, one
 * video and a .nomedia file, registers a primary volume and the provider under the external
 * storage documents authority, and grants storage permission. Each test then either goes through
 * the grant dialog and folder picker, or stores a grant beforehand with grantTree. It waits for
 * the background copies into temp.statuses/ and then checks the images, videos and saved tabs.
 */
package com.pelnevik.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.dialogs.DownloadedStatusFragment;
import app.dialogs.ImageStatusFragment;
import app.dialogs.VideoStatusFragment;
import com.example.mobivideoplayer.activities.MobiVideoPlayer;
import com.google.android.material.tabs.TabLayout;
import com.pelnevik.video.downloader.homeScreen.Home;
import com.pelnevik.video.downloader.whatsapp.activity.Whatsapp;
import com.pelnevik.video.downloader.whatsapp.activity.WhatsappImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

/** Issue 7: the WhatsApp status saver (jobs T1-T5), opened from Home's WhatsApp tile. */
@RunWith(RobolectricTestRunner.class)
public class WhatsappTest {
    /**
     * The platform's external storage documents authority, so tree and document URIs the app
     * builds or receives are routed to StorageDocuments.
     */
    static final String AUTHORITY = "com.android.externalstorage.documents";
    /**
     * Relative to the external storage root, and below Android/media, the root of TREE, so the app
     * reaches it as a descendant of the granted tree.
     */
    static final String STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    /** The tree the user picks: Android/media of the primary volume. */
    static final Uri TREE = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:Android/media");

    /**
     * The host's external storage documents provider (its tree document and children URIs, read
     * through ContentResolver), serving files under Environment.getExternalStorageDirectory() as
     * "<volume>:<relative path>".
     */
    public static class StorageDocuments extends TestMedia.Provider {
        /** The volume named in the ids served: "primary", or a removable volume's id. */
        static String volume = "primary";
        /**
         * Used when a caller passes a null projection, since MatrixCursor needs explicit column
         * names.
         */
        static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
                Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED};

        /**
         * Everything after the first colon is a path under the storage root, and the volume part
         * is dropped, so "1234-ABCD:Android/media" and "primary:Android/media" map to the same
         * folder; an id without a colon maps whole, as indexOf gives -1.
         */
        static File file(String id) {
            return new File(Environment.getExternalStorageDirectory(), id.substring(id.indexOf(':') + 1));
        }

        static String id(File file) {
            // Reverse of file(): strips the root path and its slash and prefixes the current
            // volume, e.g. <root>/Android/media/x.jpg with volume 1234-ABCD gives
            // 1234-ABCD:Android/media/x.jpg. The file must lie below the root.
            return volume + ":" + file.getAbsolutePath().substring(Environment.getExternalStorageDirectory().getAbsolutePath().length() + 1);
        }

        static void addRow(MatrixCursor cursor, File file) {
            MatrixCursor.RowBuilder row = cursor.newRow();
            row.add(Document.COLUMN_DOCUMENT_ID, id(file));
            row.add(Document.COLUMN_DISPLAY_NAME, file.getName());
            // Folders get the directory MIME type so the app can descend into them; every file
            // gets one generic type, so the type never tells images from videos.
            row.add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream");
            // Flags 0 advertise no write, delete or rename support on any document.
            row.add(Document.COLUMN_FLAGS, 0);
            row.add(Document.COLUMN_SIZE, file.length());
            row.add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
            File file = file(DocumentsContract.getDocumentId(uri));
            // A children URI (ending in "children") lists the folder's entries; any other URI
            // describes the single document.
            if ("children".equals(uri.getLastPathSegment())) {
                File[] children = file.listFiles();
                // listFiles gives null for a missing path or a plain file, which leaves the cursor
                // empty.
                if (children != null) {
                    for (File child : children) {
                        addRow(cursor, child);
                    }
                }
            } else {
                addRow(cursor, file);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The mode asked for is ignored: every file is opened read-only.
            return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    Context app;
    File statuses;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeTest.STORAGE);
        // volume is static and one test changes it, so it is reset before each test.
        StorageDocuments.volume = "primary";
        // WhatsApp's status folder on the primary volume, with two statuses and its .nomedia.
        statuses = new File(Environment.getExternalStorageDirectory(), STATUSES);
        write(new File(statuses, "a1.jpg"), "image");
        write(new File(statuses, "v1.mp4"), "video");
        // .nomedia is a third entry in the folder: the copy step takes all three, which is why
        // tests wait for 3 files, while the tabs list one image and one video.
        write(new File(statuses, ".nomedia"), "");
        // The primary volume the folder picker starts at, and its documents provider.
        StorageManager storage = (StorageManager) app.getSystemService(Context.STORAGE_SERVICE);
        // A mounted, emulated, primary volume whose directory is the external storage root.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(),
                "Internal storage", UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build());
        // The info matches a documents provider: exported, granting URI permissions, with
        // MANAGE_DOCUMENTS for reads and writes.
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.packageName = app.getPackageName();
        info.name = StorageDocuments.class.getName();
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        // create(info) attaches the provider under AUTHORITY so the ContentResolver routes to it;
        // the package manager entry and the PROVIDER_INTERFACE filter let platform lookups of
        // documents providers find it too.
        Robolectric.buildContentProvider(StorageDocuments.class).create(info);
        shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(new ComponentName(info.packageName, info.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
    }

    /**
     * Creates the parent folders, then overwrites the file with the text's bytes in the default
     * charset; an empty text gives an empty file.
     */
    static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes());
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home's WhatsApp tile (storage permissions granted) opens the status saver. */
    static Whatsapp openFromHome() {
        // Storage permission comes from setUp; the tile's intent is built into an activity by hand
        // and the looper drained so the first tab starts its work.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        Intent intent = HomeTest.click(home, R.id.whatsappTile);
        assertEquals(Whatsapp.class.getName(), intent.getComponent().getClassName());
        Whatsapp whatsapp = Robolectric.buildActivity(Whatsapp.class, intent).setup().get();
        idle();
        return whatsapp;
    }

    /**
     * Selecting a tab and idling lets the pager attach that page; the first fragment of the type
     * in the manager is returned, else an AssertionError.
     */
    static <T extends Fragment> T tab(Whatsapp whatsapp, int index, Class<T> type) {
        ((TabLayout) whatsapp.findViewById(R.id.tabLayout)).getTabAt(index).select();
        idle();
        for (Fragment fragment : whatsapp.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // measure(0, 0) makes both specs UNSPECIFIED; the fixed 1080x1920 layout then binds rows,
        // without which findViewHolderForAdapterPosition gives null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Waits for the copy threads of the images tab, then lets the main looper run. */
    void waitForCopies(int count) throws InterruptedException {
        // Polls every 20 ms, up to 1500 times (30 s), until temp.statuses/ holds count entries;
        // the listing is read anew on each check because the copies arrive one by one.
        File temp = app.getExternalFilesDir("temp.statuses/");
        for (int i = 0; i < 1500 && (temp.listFiles() == null || temp.listFiles().length < count); i++) {
            Thread.sleep(20);
        }
        // Once the count is reached, 200 ms more lets the last copy finish and post its result
        // before the looper runs.
        Thread.sleep(200);
        idle();
    }

    /** T1 (API 30+), no stored grant: the dialog's deny closes the screen. */
    @Test
    public void imagesTabWithoutGrantAsksAndDenyCloses() {
        Whatsapp whatsapp = openFromHome();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button is deny; its handler runs on the idle that follows and finishes the
        // screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(whatsapp.isFinishing());
    }

    /**
     * T1 (API 30+): allow opens the folder picker at Android/media; the picked tree's grant is kept
     * and stored in "11permission", the statuses are copied into temp.statuses/ and the images listed.
     */
    @Test
    public void imagesTabPickerGrantCopiesAndListsImages() throws Exception {
        Whatsapp whatsapp = openFromHome();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The picker is started for a result; its starting URI is the document URI, not the tree
        // URI, of Android/media on the primary volume.
        ShadowActivity.IntentForResult picker = shadowOf(whatsapp).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertEquals(DocumentsContract.buildDocumentUri(AUTHORITY, "primary:Android/media"),
                picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));

        // Delivers RESULT_OK with the tree as data, as the system picker does after a folder is
        // chosen.
        shadowOf(whatsapp).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(TREE));
        // Three entries: a1.jpg, v1.mp4 and .nomedia.
        waitForCopies(3);

        assertEquals(TREE.toString(), app.getSharedPreferences("11permission", 0).getString("11permission", ""));
        // The app must have taken a persistable permission on the returned tree; grants start
        // empty in each test, so it is the first one.
        assertEquals(TREE, app.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        File temp = app.getExternalFilesDir("temp.statuses/");
        assertTrue(new File(temp, "a1.jpg").exists());
        assertTrue(new File(temp, "v1.mp4").exists());
        ImageStatusFragment images = tab(whatsapp, 0, ImageStatusFragment.class);
        // Only a1.jpg is an image, so the tab has one row.
        assertEquals(1, images.binding.recyclerview.getAdapter().getItemCount());
    }

    /** T1 + T2 (API 30+, grant stored by an earlier visit): images listed at once, the videos tab lists the videos. */
    @Test
    public void storedGrantListsImagesAndVideos() throws Exception {
        // Stores both halves of a grant ahead of time, so the screen skips the dialog and copies
        // at once.
        grantTree();
        Whatsapp whatsapp = openFromHome();
        waitForCopies(3);
        assertEquals(1, tab(whatsapp, 0, ImageStatusFragment.class).binding.recyclerview.getAdapter().getItemCount());
        VideoStatusFragment videos = tab(whatsapp, 1, VideoStatusFragment.class);
        RecyclerView list = videos.binding.recyclerview;
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(8, videos.binding.noDataFound.getVisibility());
    }

    void grantTree() {
        grantTree(TREE);
    }

    void grantTree(Uri tree) {
        // Read and write flags together, as the picker flow keeps them.
        app.getContentResolver().takePersistableUriPermission(tree,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Stores the tree URI string under file and key "11permission"; commit writes it before
        // the activity reads it.
        app.getSharedPreferences("11permission", 0).edit().putString("11permission", tree.toString()).commit();
    }

    /** T1 (API 30+): on a removable volume the ids resolve to no path; the statuses keep their own names. */
    @Test
    public void statusesOnAnotherVolumeAreListed() throws Exception {
        // Ids served now begin with 1234-ABCD:, yet file() still reaches the same folder under the
        // root, so only the ids the app sees change.
        StorageDocuments.volume = "1234-ABCD";
        grantTree(DocumentsContract.buildTreeDocumentUri(AUTHORITY, "1234-ABCD:Android/media"));
        Whatsapp whatsapp = openFromHome();
        waitForCopies(3);
        assertTrue(new File(app.getExternalFilesDir("temp.statuses/"), "a1.jpg").exists());
        assertEquals(1, tab(whatsapp, 0, ImageStatusFragment.class).binding.recyclerview.getAdapter().getItemCount());
    }

    /**
     * T3: the save icon of an image and of a video copies it to Download/<pkg>/<pkg>_statuses/, scans it, toasts;
     * a copy that fails (the status gone before the tap) shows no saved message.
     */
    @Test
    public void savingStatusesLandsInTheStatusesFolder() throws Exception {
        grantTree();
        Whatsapp whatsapp = openFromHome();
        waitForCopies(3);
        String pkg = app.getPackageName();
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/" + pkg + "/" + pkg + "_statuses");

        RecyclerView images = tab(whatsapp, 0, ImageStatusFragment.class).binding.recyclerview;
        row(images, 0).itemView.findViewById(R.id.saveStatus).performClick();
        // The saved file must hold exactly the bytes written in setUp.
        assertEquals("image", new String(java.nio.file.Files.readAllBytes(new File(saved, "a1.jpg").toPath())));
        assertEquals(app.getString(R.string.imageSaved), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(scan ->
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(scan.getAction())
                        && Uri.fromFile(new File(saved, "a1.jpg")).equals(scan.getData())));
        File temp = app.getExternalFilesDir("temp.statuses/");
        int toasts = ShadowToast.shownToastCount();
        // The save reads from temp.statuses/, so deleting the temp copy makes the next save fail;
        // the unchanged toast count shows that no toast at all is shown.
        new File(temp, "a1.jpg").delete();
        row(images, 0).itemView.findViewById(R.id.saveStatus).performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());

        RecyclerView videos = tab(whatsapp, 1, VideoStatusFragment.class).binding.recyclerview;
        row(videos, 0).itemView.findViewById(R.id.saveStatus).performClick();
        assertTrue(new File(saved, "v1.mp4").exists());
        assertEquals(app.getString(R.string.videoSaved), ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
        new File(temp, "v1.mp4").delete();
        row(videos, 0).itemView.findViewById(R.id.saveStatus).performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /** T4: an image opens WhatsappImage; a video plays in the app's player. */
    @Test
    public void openingStatuses() throws Exception {
        grantTree();
        Whatsapp whatsapp = openFromHome();
        waitForCopies(3);
        File temp = app.getExternalFilesDir("temp.statuses/");

        RecyclerView images = tab(whatsapp, 0, ImageStatusFragment.class).binding.recyclerview;
        row(images, 0).itemView.findViewById(R.id.loadedStatusimg).performClick();
        // Opens with the temp copy's path in the "image" extra, not the original status path.
        Intent image = shadowOf(whatsapp).getNextStartedActivity();
        assertEquals(WhatsappImage.class.getName(), image.getComponent().getClassName());
        assertEquals(new File(temp, "a1.jpg").getPath(), image.getStringExtra("image"));
        WhatsappImage viewer = Robolectric.buildActivity(WhatsappImage.class, image).setup().get();
        // The viewer shows the file name as its title.
        assertEquals("a1.jpg", ((android.widget.TextView) viewer.findViewById(R.id.title)).getText().toString());

        RecyclerView videos = tab(whatsapp, 1, VideoStatusFragment.class).binding.recyclerview;
        row(videos, 0).itemView.findViewById(R.id.loadedStatusimg).performClick();
        Intent player = shadowOf(whatsapp).getNextStartedActivity();
        assertEquals(MobiVideoPlayer.class.getName(), player.getComponent().getClassName());
        // The player gets a list under "videoArrayList" whose first entry is the temp copy's path.
        assertEquals(new File(temp, "v1.mp4").getPath(), player.getStringArrayListExtra("videoArrayList").get(0));
    }

    /** T5: the saved tab lists <pkg>_statuses newest first; a tap opens, share sends, delete removes and reloads. */
    @Test
    public void savedTabOpensSharesDeletes() throws Exception {
        grantTree();
        String pkg = app.getPackageName();
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/" + pkg + "/" + pkg + "_statuses");
        File image = new File(saved, "s1.jpg");
        File video = new File(saved, "s2.mp4");
        write(image, "image");
        write(video, "video");
        // A text file beside the two media files; only two rows may appear, so the saved tab also
        // picks files by name.
        write(new File(saved, "notes.txt"), "");
        // image at 2,000,000 ms and video at 1,000,000 ms, so newest first puts s1.jpg at row 0
        // and s2.mp4 at row 1.
        video.setLastModified(1_000_000L);
        image.setLastModified(2_000_000L);
        Whatsapp whatsapp = openFromHome();
        // The saved tab lists its folder without waiting for the status copies.
        DownloadedStatusFragment savedTab = tab(whatsapp, 2, DownloadedStatusFragment.class);
        RecyclerView list = savedTab.binding.recyclerview;
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, 0).itemView.findViewById(R.id.loadedStatusimg).performClick();
        Intent open = shadowOf(whatsapp).getNextStartedActivity();
        assertEquals(WhatsappImage.class.getName(), open.getComponent().getClassName());
        assertEquals(image.getPath(), open.getStringExtra("image"));
        row(list, 1).itemView.findViewById(R.id.loadedStatusimg).performClick();
        Intent play = shadowOf(whatsapp).getNextStartedActivity();
        assertEquals(MobiVideoPlayer.class.getName(), play.getComponent().getClassName());

        // Share wraps a SEND intent in a chooser; its data is a content URI with the package as
        // authority and the path below the storage root after an "external" segment.
        row(list, 0).itemView.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(whatsapp).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://" + pkg + "/external/Download/" + pkg + "/" + pkg + "_statuses/s1.jpg", send.getData().toString());

        // Delete removes the file at once; after the idle the adapter holds only the video,
        // compared as a File.
        row(list, 0).itemView.findViewById(R.id.delete).performClick();
        idle();
        assertFalse(image.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(video, savedTab.adapter.items.get(0));
    }
}
