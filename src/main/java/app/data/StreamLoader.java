/*
 * Only h reads the variant field, which is settable through constructors or directly; the other
 * members ignore it. The rest are an InputStream file loader (j opens, a closes, b names the
 * class), asset-descriptor sources for media retrieval and extraction, constant-returning stubs, a
 * header merge that relies on a hop-by-hop filter, and a lazily built playlist database.
 * getInstance delegates to getDatabase, which checks the shared DBPlaylist.instance field without
 * a lock, then again under a lock on this object before building.
 */
package app.data;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.room.Room;

import com.pelnevik.video.downloader.playlists.db.DBPlaylist;
import app.util.ObjectMethodHelpers;

import okhttp3.Headers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomDatabase;




// Merged class: getInstance/getDatabase are DBPlaylist's companion (the app's). The other members are
// what is left of Glide, Lottie and OkHttp internals merged in here; nothing calls them.
public final class StreamLoader {

    // Selects which of the merged behaviours this instance has.
    public int variant;

    /**
     * Variant 2 takes the default branch of h, so throwables are rethrown.
     */
    public StreamLoader() {
        this.variant = 2;
    }

    public StreamLoader(int variant) {
        this.variant = variant;

    }

    /**
     * Keeps variant only when it is 1, 3 through 11, or 13, otherwise uses 0; extra is ignored.
     * Example: (7, 5) gives 7, while (12, 5) and (2, 5) give 0.
     */
    public StreamLoader(int variant, int extra) {
        this(variant == 1 || variant == 3 || variant == 4 || variant == 5 || variant == 6 || variant == 7 || variant == 8 || variant == 9 || variant == 10 || variant == 11 || variant == 13 ? variant : 0);
    }

    /**
     * The argument is ignored; the variant is always 25.
     */
    public StreamLoader(ObjectMethodHelpers adsComponent) {
        this(25);
    }

    /**
     * The argument is ignored; the variant is always 12.
     */
    public StreamLoader(Object obj) {
        this(12);
    }




    public final void a(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    public final Class b() {
        return InputStream.class;
    }

    public final void h(Throwable throwable) {

        // Variant 17 swallows the throwable; every other variant wraps it in a RuntimeException
        // and throws.
        switch ((this.variant)) {


            case 17:
                return;

        default:
           throw new RuntimeException("Request threw uncaught throwable", throwable);

        }
    }


    // Combines two header sets; end-to-end headers of the second one replace those of the first.
    public final Headers combineHeaders(Headers cachedHeaders, Headers networkHeaders) {

        Headers.Builder builder;

        builder = new Headers.Builder();

        // First pass over cachedHeaders: a Warning whose value starts with "1" is dropped, and any
        // other header is kept only if it is a content header, a hop-by-hop header, or a name
        // absent from networkHeaders.
        int size = cachedHeaders.size();

            for (int i = 0; i < size; i++) {

                String name = cachedHeaders.name(i);
                String value = cachedHeaders.value(i);

                // The double negation reduces to: name is Warning, ignoring case, and the value
                // starts with "1"; that branch is empty, so such headers are dropped, e.g.
                // "Warning: 110 stale".
                if (!(!StringsKt.equals("Warning", name, true) || !StringsKt.startsWith(value, "1", false))) {

                }else if (StringsKt.equals("Content-Length", name, true) || StringsKt.equals("Content-Encoding", name, true) || StringsKt.equals("Content-Type", name, true) || !isAllowedHeader(name) || networkHeaders.get(name) == null) {
                    builder.add(name, value);
                }

            }

            // Second pass adds every network header except content and hop-by-hop ones. Example:
            // cached ETag a with network ETag b yields only ETag b, while Content-Type comes only
            // from cachedHeaders.
            int size2 = networkHeaders.size();
            for (int i4 = 0; i4 < size2; i4++) {
                String name = networkHeaders.name(i4);

                 if (StringsKt.equals("Content-Length", name, true) || StringsKt.equals("Content-Encoding", name, true) || StringsKt.equals("Content-Type", name, true) || !isAllowedHeader(name)) {
                }
                else {
                    builder.add(name, networkHeaders.value(i4));
                }

            }
            return builder.build();
    }

    // Returns false for hop-by-hop headers.
    public boolean isAllowedHeader(String str) {

        // Case-insensitive match against eight hop-by-hop names, so "keep-alive" or "te" also
        // count.
        boolean w = StringsKt.equals("Connection", str, true) || StringsKt.equals("Keep-Alive", str, true) || StringsKt.equals("Proxy-Authenticate", str, true) || StringsKt.equals("Proxy-Authorization", str, true) || StringsKt.equals("TE", str, true) || StringsKt.equals("Trailers", str, true) || StringsKt.equals("Transfer-Encoding", str, true) || StringsKt.equals("Upgrade", str, true);
        if (!(!w)) {
            return false;
        }
        return true;
    }

    /**
     * e, isEmpty, c and g return the constants 0, true, 1 and false, while f and d throw
     * IllegalStateException on every call.
     */
    public final float e() {
        return 0.0f;
    }

    /**
     * Each call opens a new stream that the caller must close, for instance through a; a missing
     * file throws FileNotFoundException.
     */
    public final Object j(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    public final void k(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {

        AssetFileDescriptor descriptor;

            descriptor = (AssetFileDescriptor) obj;
            // Offset and length go with the descriptor because an AssetFileDescriptor can cover
            // just a slice of its underlying file.
            mediaMetadataRetriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());

    }

    public final boolean isEmpty() {
        return true;
    }

    public final Object f() {
        throw new IllegalStateException("not implemented");
    }

    public final float c() {
        return 1.0f;
    }

    public final boolean g(float f) {
        return false;
    }

    public final boolean d(float f) {
        throw new IllegalStateException("not implemented");
    }

    public final void m(MediaExtractor mediaExtractor, Object obj) throws IOException {

            AssetFileDescriptor descriptor = (AssetFileDescriptor) obj;
            // Same slice handling as k; an IOException from setDataSource propagates to the
            // caller.
            mediaExtractor.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());

    }

    /** DBPlaylist.Companion.getInstance: the one database of the app, built on first use. */
    public final DBPlaylist getInstance(Context context) {
        return getDatabase(context);
    }

    public final DBPlaylist getDatabase(Context context) {

        Intrinsics.checkNotNullParameter(context, "context");
        // The lock is taken only while the shared field is still null; once built, the database is
        // returned straight from the field.
        DBPlaylist database = DBPlaylist.instance;

        if (database == null) {

            synchronized (this) {
                // Another thread may have built it while this one waited for the lock.
                database = DBPlaylist.instance;
                if (database != null) {
                    return database;
                }

                // The application context is used so the database does not keep the caller's
                // shorter-lived context alive.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");

                RoomDatabase.Builder<DBPlaylist> builder = Room.databaseBuilder(applicationContext, DBPlaylist.class, "PlaylistDatabase");
                // When the schema version changes without a migration, Room drops and recreates
                // the tables, discarding stored data instead of failing.
                builder.fallbackToDestructiveMigration();

                database = builder.build();
                // Storing it in the shared field makes every later call return this same database.
                DBPlaylist.instance = database;
            }
        }
        return database;
    }
}
