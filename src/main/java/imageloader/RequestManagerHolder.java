// Holds the app's shared coil.ImageLoader (the one coil.Coil.imageLoader(ctx) hands out), set on first use.
package imageloader;

import coil.ImageLoader;

public final class RequestManagerHolder {
    public static ImageLoader instance;
    public static final Object lock = new Object();

    private RequestManagerHolder() {
    }
}
