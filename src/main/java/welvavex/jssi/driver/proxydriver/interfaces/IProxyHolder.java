package welvavex.jssi.driver.proxydriver.interfaces;

/**
 * An object of the driver interfaces that wraps a proxy of the native driver.
 */
public interface IProxyHolder {

    Object getProxyObject();

    /** Releases the wrapped proxy. */
    void release();
}
