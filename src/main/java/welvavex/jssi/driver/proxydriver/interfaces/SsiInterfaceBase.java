package welvavex.jssi.driver.proxydriver.interfaces;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SsiInterfaceType;

/**
 * Base implementation of welvavex.jssi.interfaces.ISsiInterface
 */
public abstract class SsiInterfaceBase<TSsiWrapperInterface extends ISsiInterfaceProxy> implements ISsiInterface {
    protected SsiInterfaceType       interfaceType;
    protected ISensor                sensor;

    /**
     * Null until initialize() runs; subclasses reach the wrapped interface only through this
     * field.
     */
    public TSsiWrapperInterface proxy;

    public SsiInterfaceBase(ISensor sensor) {
        this.sensor = sensor;
    }

    /**
     * Called after a new proxy has been set
     */
    public void onProxyChanged() {
    }

    /**
     * Returns an interface type of this interface
     */
    @Override
    public final SsiInterfaceType getInterfaceType() {
        return this.interfaceType;
    }

    /**
     * @param proxy Interface Wrapper Java object
     * @param interfaceType Interface type
     */
    public final void initialize(TSsiWrapperInterface proxy, SsiInterfaceType interfaceType) {
        // Both fields are assigned before onProxyChanged() so the hook sees the new proxy and
        // interface type together.
        this.proxy = proxy;
        this.interfaceType = interfaceType;
        this.onProxyChanged();
    }
}
