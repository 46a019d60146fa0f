/*
 * Adapts a proxy track light to the public track light interface. States are translated both ways
 * through one static mapping table created when the class loads. Proxy values become public states
 * on reads and listings, and public states become proxy values on checks and writes. The begin
 * methods run the get and the set on worker threads built from runtime classes and report through
 * the callback.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTrackLightProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackLightStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackLightStateVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.ISsiTrackLight;
import welvavex.jssi.interfaces.totalstation.TrackLightState;
import welvavex.jssi.internal.HiddenClasses;

public class SsiTrackLight extends SsiInterfaceBase<ISsiTrackLightProxy> implements ISsiTrackLight {
    /**
     * Static final, so the static block below assigns it exactly once; a failure there leaves the
     * whole class unusable.
     */
    private static final MappingTable<TrackLightState, TrackLightStateProxy> trackLightStateMapping;

    static {
        try {
            // The table is built with no arguments; null stands for an empty parameter list in
            // both reflective calls.
            MappingTable table;
            try {
                // The mapping table class is resolved at runtime.
                int first = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 71;
                char second = (char) TextUtils.indexOf("", "", 0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                table = (MappingTable) ((Class) HiddenClasses.resolve(first,
                        second, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 478))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                // Unwraps the exception that reflection wraps around a constructor's own failure;
                // without a cause the throwable is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            trackLightStateMapping = table;
        } catch (Throwable throwable) {
            // Escaping the static initializer, a non-Error throwable is wrapped in
            // ExceptionInInitializerError, and later uses of the class fail with
            // NoClassDefFoundError.
            throw rethrow(throwable);
        }
    }

    public SsiTrackLight(ISensor sensor) {
        super(sensor);
    }

    @Override
    public void beginGetTrackLightState(AsyncCallback<TrackLightState> callback) {
        try {
            Thread thread;
            try {
                // The worker thread class is resolved at runtime and gets this interface and the callback.
                Object[] args = new Object[3];
                // Slots follow the (SsiTrackLight, AsyncCallback, Void) constructor, so the Void
                // slot stays null.
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                long uptimeMillis = SystemClock.uptimeMillis();
                thread = (Thread) ((Class) HiddenClasses.resolve(72
                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) TextUtils.indexOf("", "", 0, 0),
                        TextUtils.indexOf("", "", 0, 0) + 550))
                        .getDeclaredConstructor(SsiTrackLight.class, AsyncCallback.class, Void.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Returns right after starting the thread; the state reaches the caller only through
            // the callback.
            thread.start();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void beginSetTrackLightState(TrackLightState state, AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                Object[] args = new Object[3];
                // The requested state is passed as the public TrackLightState, not translated
                // here, matching the constructor's TrackLightState parameter named below.
                args[2] = state;
                args[1] = callback;
                args[0] = this;
                float complexToFloat = TypedValue.complexToFloat(0);
                thread = (Thread) ((Class) HiddenClasses.resolve(71
                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (char) (TextUtils.getOffsetAfter("", 0) + 52628),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 621))
                        .getDeclaredConstructor(SsiTrackLight.class, AsyncCallback.class, TrackLightState.class)
                        .newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Starts the worker and returns; success or failure is reported through the callback.
            thread.start();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public TrackLightState getTrackLightState() {
        // Reads the current state from the proxy and maps it back to the public state through the
        // shared table.
        TrackLightStateProxy stateProxy = proxy.getTrackLightState();
        return trackLightStateMapping.mapValueToKey(stateProxy);
    }

    @Override
    public boolean isTrackLightStateSupported(TrackLightState state) {
        // Translates the caller's state to the proxy's value before asking the proxy.
        return proxy.isTrackLightStateSupported(trackLightStateMapping.mapKeyToValue(state));
    }

    @Override
    public Collection<TrackLightState> listSupportedTrackLightStates() {
        // Filled in the proxy vector's index order, so order and duplicates carry over; an empty
        // vector gives an empty list.
        AbstractCollection<TrackLightState> states = new ArrayList<>();
        TrackLightStateVector vector = proxy.listSupportedTrackLightStates();

        for (int i = 0; i < vector.size(); i++) {
            states.add(trackLightStateMapping.mapValueToKey(vector.get(i)));
        }

        return states;
    }

    @Override
    public void setTrackLightState(TrackLightState state) {
        // The public state is translated first, so the proxy only receives its own state type; the
        // write runs on the caller's thread.
        TrackLightStateProxy stateProxy = trackLightStateMapping.mapKeyToValue(state);
        proxy.setTrackLightState(stateProxy);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged; the RuntimeException return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
