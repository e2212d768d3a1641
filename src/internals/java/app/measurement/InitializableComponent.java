package app.measurement;

import app.measurement.j3_2;

/**
 * Base class for components that must be initialized exactly once.
 */
public abstract class InitializableComponent extends AppComponent {
    /**
     * Set only by initialize, after doInitialize has returned.
     */
    public boolean initialized;

    public InitializableComponent(j3_2 service) {
        super(service);
        // Counts the component on the shared instance; initialize increments d0 alongside this
        // count.
        service.c0++;
    }

    // Throws if this component has not been initialized yet.
    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * Initializes this component exactly once. Calls doInitialize
     * to perform component-specific initialization tasks.
     * @throws IllegalStateException if it is called more than once
     */
    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // If doInitialize throws, the flag stays false and the counter is left unchanged, so
        // initialize may be called again.
        this.doInitialize();
        this.service.d0++;
        this.initialized = true;
    }

    /**
     * Performs component-specific initialization.
     */
    public abstract boolean doInitialize();
}
