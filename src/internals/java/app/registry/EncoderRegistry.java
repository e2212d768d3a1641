/*
 * Holds EncoderEntry items in a list and finds an encoder for a class by scanning them in list
 * order under the object's lock.
 */
package app.registry;

import java.util.ArrayList;

import resource.ResourceEncoder;

public final class EncoderRegistry {
    public final ArrayList entries;

    public EncoderRegistry(int i) {
        if (i != 1) {
            this.entries = new ArrayList();
            return;
        }
        this.entries = new ArrayList();
    }

    public final synchronized ResourceEncoder findEncoder(Class cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry encoderEntry = (EncoderEntry) this.entries.get(i);
            // The first match wins, so an earlier entry for a supertype hides later, more specific
            // ones; null means no entry covers the class.
            if (encoderEntry.dataClass.isAssignableFrom(cls)) {
                return encoderEntry.encoder;
            }
        }
        return null;
    }
}
