package app.data;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import c2.c0_2;

import com.pelnevik.video.downloader.playlists.db.DBPlaylist;
import com.google.android.gms.internal.ads.jh0;

import fh.s_2;
import fh.t_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import o6.m_2;

import u6.f0_2;
import u6.n_2;
import u6.o_2;
import u6.x_2;
import u6.y_2;

import x6.d0_2;
import x6.z_2;

public final class StreamLoader implements z3.b_2, t6.d_2, y_2, n_2, d0_2, a7.a_2 {

    // Selects which of the merged behaviours this instance has.
    public int variant;

    public StreamLoader() {
        this.variant = 2;
    }

    public StreamLoader(int variant) {
        this.variant = variant;

    }

    public StreamLoader(int variant, int extra) {
        // Keeps variant only if it is 1, 3 to 11 or 13; anything else becomes 0, e.g. (2, x) gives
        // 0 and (13, x) gives 13. The extra argument is ignored.
        this(variant == 1 || variant == 3 || variant == 4 || variant == 5 || variant == 6 || variant == 7 || variant == 8 || variant == 9 || variant == 10 || variant == 11 || variant == 13 ? variant : 0);
    }

    /**
     * The argument is ignored; the variant is always 25.
     */
    public StreamLoader(jh0 adsComponent) {
        this(25);
    }

    /**
     * The argument is ignored; the variant is always 12.
     */
    public StreamLoader(Object obj) {
        this(12);
    }


    @Override
    public final x_2 o(u6.c0_2 clientConfig) {

        // Only 19, 20, 22 and 23 have their own loader; every other variant, including 0, gets the
        // o_2-to-InputStream one.
        switch (this.variant) {

            case 19:
                return new u6.e_2(0, new af.c_2(13, this));

            case 20:
                    return new u6.g_2(0);


                case 22:
                    return new f0_2(clientConfig.c(Uri.class, AssetFileDescriptor.class), 0);

                case 23:
                    return new f0_2(clientConfig.c(Uri.class, InputStream.class), 0);

            default:
                return new f0_2(clientConfig.c(o_2.class, InputStream.class), 1);

          }
        }


    @Override
    public final void a(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public final Class b() {
        return InputStream.class;
    }

    @Override
    public final void h(Throwable throwable) {

        // Variant 17 swallows the throwable; every other variant rethrows it wrapped, unlike
        // MultiTypeLoader, which only logs.
        switch ((this.variant)) {


            case 17:
                return;

        default:
           throw new RuntimeException("Request threw uncaught throwable", throwable);

        }
    }

    @Override
    public final q6.d0_2 i(q6.d0_2 resource, m_2 options) {

        ByteBuffer byteBuffer  = ((n6.e_2) ((z6.c_2) resource.get()).L.a.a).d.asReadOnlyBuffer();
        i7.a_2 arrayView;
        AtomicReference atomicReference = i7.b_2.a;

        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            byte[] array = byteBuffer.array();

            arrayView = new i7.a_2(array, byteBuffer.arrayOffset(), byteBuffer.limit());
        } else {
            arrayView = null;
        }

        byte[] bytes = null;

        // Copy the data unless the backing array already holds exactly these bytes.
        if (arrayView == null || arrayView.b != 0 || arrayView.c != arrayView.a.length) {

            ByteBuffer readOnlyBuffer = byteBuffer.asReadOnlyBuffer();
            // Uses limit rather than remaining because position is reset to 0 next. A limit of 100
            // gives a 100-byte copy wherever position stood.
            int remaining = readOnlyBuffer.limit();
            ((Buffer) readOnlyBuffer).position(0);

            bytes = new byte[remaining];
            readOnlyBuffer.get(bytes);

        } else {

            bytes = byteBuffer.array();
        }
         return new z_2(bytes);
    }

    // Combines two header sets; end-to-end headers of the second one replace those of the first.
    public final t_2 combineHeaders(t_2 cachedHeaders, t_2 networkHeaders) {

        s_2 builder;

        builder = new s_2();

        int size = cachedHeaders.size();

            for (int i = 0; i < size; i++) {

                String name = cachedHeaders.e(i);
                String value = cachedHeaders.j(i);

                // A cached Warning header with value "1" under the u0 check is dropped. Other
                // cached entries are kept if they are content headers, hop-by-hop, or absent from
                // networkHeaders.
                if (!(!ug.i_2.Y("Warning", name, true) || !ug.i_2.u0(value, "1", false))) {

                }else if (ug.i_2.Y("Content-Length", name, true) || ug.i_2.Y("Content-Encoding", name, true) || ug.i_2.Y("Content-Type", name, true) || !isAllowedHeader(name) || networkHeaders.b(name) == null) {
                    builder.c(name, value);
                }

            }

            int size2 = networkHeaders.size();
            for (int i4 = 0; i4 < size2; i4++) {
                String name = networkHeaders.e(i4);

                 // Content headers and hop-by-hop headers are never taken from networkHeaders, so
                 // those always come from the cached set.
                 if (ug.i_2.Y("Content-Length", name, true) || ug.i_2.Y("Content-Encoding", name, true) || ug.i_2.Y("Content-Type", name, true) || !isAllowedHeader(name)) {
                }
                else {
                    builder.c(name, networkHeaders.j(i4));
                }

            }
            return builder.d();
    }

    // Returns false for hop-by-hop headers.
    public boolean isAllowedHeader(String str) {

        // Any other name, including an empty one, gives true.
        boolean w = ug.i_2.Y("Connection", str, true) || ug.i_2.Y("Keep-Alive", str, true) || ug.i_2.Y("Proxy-Authenticate", str, true) || ug.i_2.Y("Proxy-Authorization", str, true) || ug.i_2.Y("TE", str, true) || ug.i_2.Y("Trailers", str, true) || ug.i_2.Y("Transfer-Encoding", str, true) || ug.i_2.Y("Upgrade", str, true);
        if (!(!w)) {
            return false;
        }
        return true;
    }

    @Override
    public final float e() {
        return 0.0f;
    }

    @Override
    public final Object j(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public final void k(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {

        AssetFileDescriptor descriptor;

            descriptor = (AssetFileDescriptor) obj;
            // Offset and length restrict reading to the descriptor's slice rather than the whole
            // file.
            mediaMetadataRetriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());

    }

    /**
     * isEmpty is always true and g always false; f and d throw on every call.
     */
    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final j4.a_2 f() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final float c() {
        return 1.0f;
    }

    @Override
    public final boolean g(float f) {
        return false;
    }

    @Override
    public final boolean d(float f) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final void m(MediaExtractor mediaExtractor, Object obj) throws IOException {

            AssetFileDescriptor descriptor = (AssetFileDescriptor) obj;
            mediaExtractor.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());

    }

    public final DBPlaylist getDatabase(Context context) {

        cg.j_2.f(context, "context");
        DBPlaylist database = DBPlaylist.instance;

        if (database == null) {

            // The lock is this loader instance, not a class-wide one.
            synchronized (this) {

                // The result goes into a static field, so it is built from the application context
                // rather than the passed one.
                Context applicationContext = context.getApplicationContext();
                cg.j_2.e(applicationContext, "getApplicationContext(...)");

                c0_2 builder = c2.i_2.a(applicationContext, DBPlaylist.class, "PlaylistDatabase");
                builder.l = false;

                builder.m = true;

                database = (DBPlaylist) builder.b();
                StreamLoader companion = DBPlaylist.Companion;
                DBPlaylist.instance = database;
            }
        }
        return database;
    }
}
