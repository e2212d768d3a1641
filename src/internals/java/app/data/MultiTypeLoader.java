/*
 * One class implements many interfaces, and the type field, fixed at construction, picks the
 * behaviour of the methods that switch on it: k and m choose how a media retriever or extractor
 * receives its data, o chooses which loader factory to build, and d chooses what gets written to a
 * file. The remaining interface methods ignore type and return fixed values, open or close a file
 * descriptor, or do nothing. The static helpers use no instance state: one opens an HTTP GET
 * connection, one reuses or replaces a per-database object kept in a holder, and one builds a
 * two-point line path.
 */
package app.data;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.data.c_2;

import app.ui.z0_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;

import o6.m_2;
import o6.p_2;

import q6.k_2;

import u6.f0_2;
import u6.k0_2;
import u6.n_2;
import u6.x_2;
import u6.y_2;

import x6.c0_2;
import x6.d0_2;
import x6.o_2;

public final class MultiTypeLoader implements q.a_2, j7.a_2, s6.a_2, t6.d_2, y_2, o6.c_2, n_2, o_2, d0_2, p_2, b7.h_2, b7.g_2 {

    // Selects which of the merged behaviours this instance has.
    public final int type;

  /**
   * The no-argument form uses type 1, which takes the default branch of every switch below.
   */
  public MultiTypeLoader() {
      this.type = 1;
  }

  public MultiTypeLoader(int type) {
     this.type = type;
  }

    @Override
    public final Object apply(Object obj) {
        return null;
    }

    /**
     * Closes the descriptor that j opens; any object other than a ParcelFileDescriptor fails the
     * cast with ClassCastException.
     */
    @Override
    public final void a(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    @Override
    public final File c(o6.j_2 key) {
        return null;
    }

    /**
     * Names ParcelFileDescriptor as the data class, matching what j returns and a closes.
     */
    @Override
    public final Class b() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public final int y(m_2 options) {
        return 1;
    }

    @Override
    public final void f(Activity activity) {

    }

    /**
     * Logs only when the tag's error level is enabled; the throwable is never rethrown, so the
     * failure stops here.
     */
    @Override
    public final void h(Throwable throwable) {
        if (Log.isLoggable("GlideExecutor", 6)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
        }
    }

    @Override
    public final void i(Bitmap bitmap, r6.c_2 pool) {
    }

    @Override
    public final Object j(File file) throws FileNotFoundException {
        // A missing file throws FileNotFoundException.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * Notifies the listener at once on registration; n keeps nothing, so removal has nothing to
     * undo.
     */
    @Override
    public final void g(b7.j_2 listener) {
        listener.j();
    }

    @Override
    public final void p() {
    }

    @Override
    public final void n(b7.j_2 listener) {
    }


    @Override
    public final void k(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {

        // Type 25 expects a ByteBuffer, wrapped in c0_2 and passed as the data source; every other
        // type expects a ParcelFileDescriptor, and the wrong object throws ClassCastException.
        switch (this.type) {


            case 25:
                c0_2 dataSource = new c0_2((ByteBuffer) obj);
                mediaMetadataRetriever.setDataSource(dataSource);
                return;


            default:
            mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());

        }
    }

    @Override
    public final void m(MediaExtractor mediaExtractor, Object obj) throws IOException {

        // Same split as k: type 25 reads from a ByteBuffer through c0_2, any other type from a
        // ParcelFileDescriptor's file descriptor.
        switch (this.type) {


            case 25:
                c0_2 dataSource = new c0_2((ByteBuffer) obj);
                mediaExtractor.setDataSource(dataSource);
                return;


            default:
                mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());


        }
    }

    @Override
    public final x_2 o(u6.c0_2 clientConfig) {

        // Type 18 builds a u6.e_2 around a callback holding this instance; type 22 and the default
        // look up a loader in clientConfig by model and data class, from Uri to
        // ParcelFileDescriptor for 22 and from u6.o_2 to InputStream otherwise.
        switch (this.type) {


            case 18:
                return new u6.e_2(0, new wd.c_2(this));


            case 22:
                return new f0_2(clientConfig.c(Uri.class, ParcelFileDescriptor.class), 0);


            default:
                return new k0_2(clientConfig.c(u6.o_2.class, InputStream.class));

        }
    }


    @Override
    public final boolean d(Object obj, File file, m_2 options) {

        // An IOException during the write becomes a false return after optional logging, so
        // callers only ever see a boolean.
        switch (this.type) {

            case 19:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                try {
                    i7.b_2.d(byteBuffer, file);
                    return true;
                } catch (IOException e) {
                    if (Log.isLoggable("ByteBufferEncoder", 3)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e);
                    }
                    return false;
                }

            default:

                // Every type except 19 expects a q6.d0_2 whose get() yields a z6.c_2.
                z6.c_2 drawable = (z6.c_2) ((q6.d0_2) obj).get();
                try {
                    // Writing through a read-only view, which has its own position and limit,
                    // leaves the drawable's buffer unmodified and its position unmoved.
                    i7.b_2.d(((n6.e_2) drawable.L.a.a).d.asReadOnlyBuffer(), file);
                    return true;
                } catch (IOException e) {
                    if (Log.isLoggable("GifEncoder", 5)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                    }
                    return false;
                }
        }
    }

    @Override
    public final void e(o6.j_2 key, k_2 writer) {
    }


  @Override
    public final Object l() {
      return new q6.c0_2();
  }




    /**
     * The connection is opened before returning, so network failures surface here as IOException;
     * a malformed url also throws, as MalformedURLException.
     */
    public static f4.a_2 openGetConnection(String url) throws IOException {

        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new f4.a_2(httpURLConnection);
    }


    // Reuses the wrapper held by refHolder while it still wraps the same database.
    public static c_2 getOrCreateCache(z0_2 refHolder, SQLiteDatabase sqLiteDatabase) {

        // Example: when refHolder.M already holds a c_2 whose L matches sqLiteDatabase under
        // cg.j_2.a, that same object is returned; when M is null or was built for another
        // database, a new c_2 replaces it in M and later calls with this database reuse it.
        cg.j_2.f(refHolder, "refHolder");
        cg.j_2.f(sqLiteDatabase, "sqLiteDatabase");
        c_2 cached = (c_2) refHolder.M;

      if (cached == null || !cg.j_2.a(cached.L, sqLiteDatabase)) {

          cached = new c_2(sqLiteDatabase);
          refHolder.M = cached;
      }
      return cached;
  }


    /**
     * moveTo starts a new contour at the start point and lineTo adds one straight segment; for
     * example (0,0) to (10,5) gives a single segment about 11.18 long.
     */
    public static Path createLine(float startX, float startY, float endX, float endY) {
      Path path = new Path();
      path.moveTo(startX, startY);
      path.lineTo(endX, endY);
      return path;
  }
}
