/*
 * Connects idle angle reads, streaming control and change listeners of the public ISsiIdleAngles
 * API to the sensor's proxy. Each instance builds, in its constructor, a listener registry bound
 * to itself, and listener add and remove go through that registry while holding its lock. Angles
 * from the proxy are copied into new SphericalAngles objects, streaming start and stop are
 * forwarded directly, and the three begin methods each start a new worker thread holding this
 * object and the callback. Reflective setup failures are unwrapped to their cause and rethrown
 * unchecked through rethrow$.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.internal.HiddenClasses;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IIdleAnglesChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiIdleAnglesProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.SphericalAngles;
import welvavex.jssi.interfaces.totalstation.IIdleAnglesChangedListener;
import welvavex.jssi.interfaces.totalstation.ISsiIdleAngles;

/**
 * Proxy driver implementation of the ISsiIdleAngles interface
 * The proxy driver converts the "called" methods to the proxy endpoint.
 */
public class SsiIdleAngles extends SsiInterfaceBase<ISsiIdleAnglesProxy> implements ISsiIdleAngles {
    /**
     * ListenerRegistry of IIdleAnglesChangedListener and IIdleAnglesChangedListenerProxy
     */
    private ListenerRegistry<IIdleAnglesChangedListener, IIdleAnglesChangedListenerProxy> listenerBridge;

    /**
     * Constructor
     *
     * @param sensor [in] Sensor Connection
     */
    public SsiIdleAngles(ISensor sensor) {
        // Java requires the base constructor to run first, so the registry below receives this
        // only after the inherited part, including the sensor connection, is set up.
        super(sensor);
        try {
            ListenerRegistry bridge;
            try {
                // The listener bridge class is resolved at runtime and bound to this object
                Object[] args = {this};
                bridge = (ListenerRegistry) ((Class) HiddenClasses.resolve((char) (-1
                        - TextUtils.indexOf("", '0', 0, 0)), View.getDefaultSize(0, 0) + 345,
                        71 - View.combineMeasuredStates(0, 0))).getDeclaredConstructor(SsiIdleAngles.class)
                        .newInstance(args);
            } catch (Throwable e) {
                // A constructor's own exception is wrapped by reflection, so its cause is thrown
                // when present; any failure here aborts construction and no instance is produced.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Assigned only here; add and remove both read this field and lock on it, so it must
            // be non-null before either is called.
            listenerBridge = bridge;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Gives static access to the inherited proxy field of the given instance; a null argument
     * throws NullPointerException.
     */
    public static ISsiInterfaceProxy proxyOf(SsiIdleAngles angles) {
        return angles.proxy;
    }

    /**
     * Returns the same value as proxyOf for the same instance.
     */
    public static ISsiInterfaceProxy proxyFrom(SsiIdleAngles angles) {
        return angles.proxy;
    }

    @Override
    public SphericalAngles getIdleAngles() {
        SphericalAnglesProxy anglesProxy = proxy.getIdleAngles();
        // Horizontal and vertical angles are copied out of the proxy object into a new
        // SphericalAngles; a null reply from the proxy would throw NullPointerException here.
        return new SphericalAngles(anglesProxy.getHorizontalAngle(), anglesProxy.getVerticalAngle());
    }

    @Override
    public void addIdleAnglesChangedListener(IIdleAnglesChangedListener idleAnglesChangedListener) {
        // Locking on the registry serialises add and remove against each other and against any
        // other code that synchronises on the same registry object.
        synchronized (listenerBridge) {
            listenerBridge.add(idleAnglesChangedListener);
        }
    }

    @Override
    public void removeIdleAnglesChangedListener(IIdleAnglesChangedListener idleAnglesChangedListener) {
        synchronized (listenerBridge) {
            listenerBridge.remove(idleAnglesChangedListener);
        }
    }

    @Override
    public void startStreamingIdleAngles() {
        // Forwarded as is; no local state is changed by starting or stopping the stream.
        proxy.startStreamingIdleAngles();
    }

    @Override
    public void stopStreamingIdleAngles() {
        proxy.stopStreamingIdleAngles();
    }

    @Override
    public void beginGetIdleAngles(AsyncCallback<SphericalAngles> callback) {
        try {
            Thread thread;
            try {
                // Worker thread that performs the call and reports to the callback
                Object[] args = new Object[3];
                // Void has no instances, so null is the only value the third constructor parameter
                // can take.
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                thread = (Thread) ((Class) HiddenClasses.resolve((char) (5308
                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), Color.alpha(0) + 489,
                        71 - TextUtils.getOffsetAfter("", 0)))
                        .getDeclaredConstructor(SsiIdleAngles.class, AsyncCallback.class, Void.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Returns right after starting the thread; the result reaches the caller only through
            // the callback.
            thread.start();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void beginStartStreamingIdleAngles(AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                // Worker thread that performs the call and reports to the callback
                Object[] args = new Object[3];
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                char c = (char) (903 - TextUtils.lastIndexOf("", '0'));
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                thread = (Thread) ((Class) HiddenClasses.resolve(c,
                        561 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        70 - TextUtils.indexOf("", '0')))
                        .getDeclaredConstructor(SsiIdleAngles.class, AsyncCallback.class, Void.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Each call starts a separate thread, with no limit on how many run at once.
            thread.start();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void beginStopStreamingIdleAngles(AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                // Worker thread that performs the call and reports to the callback
                Object[] args = new Object[3];
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                thread = (Thread) ((Class) HiddenClasses.resolve((char) View.getDefaultSize(0, 0),
                        631 - (KeyEvent.getMaxKeyCode() >> 16), (ViewConfiguration.getLongPressTimeout() >> 16) + 71))
                        .getDeclaredConstructor(SsiIdleAngles.class, AsyncCallback.class, Void.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // As in the other begin methods, this returns without waiting for the stop to finish.
            thread.start();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so checked throwables escape undeclared; the
        // RuntimeException return type only allows throw rethrow$(...) at call sites.
        throw (T) thrown;
    }
}
