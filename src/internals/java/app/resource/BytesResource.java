/*
 * Passes its parent to h_2 and shares one static rc.e_2 instance.
 */
package app.resource;

import app.resource.h_2;
import app.resource.k_2;

public final class BytesResource extends h_2 {
    public static final rc.e_2 emptyInstance = new rc.e_2();

    public BytesResource(k_2 parent) {
        super(parent);
    }
}
