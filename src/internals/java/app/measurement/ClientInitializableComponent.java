/*
 * Base for host-owned components: the constructor bumps the host's component count, and initialize
 * bumps its initialized count once unless config disables the component. checkInitialized throws
 * until initialize has succeeded.
 */
package app.measurement;

public abstract class ClientInitializableComponent extends Component {
    public boolean initialized;

    public ClientInitializableComponent(MeasurementHost client) {
        super(client);
        ((MeasurementHost) this.host).componentCount++;
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // A disabled component stays uninitialized without error, so a later checkInitialized
        // still throws.
        if (!isDisabledByConfig()) {
            ((MeasurementHost) this.host).initializedComponents.incrementAndGet();
            this.initialized = true;
        }
    }

    public abstract boolean isDisabledByConfig();

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
