/*
 * Base for components that are set up once. The constructor counts each component on its
 * MeasurementCore. initialize throws on a second call. When canInitialize returns false, it marks
 * the component initialized and increments the core's initialized counter. checkInitialized throws
 * until then.
 */
package analytics.service;

public abstract class InitializationGuard extends Component {

    public boolean initialized;

    public InitializationGuard(MeasurementCore core) {
        super(core);
        ((MeasurementCore) this.host).componentCount++;
    }

    public abstract boolean canInitialize();

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!canInitialize()) {
            ((MeasurementCore) this.host).initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }
}
