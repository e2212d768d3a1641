/*
 * Stores DecodeResult values in an EntryMap under a key built from three classes. Each write
 * happens while holding the lock on the map itself, so any other code that synchronizes on entries
 * is excluded during the put.
 */
package app.registry;

import keys.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import errors.ExceptionRecorder;
import decode.DecodePath;
import decode.DecodeResult;

import collection.EntryMap;

public final class ResultCache {
    // Stored in place of a missing result
    public static final DecodeResult emptyResult = new DecodeResult(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new ExceptionRecorder(), null)), null);
    public final EntryMap entries = new EntryMap();
    public final AtomicReference pending = new AtomicReference();

    public final void register(Class cls, Class cls2, Class cls3, DecodeResult decodeResult) {
        synchronized (this.entries) {
            EntryMap entryMap = this.entries;
            MultiClassKey multiClassKey = new MultiClassKey(cls, cls2, cls3);
            // A null result is swapped for the shared emptyResult, so every registered key maps to
            // a non-null value.
            if (decodeResult == null) {
                decodeResult = emptyResult;
            }
            entryMap.put(multiClassKey, decodeResult);
        }
    }
}
