package com.pelnevik.video.downloader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.mp4parser.muxer.Track;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** What the media tests share: the host's providers, test clips on the device, waiting, list rows and tabs. */
final class TestMedia {
    /**
     * Only static helpers; never instantiated.
     */
    private TestMedia() {
    }

    /** A content provider of the host that holds nothing unless a test's subclass says otherwise. */
    public abstract static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as started; every other call answers with no data
            // and no change.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The host's MediaStore: the video and audio tables of the media provider, each row a file (_data)
     * with its duration (videos also in a bucket); queries run with the caller's selection as SQL.
     */
    public static final class MediaStoreProvider extends Provider {
        /** Every cursor a query handed out, so that a test sees whether the app closed them. */
        static final List<Cursor> cursors = new ArrayList<>();
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path opens an in-memory database, so each provider instance starts with empty
            // tables and leaves nothing on disk.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, duration TEXT,"
                    + " bucket_id TEXT, bucket_display_name TEXT)");
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, duration TEXT)");
            return true;
        }

        /**
         * Path segment 1 names the table: MediaStore.Video.Media.EXTERNAL_CONTENT_URI has the path
         * external/video/media and gives "video", the audio URI gives "audio". A URI with fewer
         * than two segments throws.
         */
        static String table(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The caller's selection runs as SQLite SQL against these columns; grouping and having
            // are never applied.
            Cursor cursor = db.query(table(uri), projection, selection, args, null, null, order);
            // The list is static, so allClosed covers every cursor recorded since the class was
            // loaded, not only the current test's.
            cursors.add(cursor);
            return cursor;
        }

        /** Whether the app has closed every cursor it was handed. */
        static boolean allClosed() {
            // True as well when no query was made.
            return cursors.stream().allMatch(Cursor::isClosed);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended, e.g. .../video/media/1 for the first row;
            // SQLiteDatabase.insert returns -1 on failure, giving .../-1.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert(table(uri), null, values)));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete(table(uri), selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update(table(uri), values, selection, args);
        }
    }

    /** Storage granted, the MediaStore above, and every media file read as millis long. */
    static void setUp(String millis) {
        // Storage is granted before any screen checks it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeTest.STORAGE);
        // Registered under the media authority, so the app's ContentResolver calls on MediaStore
        // URIs reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        lasting(millis);
    }

    /** Every media file the app opens by descriptor reads as millis long. */
    static void lasting(String millis) {
        // Every descriptor maps to the same key "media", so the single metadata entry below
        // answers for every file.
        DataSource.setFileDescriptorTransform((fd, offset) -> "media");
        // millis is the duration as a string, e.g. "2000" for 2 s.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("media"),
                MediaMetadataRetriever.METADATA_KEY_DURATION, millis);
    }

    /** A test clip (src/test/resources/media) copied to file. */
    static File copy(String clip, File file) throws IOException {
        file.getParentFile().mkdirs();
        // getResourceAsStream returns null for an unknown clip name, and Files.copy then throws.
        try (InputStream in = TestMedia.class.getResourceAsStream("/media/" + clip)) {
            // REPLACE_EXISTING lets a rerun or a second copy to the same path overwrite.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** A test clip put on the device as root/bucket/fileName, listed in the MediaStore's bucket. */
    static File addVideo(File root, String clip, String fileName, String bucket, String duration) throws IOException {
        // The file lands in root/bucket/fileName, e.g. root/Camera/a.mp4.
        File file = copy(clip, new File(new File(root, bucket), fileName));
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("duration", duration);
        // The id comes from the bucket name, so videos given the same bucket name share a
        // bucket_id.
        row.put("bucket_id", String.valueOf(bucket.hashCode()));
        row.put("bucket_display_name", bucket);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    /** Runs the main looper until the background work the app launched has come back (30 s at most). */
    static void waitFor(BooleanSupplier done) {
        // Up to 3000 rounds with 10 ms sleeps, about 30 s, ending early once done holds.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The sleep gives background threads time to post their results between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle delivers what the last round posted before the final check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** The user confirms the system's delete screen (request 1000): waits until the screen's list has reloaded. */
    static void deleteConfirmed(Activity screen, BooleanSupplier reloaded) {
        // 1000 is the request code the screen expects for the system's delete confirmation.
        shadowOf(screen).callOnActivityResult(1000, Activity.RESULT_OK, null);
        waitFor(reloaded);
    }

    /** The shown tab (fragment with a view) of the type, or null. */
    static <T> T tab(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only a fragment that has its view counts as shown; the manager can hold others
            // without one.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The list's row at position, laid out on a 1080x1920 screen. */
    static RecyclerView.ViewHolder holder(RecyclerView recycler, int position) {
        // Scrolling first puts the row within the laid-out range; findViewHolderForAdapterPosition
        // returns null for rows not laid out.
        recycler.scrollToPosition(position);
        // The list is measured and laid out by hand at an exact size so that rows get holders.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position);
    }

    static double seconds(Track track) {
        // Track durations are in timescale units, e.g. 90000 units at a timescale of 90000 is 1.0
        // s.
        return track.getDuration() / (double) track.getTrackMetaData().getTimescale();
    }
}
