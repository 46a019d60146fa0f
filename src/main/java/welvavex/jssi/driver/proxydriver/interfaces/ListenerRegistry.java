package welvavex.jssi.driver.proxydriver.interfaces;

import java.util.HashMap;

/**
 * Base class for listener tables
 */
public abstract class ListenerRegistry <TListener, TListenerProxy> {
    /**
     * Keyed by the listener's equals/hashCode, so at most one proxy is held per listener.
     */
    private HashMap<TListener, TListenerProxy> proxies;

    /**
     * Constructs the table
     */
    public ListenerRegistry() {
        this.proxies = new HashMap<TListener, TListenerProxy>();
    }

    /**
     * Create a proxy around a listener implementation
     * @param listener Listener instance
     * @return Listener proxy that wraps the Java listener
     */
    public abstract TListenerProxy createProxy(TListener listener);

    /**
     *  Attaches the proxy to the wrapped entity
     * @param proxy Listener proxy instance
     */
    public abstract void attachProxy(TListenerProxy proxy);

    /**
     * Detaches the proxy from the wrapped entity
     * @param proxy Listener proxy instance
     */
    public abstract void detachProxy(TListenerProxy proxy);

    /**
     * Adds a new listener. If a listener with the same instance already exists
     * replaced it with the new instance.
     * @param listener Listener instance to add
     */
    public synchronized void add(TListener listener) {
        // The proxy is created before the table changes, so if createProxy throws, nothing is
        // registered or detached.
        TListenerProxy listenerProxy = this.createProxy(listener);

        // put returns the previous proxy for the same listener, if any.
        TListenerProxy oldWrapper = proxies.put(listener, listenerProxy);
        if (oldWrapper != null) {
            // if Listeners are added twice - the latest instance has priority, also we now have to release existing one

            // The previous (wrapped) instance of the same listener is detached before the new one is attached.
            detachProxy(oldWrapper);
        }
        // Attached only after any older proxy for the same listener is detached, so that listener
        // never has two attached proxies.
        this.attachProxy(listenerProxy);
    }

    /**
     * Removes the listener. Valid only for previously registered listeners.
     * @param listener TListener listener implementation
     */
    public synchronized void remove(TListener listener) {
        // Both methods hold this instance's lock, so detachProxy and attachProxy also run under
        // it.
        TListenerProxy listenerProxy = this.proxies.get(listener);

        // null if the listener was not registered
        if (listenerProxy != null) {
            // Detached before removal; if detachProxy throws, the entry stays in the table.
            this.detachProxy(listenerProxy);
            proxies.remove(listener);
        }
    }
}
