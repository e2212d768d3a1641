/*
 * Groups a data class, a resource class and a ResourceTranscoder as three final fields set in the
 * constructor.
 */
package app.registry;

import resource.ResourceTranscoder;

public final class TranscodeEntry {
    public final Class dataClass;
    public final Class resourceClass;
    public final ResourceTranscoder transcoder;

    public TranscodeEntry(Class cls, Class cls2, ResourceTranscoder resourceTranscoder) {
        this.dataClass = cls;
        this.resourceClass = cls2;
        this.transcoder = resourceTranscoder;
    }
}
