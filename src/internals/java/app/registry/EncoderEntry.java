/*
 * Pairs a data class with the ResourceEncoder that EncoderRegistry returns for that class or its
 * subclasses.
 */
package app.registry;

import resource.ResourceEncoder;

public final class EncoderEntry {
    public final Class dataClass;
    public final ResourceEncoder encoder;

    public EncoderEntry(Class cls, ResourceEncoder resourceEncoder) {
        this.dataClass = cls;
        this.encoder = resourceEncoder;
    }
}
