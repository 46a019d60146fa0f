/*
 * Adapts the status light interface to a wrapped proxy, translating public light types and states
 * to and from their proxy counterparts through two mapping tables built once when the class loads.
 * Reads fetch proxy vectors and turn each entry into a public configuration object. Writes build
 * fresh proxy configurations from the supplied ones and hand them to the proxy in one vector. The
 * two begin methods construct a Thread class resolved at runtime with this instance and the
 * callback, start it and return without waiting. Checked exceptions from reflection reach callers
 * unchecked through rethrow.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.statuslight;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiStatusLightProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IStatusLightConfigurationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightConfigurationVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightStateVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightTypeVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.statuslight.ISsiStatusLight;
import welvavex.jssi.interfaces.totalstation.statuslight.IStatusLightConfiguration;
import welvavex.jssi.interfaces.totalstation.statuslight.StatusLightState;
import welvavex.jssi.interfaces.totalstation.statuslight.StatusLightType;
import welvavex.jssi.internal.HiddenClasses;

public class SsiStatusLight extends SsiInterfaceBase<ISsiStatusLightProxy> implements ISsiStatusLight {

    public SsiStatusLight(ISensor ownerSensor) {
        super(ownerSensor);
    }

    /**
     * Maps between the public light type and the proxy type in both directions; it is shared by
     * all instances and filled during class initialization.
     */
    private static final MappingTable<StatusLightType, StatusLightTypeProxy> lightTypeMap;

    /**
     * Maps light states between the public and proxy forms, in the same way as lightTypeMap.
     */
    private static final MappingTable<StatusLightState, StatusLightStateProxy> lightStateMap;

    // The mapping tables are created reflectively from classes resolved at runtime.
    static {
        // Any failure here escapes the static initializer, so the class fails to initialize and no
        // instance can be created.
        try {
            MappingTable typeTable;
            try {
                char seedChar = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 6593);
                int seedOffset = 722 - ImageFormat.getBitsPerPixel(0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // The resolved class is used as a MappingTable with a no-argument constructor;
                // passing null for the parameter types and for the arguments selects that
                // constructor.
                typeTable = (MappingTable) ((Class) HiddenClasses.resolve(seedChar, seedOffset,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 83))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                // Reflective construction wraps an exception thrown inside the constructor in
                // InvocationTargetException, so its cause is thrown instead; a throwable without a
                // cause, such as a lookup failure, is thrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            lightTypeMap = typeTable;
            MappingTable stateTable;
            try {
                stateTable = (MappingTable) ((Class) HiddenClasses.resolve(TextUtils.getTrimmedLength(""),
                        84 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16))).getDeclaredConstructor(null)
                        .newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            lightStateMap = stateTable;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a public snapshot of one proxy configuration: the supported states, type and current
     * state are mapped back to public values, and brightness is copied as is. A proxy listing two
     * supported states gives a list of the two mapped states in the proxy's order.
     */
    private static IStatusLightConfiguration toConfiguration(IStatusLightConfigurationProxy proxy) {
        try {
            Collection<StatusLightState> supportedStates = new ArrayList<>();
            StatusLightStateVector stateVector = proxy.listSupportedStatusLightStates();
            for (int i = 0; i<stateVector.size(); i++) {
                supportedStates.add(lightStateMap.mapValueToKey(stateVector.get(i)));
            }

            StatusLightType type = lightTypeMap.mapValueToKey(proxy.getLightType());
            StatusLightState state = lightStateMap.mapValueToKey(proxy.getLightState());
            int brightness = proxy.getBrightness();

            try {
                // The slots follow the constructor's parameter order (type, supported states,
                // state, brightness); filling them back to front does not change that order.
                Object[] args = new Object[4];
                args[3] = brightness;
                args[2] = state;
                args[1] = supportedStates;
                args[0] = type;
                // supportedStates is an ArrayList, so it fits the List parameter declared for the
                // constructor.
                return (IStatusLightConfiguration) ((Class) HiddenClasses.resolve((ViewConfiguration.getKeyRepeatTimeout()
                        >> 16) + 41, (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1619),
                        7380 - View.MeasureSpec.getMode(0)))
                        .getDeclaredConstructor(StatusLightType.class, List.class, StatusLightState.class, int.class)
                        .newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Holds the proxy configurations built by the last setStatusLightConfiguration call; each call
     * clears it first, so entries from an earlier call are not kept.
     */
    private ArrayList<IStatusLightConfigurationProxy> configProxies = new ArrayList<>();

    @Override
    public void beginGetStatusLightConfiguration(AsyncCallback<Collection<IStatusLightConfiguration>> callback) {
        try {
            Thread thread;
            try {
                Object[] args = new Object[3];
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                thread = (Thread) ((Class) HiddenClasses.resolve(84
                        - (ViewConfiguration.getPressedStateDuration() >> 16),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 84, (char) (android.os.Process.myTid() >> 22)))
                        .getDeclaredConstructor(SsiStatusLight.class, AsyncCallback.class, Void.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The thread starts only after construction succeeds; a construction failure reaches
            // the caller instead.
            thread.start();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void beginSetStatusLightConfiguration(Collection<IStatusLightConfiguration> configuration, AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                Object[] args = new Object[3];
                args[2] = configuration;
                args[1] = callback;
                args[0] = this;
                thread = (Thread) ((Class) HiddenClasses.resolve(168 - Color.alpha(0),
                        Gravity.getAbsoluteGravity(0, 0) + 84, (char) Color.green(0)))
                        .getDeclaredConstructor(SsiStatusLight.class, AsyncCallback.class, Collection.class)
                        .newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public IStatusLightConfiguration createStatusLightConfiguration(StatusLightType type) {
        // Asks the proxy for a new configuration of the mapped type and converts it, so its state,
        // brightness and supported states come from the proxy's new object.
        return toConfiguration(proxy.createStatusLightConfiguration(lightTypeMap.mapKeyToValue(type)));
    }

    @Override
    public Collection<IStatusLightConfiguration> getStatusLightConfiguration() {
        // Each entry is converted with toConfiguration in vector order, and an empty vector gives
        // an empty collection.
        StatusLightConfigurationVector vector = proxy.getStatusLightConfiguration();
        Collection<IStatusLightConfiguration> collection = new ArrayList<>();
        for (int i = 0; i < vector.size(); i++) {
            collection.add(toConfiguration(vector.get(i)));
        }
        return collection;
    }

    @Override
    public boolean isSupported(StatusLightType type) {
        // The public type is mapped to its proxy value first, so the answer comes entirely from
        // the proxy.
        return proxy.isSupported(lightTypeMap.mapKeyToValue(type));
    }

    @Override
    public Collection<StatusLightType> listSupportedStatusLightTypes() {
        ArrayList<StatusLightType> collection = new ArrayList<>();
        // The proxy's type values are mapped back one by one and keep the proxy's order.
        StatusLightTypeVector vector = proxy.listSupportedStatusLightTypes();
        for (int i = 0; i<vector.size(); i++) {
            collection.add(lightTypeMap.mapValueToKey(vector.get(i)));
        }
        return collection;
    }

    @Override
    public void setStatusLightConfiguration(Collection<IStatusLightConfiguration> collection) {
        // Clearing first drops the proxies kept from the previous call before new ones are made.
        configProxies.clear();
        StatusLightConfigurationVector vector = new StatusLightConfigurationVector();
        for (IStatusLightConfiguration configuration : collection) {
            // Each entry gets a new proxy configuration of its type, and only the state and
            // brightness are copied onto it, so the input's supported-state list is not sent.
            IStatusLightConfigurationProxy configurationProxy = proxy.createStatusLightConfiguration(lightTypeMap.mapKeyToValue(configuration.getLightType()));
            configurationProxy.setLightState(lightStateMap.mapKeyToValue(configuration.getLightState()));
            configurationProxy.setBrightness(configuration.getBrightness());

            configProxies.add(configurationProxy);
            vector.add(configurationProxy);
        }
        // The whole vector goes to the proxy in a single call, and an empty input sends an empty
        // vector.
        proxy.setStatusLightConfiguration(vector);
    }

    /**
     * Throws any Throwable without a throws clause: T is inferred as RuntimeException at the call
     * site and the cast is unchecked, so checked exceptions pass through unchanged. The declared
     * return type lets callers write throw rethrow(e), which tells the compiler that the path ends
     * there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
