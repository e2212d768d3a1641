/*
 * Pairs a data class with a ResourceDecoder, held as two final fields set once in the constructor.
 */
package app.registry;

import resource.ResourceDecoder;

public final class ModelEntry {
    public final Class dataClass;
    public final ResourceDecoder decoder;

    public ModelEntry(Class cls, ResourceDecoder resourceDecoder) {
        this.dataClass = cls;
        this.decoder = resourceDecoder;
    }
}
