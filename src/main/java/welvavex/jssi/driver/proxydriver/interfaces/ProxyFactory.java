package welvavex.jssi.driver.proxydriver.interfaces;

/**
 * Creates and releases proxies
 * @param <ProxyType> type of proxy
 */
public interface ProxyFactory<ProxyType> {

    /**
     * @return Proxy instance
     */
    ProxyType createProxy();

    /**
     * Releases the proxy
     */
    void release();
}
