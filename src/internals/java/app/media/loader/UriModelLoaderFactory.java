/*
 * Routes media content URIs on Android 10 (API 29) and later to a fetcher that delegates to a file
 * loader or a stream loader, keeping the request size, options and wanted data class.
 */
package app.media.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import fb.MediaUriChecker;

import h7.UriFetcher;

import o6.LoadOptions;

import u6.LoadData;
import u6.ModelLoader;

public final class UriModelLoaderFactory implements ModelLoader {
    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader streamLoader;
    public final Class dataClass;

    public UriModelLoaderFactory(Context context, ModelLoader fileLoader, ModelLoader streamLoader, Class dataClass) {
        // Keeps the application context so the loader does not hold on to a shorter-lived context
        // such as an activity.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // Both conditions must hold: older platforms, and URIs that the checker rejects, are left
        // to other loaders.
        return Build.VERSION.SDK_INT >= 29 && MediaUriChecker.isMediaUri(uri);
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, LoadOptions loadOptions) {
        Uri uri = (Uri) obj;
        // The UriFetcher takes the first slot, where CachingUrlLoader puts its URL.
        return new LoadData(new UriFetcher(uri), new DelegatingUriFetcher(this.context, this.fileLoader, this.streamLoader, uri, width, height, loadOptions, this.dataClass));
    }
}
