/*
 * Adapts the public GNSS antenna interface onto an ISsiAntennaProxy, translating AntennaType
 * values to and from their proxy forms through the ANTENNA_TYPES table. Both mapping tables are
 * built once in the static initializer, and one asynchronous helper is built per instance in the
 * constructor, all by constructing classes returned from HiddenClasses.resolve. Synchronous calls
 * go to the proxy directly. getAntenna wraps the returned proxy in a different IAntenna class for
 * each of the External and Internal types, and setAntenna accepts only objects that hold a proxy.
 * The begin variants look up a method on the helper's class by name and invoke it with the
 * arguments and callback.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.antenna;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.IProxyHolder;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.AntennaTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.AntennaTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IAntennaProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiAntennaProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.MeasurementMethodProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.antenna.AntennaType;
import welvavex.jssi.interfaces.gnss.antenna.IAntenna;
import welvavex.jssi.interfaces.gnss.antenna.ISsiAntenna;
import welvavex.jssi.interfaces.gnss.antenna.MeasurementMethod;
import welvavex.jssi.internal.HiddenClasses;
import welvavex.jssi.internal.SatelliteState;

/**
 * Driver proxy class responsible for getting and setting the GNSS antenna.
 */
public class SsiAntenna extends SsiInterfaceBase<ISsiAntennaProxy> implements ISsiAntenna {

    /**
     * Public table between MeasurementMethod and its proxy form, filled reflectively in the static
     * initializer.
     */
    public static final MappingTable<MeasurementMethod, MeasurementMethodProxy> MEASUREMENT_METHODS;

    /**
     * Translates AntennaType to AntennaTypeProxy with mapKeyToValue for outgoing calls, and back
     * with mapValueToKey for results.
     */
    private static final MappingTable<AntennaType, AntennaTypeProxy> ANTENNA_TYPES;

