/*
 * Builds load data for URL models. When a cache holder is present, an equal URL already in the
 * model cache is reused; otherwise the given URL is stored so later requests reuse it. The chosen
 * URL is then paired with an HTTP fetcher whose timeout is read from the load options.
 */
package app.media.loader;

import i7.ModelCache;

import f4.ModelCacheHolder;

import java.util.ArrayDeque;

import o6.LoaderOption;
import o6.LoadOptions;

import u6.LoadData;
import u6.ModelLoader;
import u6.ModelUrl;
import u6.UrlCacheKey;

public final class CachingUrlLoader implements ModelLoader {
    /**
     * Read in buildLoadData and passed to the HTTP fetcher as its timeout.
     */
    public static final LoaderOption TIMEOUT = LoaderOption.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final ModelCacheHolder cache;

    public CachingUrlLoader(ModelCacheHolder modelCacheHolder) {
        this.cache = modelCacheHolder;
    }

    @Override
    public final boolean handles(Object obj) {
        // Accepts any model, but buildLoadData casts it to ModelUrl, so anything else fails there
        // with a ClassCastException.
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, LoadOptions loadOptions) {
        ModelUrl modelUrl = (ModelUrl) obj;
        ModelCacheHolder modelCacheHolder = this.cache;
        if (modelCacheHolder != null) {
            // Use an equal cached URL if there is one, otherwise cache this one.
            UrlCacheKey key = UrlCacheKey.obtain(modelUrl);
            Object cached = ((ModelCache) modelCacheHolder.cache).get(key);
            // The lookup key goes back to the shared static queue once the lookup is done, under
            // the queue's lock because any loading thread can reach it.
            ArrayDeque arrayDeque = UrlCacheKey.QUEUE;
            synchronized (arrayDeque) {
                arrayDeque.offer(key);
            }
            ModelUrl cachedUrl = (ModelUrl) cached;
            if (cachedUrl == null) {
                ModelCache modelCache = (ModelCache) modelCacheHolder.cache;
                // A fresh key is obtained for the put rather than reusing the one already offered
                // back to the queue.
                UrlCacheKey newKey = UrlCacheKey.obtain(modelUrl);
                modelCache.put(newKey, modelUrl);
            } else {
                modelUrl = cachedUrl;
            }
        }
        // The unboxing assumes the options always yield an Integer for TIMEOUT.
        int intValue = ((Integer) loadOptions.get(TIMEOUT)).intValue();
        return new LoadData(modelUrl, new com.bumptech.glide.load.data.HttpUrlFetcher(modelUrl, intValue));
    }
}
