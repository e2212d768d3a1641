/*
 * Its doInitialize does no work and returns false, so initialize only updates the service counter
 * and marks the component initialized.
 */
package app.measurement;

import app.measurement.j3_2;

/**
 * Component whose initialization does nothing.
 */
public final class DisabledComponent extends InitializableComponent {
    @Override
    public final boolean doInitialize() {
        return false;
    }

    public DisabledComponent(j3_2 service) {
        super(service);
    }
}
