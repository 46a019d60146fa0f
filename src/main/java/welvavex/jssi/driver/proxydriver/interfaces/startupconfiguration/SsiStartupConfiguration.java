package welvavex.jssi.driver.proxydriver.interfaces.startupconfiguration;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiStartupConfigurationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StartupModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StartupModeVector;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.startupconfiguration.ISsiStartupConfiguration;
import welvavex.jssi.interfaces.startupconfiguration.StartupMode;
import welvavex.jssi.internal.HiddenClasses;

/**
 * Proxy driver implementation of the ISsiStartupConfiguration interface
 * The proxy driver converts the "called" methods to the proxy and from the proxy according to the mapping tables.
 */
public class SsiStartupConfiguration extends SsiInterfaceBase<ISsiStartupConfigurationProxy> implements ISsiStartupConfiguration {
    //Startup Mode
    /**
     * @brief map table connect the Startup Mode enum to the coresponging Startup Mode value
     */
    protected static final MappingTable<StartupMode, StartupModeProxy> startupModeMapping;

    static {
        try {
            MappingTable table;
            try {
                // The mapping table class is resolved at runtime and created through its no-arg constructor
                table = (MappingTable) ((Class) HiddenClasses.resolve((char) ((ViewConfiguration.getMaximumFlingVelocity()
                        >> 16) + 22641), 89 - View.combineMeasuredStates(0, 0),
                        538 - (byte) KeyEvent.getModifierMetaStateMask())).getDeclaredConstructor(null)
                        .newInstance(null);
            } catch (Throwable e) {
                // When the reflective call fails with a wrapped error, such as the
                // InvocationTargetException that newInstance raises for a throwing constructor,
                // the underlying cause is thrown instead, so callers see the original error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The final field is assigned only here, after a successful load, so every path either
            // sets it once or throws.
            startupModeMapping = table;
        } catch (Throwable undeclared$) {
            // Any failure here escapes the static initializer unchecked. The JVM reports it as
            // ExceptionInInitializerError, and later uses of the class raise NoClassDefFoundError.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Constructor
     *
     * @param sensor [in] Sensor Connection
     */
    public SsiStartupConfiguration(ISensor sensor) {
        super(sensor);
    }

    @Override
    public StartupMode getStartupMode() {
        return startupModeMapping.mapValueToKey(proxy.getStartupMode());
    }

    @Override
    public boolean isSupported(StartupMode mode) {
        return proxy.isSupported(startupModeMapping.mapKeyToValue(mode));
    }

    @Override
    public Collection<StartupMode> listSupportedStartupModes() {
        Collection<StartupMode> result = new ArrayList<>();
        StartupModeVector startupModes = proxy.listSupportedStartupModes();
        for (int i = 0; i < startupModes.size(); ++i) {
            // Results keep the proxy's order, and an empty vector yields an empty list.
            result.add(startupModeMapping.mapValueToKey(startupModes.get(i)));
        }
        return result;
    }

    @Override
    public void setStartupMode(StartupMode mode) {
        StartupModeProxy startupmodeValue = startupModeMapping.mapKeyToValue(mode);
        proxy.setStartupMode(startupmodeValue);
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions pass through without a throws
        // clause. The declared return type only lets callers write "throw rethrow$(...)" so the
        // compiler treats the branch as ending.
        throw (T) thrown;
    }
}
