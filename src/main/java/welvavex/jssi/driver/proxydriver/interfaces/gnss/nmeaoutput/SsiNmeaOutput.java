/*
 * Adapts a native NMEA output proxy to the public ISsiNmeaOutput interface: listener calls go to a
 * registry, configuration and support queries go to the proxy, and settings objects are wrapped
 * per port kind. Helper classes (the listener registry, the configuration thread, the settings
 * wrappers and the mapping table) are found at run time through HiddenClasses.resolve and built
 * reflectively. Any failure there is rethrown unchecked, preferring its cause. The static
 * initializer fills the decode tables before it creates the mapping table, and decodeString
 * supplies the error text in configureNmeaOutput.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.nmeaoutput;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.internal.HiddenClasses;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.INmeaOutputListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.INmeaOutputSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiNmeaOutputProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.NmeaDevicePortProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.NmeaDevicePortVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.nmeaoutput.INmeaOutputListener;
import welvavex.jssi.interfaces.gnss.nmeaoutput.INmeaOutputSettings;
import welvavex.jssi.interfaces.gnss.nmeaoutput.ISsiNmeaOutput;
import welvavex.jssi.interfaces.gnss.nmeaoutput.NmeaDevicePort;
import welvavex.jssi.internal.TimeLimitState;

/**
 * Wraps the native NMEA output proxy held in proxy. Public NmeaDevicePort values pass
 * through portTable in both directions, and listeners are kept in the registry built by the
 * constructor.
 */
public class SsiNmeaOutput extends SsiInterfaceBase<ISsiNmeaOutputProxy> implements ISsiNmeaOutput {
    /**
     * Built once in the static initializer and shared by every instance; mapKeyToValue converts
     * outgoing ports and mapValueToKey converts those returned by the proxy.
     */
    private static final MappingTable<NmeaDevicePort, NmeaDevicePortProxy> portTable;
    /**
     * Assigned only in the constructor; add and remove delegate to it unchanged.
     */
    private ListenerRegistry<INmeaOutputListener, INmeaOutputListenerProxy> listeners;
    /**
     * When this is non-null, decodeString reads it and ignores encodedChars; initDecodeTables
     * fills this array and never sets encodedChars.
     */
    private static byte[] encodedBytes;
    private static short[] encodedChars;
    /**
     * Added to every table index that decodeString reads.
     */
    private static int decodeOffset;
    /**
     * Added both to the length seed and to a length read from the table.
     */
    private static int decodeKey;
    /**
     * Added to the first character of each decoded string.
     */
    private static int decodeSalt;

    /**
     * Both accessors return the same inherited proxy field.
     */
    public static ISsiInterfaceProxy proxyOf(SsiNmeaOutput output) {
        return output.proxy;
    }

    public static ISsiInterfaceProxy unwrapProxy(SsiNmeaOutput output) {
        return output.proxy;
    }