    static {
        try {
            // Sets the decoder's static key fields first; they have no field initializers, so this
            // call is what gives them their values.
            initDecoderState();
            // The mapping tables are resolved at runtime from encoded class references.
            MappingTable measurementMethods;
            try {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                measurementMethods = (MappingTable) ((Class) HiddenClasses.resolve((packedPositionForGroup
                        < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 68,
                        (char) (16227 - (KeyEvent.getMaxKeyCode() >> 16)), TextUtils.indexOf("", "") + 451))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                // Unwraps the constructor's own exception from the reflective wrapper; if there is
                // none, the reflective error is thrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            MEASUREMENT_METHODS = measurementMethods;
            MappingTable antennaTypes;
            try {
                antennaTypes = (MappingTable) ((Class) HiddenClasses.resolve(-16777148
                        - Color.rgb(0, 0, 0), (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20736),
                        TextUtils.indexOf("", "") + 519)).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ANTENNA_TYPES = antennaTypes;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Created per instance with this object as its ISsiAntenna argument; beginGetAntenna and
     * beginSetAntenna invoke methods on it reflectively.
     */
    private Object asyncHelper;

    public SsiAntenna(ISensor sensor) {
        super(sensor);
        try {
            Object helper;
            try {
                // The asynchronous helper is resolved at runtime from an encoded class reference.
                Object[] args = {this};
                long elapsedRealtime = SystemClock.elapsedRealtime();
                helper = ((Class) HiddenClasses.resolve((char) (53833
                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        View.MeasureSpec.getSize(0) + 66, ViewConfiguration.getTouchSlop() >> 8))
                        .getDeclaredConstructor(ISsiAntenna.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            asyncHelper = helper;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean isSupported(AntennaType antennaType)
    {
        // The type is translated before the call, so the answer comes from the proxy's own support
        // check.
        return proxy.isSupported(ANTENNA_TYPES.mapKeyToValue(antennaType));
    }

    @Override
    public Collection<AntennaType> listSupportedAntennaTypes() {
        AntennaTypeVector antennaTypeProxyVector = proxy.listSupportedAntennaTypes();
        ArrayList<AntennaType> list = new ArrayList<>();
        // The index loop over the native vector keeps its order, and an empty vector yields an
        // empty list.
        for (int i = 0; i < antennaTypeProxyVector.size(); i++) {
            list.add(ANTENNA_TYPES.mapValueToKey(antennaTypeProxyVector.get(i)));
        }
        return list;
    }

    @Override
    public IAntenna getAntenna(AntennaType antennaType) {
        try {
            // The proxy is fetched before the branches, so it is requested even for a type that
            // neither branch handles.
            IAntennaProxy antennaProxy = proxy.getAntenna(ANTENNA_TYPES.mapKeyToValue(antennaType));
            // Each branch wraps the same antennaProxy in a class chosen for that type, built
            // through a constructor taking IAntennaProxy.
            if (antennaType == AntennaType.External) {
                try {
                    Object[] args = {antennaProxy};
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    return (IAntenna) ((Class) HiddenClasses.resolve(71
                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (char) ((zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 64848),
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 311))
                            .getDeclaredConstructor(IAntennaProxy.class).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            else if (antennaType == AntennaType.Internal) {
                try {
                    Object[] args = {antennaProxy};
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    return (IAntenna) ((Class) HiddenClasses.resolve((complexToFraction
                            > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 69,
                            (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 49310),
                            382 - TextUtils.getOffsetBefore("", 0))).getDeclaredConstructor(IAntennaProxy.class)
                            .newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Any type other than External and Internal yields null.
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void setAntenna(IAntenna iantenna) {

        // Only IProxyHolder implementations carry the underlying IAntennaProxy that the native
        // call needs, so any other IAntenna object is rejected.
        if (iantenna instanceof IProxyHolder) {

            proxy.setAntenna((IAntennaProxy)((IProxyHolder)iantenna).getProxyObject());
        }
        else {

            // Rejection raises SsiException with code -1 and a message produced by decodeString
            // and then interned.
            throw new SsiException(decodeString("", "", "",
                    (char) View.resolveSize(0, 0), (ViewConfiguration.getTouchSlop() >> 8) - 1095295962).intern(), -1);
        }
    }

    @Override
    public void beginGetAntenna(AntennaType antennaType, AsyncCallback<IAntenna> callback) {
        try {
            Object helper = asyncHelper;
            try {
                Object[] args = new Object[2];
                args[1] = callback;
                // The arguments follow the parameter types given to getMethod, AntennaType then
                // AsyncCallback; the method named writeToParcel is looked up on the resolved class
                // and invoked on the helper.
                args[0] = antennaType;
                ((Class) HiddenClasses.resolve((char) (53832 - (ViewConfiguration.getScrollBarSize() >> 8)),
                        (ViewConfiguration.getScrollBarSize() >> 8) + 66, ViewConfiguration.getKeyRepeatDelay() >> 16))
                        .getMethod("writeToParcel", AntennaType.class, AsyncCallback.class).invoke(helper, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void beginSetAntenna(IAntenna antenna, AsyncCallback<Void> callback) {
        try {
            Object helper = asyncHelper;
            try {
                Object[] args = new Object[2];
                args[1] = callback;
                // As in beginGetAntenna, but the method named ApplicationId takes IAntenna then
                // AsyncCallback.
                args[0] = antenna;
                ((Class) HiddenClasses.resolve((char) (ExpandableListView.getPackedPositionType(0L) + 53832),
                        Color.green(0) + 66, Color.argb(0, 0, 0, 0)))
                        .getMethod("ApplicationId", IAntenna.class, AsyncCallback.class).invoke(helper, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    /**
     * Key state mixed into every decoded character; initDecoderState assigns it.
     */
    private static int keyIndex;
    private static long keySeed;
    private static char keyChar;

    /**
     * Public and callable again at any time, it resets the three key fields to fixed starting
     * values.
     */
    public static void initDecoderState() {
        keyIndex = 0;
        keyChar = 0x00;
        keySeed = 8701373492980961289L;
    }

    /**
     * Produces one output char for each char of str3. Copies of str2 and str act as four-slot
     * working buffers, seeded by xor-ing c into the first slot of one and adding i to the third
     * slot of the other. Each step updates both buffers and xors the resulting char with the input
     * char and the key fields.
     */
    private static String decodeString(String str, String str2, String str3, char c, int i) {
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] charArray2 = str2 != null ? str2.toCharArray() : null;
        char[] charArray3 = str != null ? str.toCharArray() : null;
        // Holds SatelliteState.lock because the loop counter and last char live in
        // SatelliteState's shared static fields, which concurrent decodes would otherwise
        // overwrite.
        synchronized (SatelliteState.lock) {
            char[] cArr = (char[]) charArray2.clone();
            char[] cArr2 = (char[]) charArray3.clone();
            cArr[0] = (char) (cArr[0] ^ c);
            cArr2[2] = (char) (cArr2[2] + i);
            int length = charArray.length;
            char[] cArr3 = new char[length];
            SatelliteState.value = 0;
            while (SatelliteState.value < length) {
                // Slot indices cycle through 0 to 3, so the buffers act as four-slot rings; at
                // step 5, for example, cArr slot 1 and cArr2 slot 3 are read, and slot 0 is
                // written.
                int i2 = (SatelliteState.value + 2) % 4;
                int i3 = (SatelliteState.value + 3) % 4;
                int i4 = (cArr[SatelliteState.value % 4] * 32718) + cArr2[i2];
                // Division by 65535 carries the high part into cArr2, while the remainder computed
                // next becomes the new cArr slot.
                cArr2[i3] = (char) (((cArr[i3] * 32718) + cArr2[i2]) / 65535);
                char c2 = (char) (i4 % 65535);
                SatelliteState.charValue = c2;
                cArr[i3] = c2;
                // The output char combines the mixed value, the input char and the key fields;
                // only the low 16 bits survive the char cast.
                cArr3[SatelliteState.value] = (char) (c2 ^ ((int) (charArray[SatelliteState.value] ^ (keySeed ^ keyIndex)) ^ keyChar));
                SatelliteState.value++;
            }
            return new String(cArr3);
        }
    }

    /**
     * Rethrows any throwable unchecked; the return type only lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
