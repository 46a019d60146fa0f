/*
 * Adapts a proxy tilt sensor to the public tilt interface. Tilt states cross between the two sides
 * through one mapping table, built once when the class loads: values from the proxy are mapped to
 * keys, and states from callers are mapped to proxy values. Each instance owns two listener
 * registries, one for tilt changes and one for tilt state changes. Both are created in the
 * constructor, and runtime-created classes reach them through the static accessors. Synchronous
 * calls go straight to the proxy, while each begin method starts a worker thread that receives
 * this object and the callback.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTiltProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.LevelTiltProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TiltStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TiltStateVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.tilt.ISsiTilt;
import welvavex.jssi.interfaces.totalstation.tilt.ITiltChangedListener;
import welvavex.jssi.interfaces.totalstation.tilt.ITiltStateChangedListener;
import welvavex.jssi.interfaces.totalstation.tilt.LevelTilt;
import welvavex.jssi.interfaces.totalstation.tilt.TiltState;
import welvavex.jssi.internal.HiddenClasses;

public class SsiTilt extends SsiInterfaceBase<ISsiTiltProxy> implements ISsiTilt {
    /**
     * Shared by every instance; being static final, it is assigned exactly once, in the static
     * block below.
     */
    private static final MappingTable<TiltState, TiltStateProxy> tiltStateMapping;
    /**
     * Holds tilt change listeners; assigned once in the constructor and handed to other classes
     * through getTiltChangedListeners.
     */
    private ListenerRegistry<ITiltChangedListener, ITiltChangedListenerProxy> tiltChangedListeners;
    private ListenerRegistry<ITiltStateChangedListener, ITiltStateChangedListenerProxy> tiltStateChangedListeners;

    static {
        try {
            // The table class is built with no arguments; null passed to getDeclaredConstructor
            // and to newInstance is treated as an empty parameter list.
            MappingTable table;
            try {
                // The mapping table class is resolved at runtime.
                table = (MappingTable) ((Class) HiddenClasses.resolve(AndroidCharacter.getMirror('0') + 518,
                        TextUtils.indexOf("", '0', 0) + 66,
                        (char) (37496 - ExpandableListView.getPackedPositionType(0L)))).getDeclaredConstructor(null)
                        .newInstance(null);
            } catch (Throwable e) {
                // Unwraps the InvocationTargetException that reflection puts around a
                // constructor's own failure; a throwable without a cause is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            tiltStateMapping = table;
        } catch (Throwable throwable) {
            // A throwable escaping a static initializer is wrapped by the JVM in
            // ExceptionInInitializerError unless it is already an Error, and later uses of the
            // class then fail with NoClassDefFoundError.
            throw rethrow(throwable);
        }
    }

    // Accessors used by the classes that are created at runtime.
    public static ListenerRegistry getTiltChangedListeners(SsiTilt tilt) {
        return tilt.tiltChangedListeners;
    }

    public static MappingTable getTiltStateMapping() {
        return tiltStateMapping;
    }

    public SsiTilt(ISensor sensor) {
        // The base constructor runs first. Both registries are then built reflectively, each given
        // this instance, and the first failure ends construction with the original throwable.
        super(sensor);
        try {
            ListenerRegistry registry;
            try {
                // The registry constructor takes a single SsiTilt, so the instance passes itself
                // as the only argument.
                Object[] args = {this};
                registry = (ListenerRegistry) ((Class) HiddenClasses.resolve(631 - Color.green(0),
                        65 - ExpandableListView.getPackedPositionGroup(0L), (char) (-1 - TextUtils.indexOf("", '0', 0))))
                        .getDeclaredConstructor(SsiTilt.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            tiltChangedListeners = registry;
            // The state registry is built the same way from its own runtime class; if that fails,
            // the object is never returned even though tiltChangedListeners was already set.
            ListenerRegistry stateRegistry;
            try {
                Object[] args = {this};
                stateRegistry = (ListenerRegistry) ((Class) HiddenClasses.resolve(65
                        - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 61847),
                        -1 - TextUtils.lastIndexOf("", '0'))).getDeclaredConstructor(SsiTilt.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            tiltStateChangedListeners = stateRegistry;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the given instance's proxy field so other classes can call the wrapped sensor; the
     * three accessors below return the same field.
     */
    public static ISsiInterfaceProxy proxyOf(SsiTilt tilt) {
        return tilt.proxy;
    }

    public static ListenerRegistry getTiltStateChangedListeners(SsiTilt tilt) {
        return tilt.tiltStateChangedListeners;
    }

    public static ISsiInterfaceProxy tiltProxyOf(SsiTilt tilt) {
        return tilt.proxy;
    }

    public static ISsiInterfaceProxy accessProxy(SsiTilt tilt) {
        return tilt.proxy;
    }

    public static ISsiInterfaceProxy proxyFor(SsiTilt tilt) {
        return tilt.proxy;
    }

    @Override
    public void close() {
    }

    @Override
    public void addTiltChangedListener(ITiltChangedListener listener) {
        // Delegates to the registry, so how duplicates or null listeners are treated is decided
        // there.
        this.tiltChangedListeners.add(listener);
    }

    @Override
    public void addTiltStateChangedListener(ITiltStateChangedListener listener) {
        this.tiltStateChangedListeners.add(listener);
    }

    @Override
    public void beginGetTilt(AsyncCallback<LevelTilt> callback) {
        try {
            Thread thread;
            try {
                // The worker thread class is resolved at runtime and gets this interface and the callback.
                Object[] args = new Object[3];
                // Slots follow the constructor's (SsiTilt, AsyncCallback, Void) parameters, so the
                // Void slot stays null.
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                thread = (Thread) ((Class) HiddenClasses.resolve((ViewConfiguration.getMaximumDrawingCacheSize()
                        >> 24) + 65, (char) (TextUtils.indexOf("", '0') + 1),
                        (ViewConfiguration.getTapTimeout() >> 16) + 132))
                        .getDeclaredConstructor(SsiTilt.class, AsyncCallback.class, Void.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Returns right after starting the thread; the tilt reaches the caller only through
            // the callback.
            thread.start();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void beginStartStreamingTiltValues(AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                // Same pattern as beginGetTilt but with its own worker class; the third argument
                // stays null to match the Void parameter.
                Object[] args = new Object[3];
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                thread = (Thread) ((Class) HiddenClasses.resolve(64
                        - TextUtils.lastIndexOf("", '0', 0), (char) (TextUtils.getOffsetBefore("", 0) + 4385),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 197))
                        .getDeclaredConstructor(SsiTilt.class, AsyncCallback.class, Void.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void beginStopStreamingTiltValues(AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                // The third slot stays null for the Void parameter, as in the other begin methods.
                Object[] args = new Object[3];
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                int first = Color.red(0) + 65;
                char second = (char) ((android.os.Process.myTid() >> 22) + 56148);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                thread = (Thread) ((Class) HiddenClasses.resolve(first,
                        second, 263 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                        .getDeclaredConstructor(SsiTilt.class, AsyncCallback.class, Void.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public LevelTilt getTilt() {
        // Reads one tilt sample from the proxy, maps its state back to the public TiltState, and
        // copies trunnion and sighting into a new LevelTilt built on every call.
        LevelTiltProxy tilt = proxy.getTilt();
        TiltState state = tiltStateMapping.mapValueToKey(tilt.getTiltState());
        return new LevelTilt(state, tilt.getTrunnion(), tilt.getSighting());
    }

    @Override
    public boolean isTiltStateSupported(TiltState state) {
        // The caller's state is translated to the proxy's value before the proxy is asked; a state
        // missing from the table is handled however MappingTable handles it.
        return proxy.isTiltStateSupported(tiltStateMapping.mapKeyToValue(state));
    }

    @Override
    public Collection<TiltState> listSupportedTiltStates() {
        // Elements are mapped back in index order, so the list keeps the proxy's order and any
        // duplicates; an empty vector gives an empty list.
        TiltStateVector vector = proxy.listSupportedTiltStates();
        ArrayList<TiltState> states = new ArrayList<>();

        for (int i = 0; i < vector.size(); i++) {
            TiltStateProxy stateProxy = vector.get(i);
            states.add(tiltStateMapping.mapValueToKey(stateProxy));
        }

        return states;
    }

    @Override
    public void removeTiltChangedListener(ITiltChangedListener listener) {
        // Removal goes to the same registry that addTiltChangedListener filled.
        this.tiltChangedListeners.remove(listener);
    }

    @Override
    public void removeTiltStateChangedListener(ITiltStateChangedListener listener) {
        this.tiltStateChangedListeners.remove(listener);
    }

    @Override
    public void startStreamingTiltValues() {
        // Runs on the calling thread; beginStartStreamingTiltValues is the form that uses a worker
        // thread.
        proxy.startStreamingTiltValues();
    }

    @Override
    public void stopStreamingTiltValues() {
        proxy.stopStreamingTiltValues();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