    // Decodes a string from the encoded tables; the length is read from the table when the seed gives -1.
    private static String decodeString(int firstChar, int lengthSeed, int start, short delta, byte xorKey) {
        // The working values live in shared static fields of TimeLimitState, so without this lock
        // two concurrent decodes would overwrite each other's position and previous character.
        synchronized(TimeLimitState.lock) {
            StringBuilder builder = new StringBuilder();
            // A sum of -1 means the length is stored in the table at decodeOffset + start rather
            // than given by the seed.
            int length = lengthSeed + decodeKey;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable && encodedBytes != null) {
                // The byte cast makes the stored length wrap within a byte after decodeKey is
                // added.
                length = (byte)(encodedBytes[decodeOffset + start] + decodeKey);
            } else if (lengthFromTable) {
                length = (short)(encodedChars[decodeOffset + start] + decodeKey);
            }

            // A zero or negative length yields an empty string.
            if (length > 0) {
                // Characters are read backward from the end of the entry; for example, with length
                // 4 and no stored length, reading starts at start + decodeOffset + 2 and runs down
                // to start + decodeOffset. A stored length takes the first slot, which adds 1.
                TimeLimitState.value1 = start + length - 2 + decodeOffset + (lengthFromTable ? 1 : 0);
                TimeLimitState.byteValue = xorKey;
                // The char cast keeps only the low 16 bits of firstChar + decodeSalt.
                builder.append(TimeLimitState.char1 = (char)(firstChar + decodeSalt));
                TimeLimitState.char2 = TimeLimitState.char1;
                TimeLimitState.value2 = 1;

                while(TimeLimitState.value2 < length) {
                    if (encodedBytes != null) {
                        // Each later character is the previous character plus the adjusted entry
                        // XORed with xorKey, so the entries hold differences that build up along
                        // the string.
                        TimeLimitState.char1 = (char)(TimeLimitState.char2 + ((byte)(encodedBytes[TimeLimitState.value1--] + delta) ^ TimeLimitState.byteValue));
                    } else {
                        TimeLimitState.char1 = (char)(TimeLimitState.char2 + ((short)(encodedChars[TimeLimitState.value1--] + delta) ^ TimeLimitState.byteValue));
                    }

                    builder.append(TimeLimitState.char1);
                    TimeLimitState.char2 = TimeLimitState.char1;
                    ++TimeLimitState.value2;
                }
            }

            return builder.toString();
        }
    }

    /**
     * The registry is constructed with this instance as its only argument.
     */
    public SsiNmeaOutput(ISensor sensor) {
        super(sensor);
        Class listenersClass;
        Object[] constructorArgs = new Object[]{this};

        try {
            listenersClass = (Class)HiddenClasses.resolve(75 - ((ViewConfiguration.getGlobalActionKeyTimeout() > 0L ? 1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0L ? 0 : -1))), 1558 + ((SystemClock.uptimeMillis() > 0L ? 1 : (SystemClock.uptimeMillis() == 0L ? 0 : -1))), (char)(42195 - (android.os.Process.myTid() >> 22)));
            this.listeners = (ListenerRegistry)listenersClass.getDeclaredConstructor(SsiNmeaOutput.class).newInstance(constructorArgs);
        } catch (Throwable e) {
            // Reflective construction wraps a constructor's exception in an
            // InvocationTargetException, so the cause is thrown to expose the real error, and the
            // throwable itself is thrown when there is none.
            if (e.getCause() != null) {
                throw rethrow(e.getCause());
            } else {
                throw rethrow(e);
            }
        }
    }

    /**
     * Called from the static initializer; calling it again only stores the same values.
     */
    public static void initDecodeTables() {
        decodeSalt = 493991729;
        encodedBytes = new byte[]{-67, 79, 97, 68, 88, 80, 60, 81, -94, -4, 91, 72, 84, 68, 79, 94, 97, 46, 78, 84, 75, 78, 117, 61, 75, 71, 110, 84, 120, 1, 70, 87, 80, 82, 76, 104};
        decodeOffset = -1163558646;
        decodeKey = 103;
    }

    public void addNmeaOutputListener(INmeaOutputListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Builds a Thread subclass from this instance, the callback and the settings, then starts it
     * and returns at once. The result is reported only through the callback, and the thread is
     * never joined.
     */
    public void beginConfigureNmeaOutput(INmeaOutputSettings settings, AsyncCallback<Void> callback) {
        Object[] constructorArgs = new Object[]{this, callback, settings};
        Class taskClass;

        try {
            taskClass = (Class)HiddenClasses.resolve(75 - ((SystemClock.currentThreadTimeMillis() > -1L ? 1 : (SystemClock.currentThreadTimeMillis() == -1L ? 0 : -1))), 1709 + ((TypedValue.complexToFloat(0) > 0.0F ? 1 : (TypedValue.complexToFloat(0) == 0.0F ? 0 : -1))), (char)(4092 + (ExpandableListView.getPackedPositionType(0L))));
            Thread task = (Thread)taskClass.getDeclaredConstructor(SsiNmeaOutput.class, AsyncCallback.class, INmeaOutputSettings.class).newInstance(constructorArgs);
            task.start();
        } catch (Throwable e) {
            if (e.getCause() != null) {
                throw rethrow(e.getCause());
            } else {
                throw rethrow(e);
            }
        }
    }

    /**
     * Only settings of the resolved wrapper class are accepted. Their proxy is obtained by
     * reflectively calling a no-argument method on the object.
     */
    public void configureNmeaOutput(INmeaOutputSettings settings) {
        Class settingsClass;
        INmeaOutputSettingsProxy settingsProxy;

        try {
            settingsClass = (Class)HiddenClasses.resolve(74 - ((ViewConfiguration.getZoomControlsTimeout() > 0L ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0L ? 0 : -1))), 526 - TextUtils.getOffsetAfter("", 0), (char)KeyEvent.getDeadChar(0, 0));
            boolean isSettingsImpl = settingsClass.isInstance(settings);
            if (isSettingsImpl) {
                settingsProxy = (INmeaOutputSettingsProxy)((Class)HiddenClasses.resolve(74 - ((ViewConfiguration.getZoomControlsTimeout() > 0L ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0L ? 0 : -1))), 526 - (ViewConfiguration.getLongPressTimeout() >> 16), (char)(ViewConfiguration.getMinimumFlingVelocity() >> 16))).getMethod("describeContents", (Class[])null).invoke(settings, (Object[])null);
            } else {
                // Any other settings type raises an SsiException with code -1, which the handler
                // below catches and rethrows.
                throw new SsiException((decodeString(-493991644 + (ViewConfiguration.getTouchSlop() >> 8), -104 - ((ViewConfiguration.getJumpTapTimeout() >> 16)), 1163558646 + View.resolveSizeAndState(0, 0, 0), (short)(-79 + Color.blue(0)), (byte)View.combineMeasuredStates(0, 0))).intern(), -1);
            }
        } catch (Throwable e) {
            if (e.getCause() != null) {
                throw rethrow(e.getCause());
            } else {
                throw rethrow(e);
            }
        }
        // This call sits outside the try block, so exceptions from the proxy propagate unchanged.
        this.proxy.configureNmeaOutput(settingsProxy);
    }

    // Serial, Bluetooth and controller ports each wrap the proxy in their own settings class.
    public INmeaOutputSettings createNmeaOutputSettings(NmeaDevicePort port) {
        Class settingsClass;
        Object[] constructorArgs;
        // The proxy settings are created before the port is inspected, so the proxy is called even
        // for a port that ends in null.
        INmeaOutputSettingsProxy settingsProxy = this.proxy.createNmeaOutputSettings(portTable.mapKeyToValue(port));
        // Both serial ports share one wrapper class.
        if (port == NmeaDevicePort.Nmea_SerialOne || port == NmeaDevicePort.Nmea_SerialTwo) {
            constructorArgs = new Object[]{settingsProxy};

            try {
                settingsClass = (Class)HiddenClasses.resolve(72 + Color.argb(0, 0, 0, 0), 748 - ((ExpandableListView.getPackedPositionChild(0L))), (char)KeyEvent.getDeadChar(0, 0));
                return  (INmeaOutputSettings)settingsClass.getDeclaredConstructor(INmeaOutputSettingsProxy.class).newInstance(constructorArgs);
            } catch (Throwable e) {
                if (e.getCause() != null) {
                    throw rethrow(e.getCause());
                } else {
                    throw rethrow(e);
                }
            }
        } else if (port != NmeaDevicePort.Nmea_SerialOne && port != NmeaDevicePort.Nmea_SerialTwo && port != NmeaDevicePort.Nmea_BluetoothOne && port != NmeaDevicePort.Nmea_BluetoothTwo && port != NmeaDevicePort.Nmea_BluetoothThree) {
            if (port == NmeaDevicePort.Nmea_Controller) {
                constructorArgs = new Object[]{settingsProxy};

                try {
                    settingsClass = (Class)HiddenClasses.resolve(72 - TextUtils.indexOf("", '0'), 526 + (View.MeasureSpec.getMode(0)), (char)(ViewConfiguration.getScrollDefaultDelay() >> 16));
                    return (INmeaOutputSettings)settingsClass.getDeclaredConstructor(INmeaOutputSettingsProxy.class).newInstance(constructorArgs);
                } catch (Throwable e) {
                    if (e.getCause() != null) {
                        throw rethrow(e.getCause());
                    } else {
                        throw rethrow(e);
                    }
                }
            } else {
                // Ports other than serial, Bluetooth and controller get null; the settings proxy
                // created above is not returned.
                return null;
            }
        } else {
            // Reached for the three Bluetooth ports, which share one wrapper class.
            constructorArgs = new Object[]{settingsProxy};

            try {
                settingsClass = (Class)HiddenClasses.resolve(74 - KeyEvent.normalizeMetaState(0), 452 + (ExpandableListView.getPackedPositionType(0L)), (char)View.combineMeasuredStates(0, 0));
                return (INmeaOutputSettings)settingsClass.getDeclaredConstructor(INmeaOutputSettingsProxy.class).newInstance(constructorArgs);
            } catch (Throwable e) {
                if (e.getCause() != null) {
                    throw rethrow(e.getCause());
                } else {
                    throw rethrow(e);
                }
            }
        }
    }

    public boolean isSupported(NmeaDevicePort port) {
        return this.proxy.isSupported(portTable.mapKeyToValue(port));
    }

    public Collection<NmeaDevicePort> listSupportedNmeaDevicePort() {
        // The vector is converted element by element in order, so the result has the same size and
        // order as the proxy's list.
        NmeaDevicePortVector supportedProxies = this.proxy.listSupportedNmeaDevicePort();
        AbstractCollection<NmeaDevicePort> supportedPorts = new ArrayList<>();

        for(int i = 0; i < supportedProxies.size(); ++i) {
            supportedPorts.add(portTable.mapValueToKey(supportedProxies.get(i)));
        }

        return supportedPorts;
    }

    public void removeNmeaOutputListener(INmeaOutputListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * The unchecked cast lets a checked throwable leave a method that declares none. The method
     * never returns, and callers write throw rethrow(...) so the compiler treats the branch as
     * ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The decode tables are filled first. The mapping table is then built through its
        // no-argument constructor, and a failure here propagates out of class initialization.
        initDecodeTables();
        Class tableClass;

        try {
            tableClass = (Class)HiddenClasses.resolve(74 + (KeyEvent.keyCodeFromString("")), 1485 + (TextUtils.getOffsetBefore("", 0)), (char)(-1 - (android.os.Process.getGidForName(""))));
            portTable = (MappingTable)tableClass.getDeclaredConstructor((Class[])null).newInstance((Object[])null);
        } catch (Throwable e) {
            if (e.getCause() != null) {
                throw rethrow(e.getCause());
            } else {
                throw rethrow(e);
            }
        }
    }
}
