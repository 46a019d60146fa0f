/*
 * Adapts a power-interface proxy to the public ISsiPower API by turning each proxy power-source
 * record into an IPowerSource. The static initializer sets the decoder fields, then builds four
 * mapping tables from classes that HiddenClasses resolves at runtime; convertSource uses those
 * tables to turn proxy enum values into public ones. The synchronous getters call the proxy and
 * convert its result. The begin methods build a Thread from a resolved class, hand it this
 * instance and the callback, and start it. Listener add and remove calls go to a registry that the
 * constructor builds around this instance.
 */
package welvavex.jssi.driver.proxydriver.interfaces.power;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.BatteryChargingStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.BatteryStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ExternalPowerStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IBatteryProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICurrentPowerSourceChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IExternalPowerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IPowerSourceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IPowerSourceVector;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiPowerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.PowerSourceTypeProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.power.BatteryChargingState;
import welvavex.jssi.interfaces.power.BatteryState;
import welvavex.jssi.interfaces.power.ExternalPowerState;
import welvavex.jssi.interfaces.power.ICurrentPowerSourceChangedListener;
import welvavex.jssi.interfaces.power.IPowerSource;
import welvavex.jssi.interfaces.power.ISsiPower;
import welvavex.jssi.interfaces.power.PowerSourceType;
import welvavex.jssi.internal.HiddenClasses;
import welvavex.jssi.internal.LocationState;

/**
 * This class is the JSSI implementation of ISsiPower.
 */
public class SsiPower extends SsiInterfaceBase<ISsiPowerProxy> implements ISsiPower {

    // Counters driving the obfuscated control flow.
    private static int branchCounter = 1;

    // State of the string decoder.
    private static int decodeShift;
    /**
     * decode looks up each input code, shifted by its offset, in charTable and subtracts
     * decodeShift; useBytes is checked before useChars, and the codes array is used only when both
     * are false.
     */
    private static char[] charTable;
    private static boolean useChars;
    private static boolean useBytes;

    static {
        // initTables runs before anything else so the decoder fields hold their values before the
        // mapping tables are built.
        try {
            initTables();
            MappingTable table;
            try {
                // The table class comes from HiddenClasses.resolve with three computed arguments
                // and is built through its no-argument constructor; the same pattern repeats for
                // each of the four tables.
                Class<?> loadClass = (Class<?>) HiddenClasses.resolve((char) (64862 - Color.red(0)),
                        59 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        View.getDefaultSize(0, 0) + 65);
                table = (MappingTable) loadClass.getDeclaredConstructor().newInstance();
            } catch (Throwable th) {
                // Reflection wraps an exception thrown inside a constructor, so the cause is
                // rethrown when there is one to surface the real error; otherwise the reflective
                // failure itself is thrown.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The field is assigned only after construction succeeds; any failure reaches rethrow,
            // and because it leaves a static initializer it fails initialization of this class.
            batteryStateMap = table;
            MappingTable table1;
            try {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char c = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                int i = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 59;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Class<?> loadClass = (Class<?>) HiddenClasses.resolve(c, i,
                        125 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                table1 = (MappingTable) loadClass.getDeclaredConstructor().newInstance();
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            batteryChargingStateMap = table1;
            MappingTable table2;
            try {
                Class<?> loadClass = (Class<?>) HiddenClasses.resolve((char) Color.red(0),
                        59 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 183 - KeyEvent.getDeadChar(0, 0));
                table2 = (MappingTable) loadClass.getDeclaredConstructor().newInstance();
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            powerSourceTypeMap = table2;
            MappingTable table3;
            try {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Class<?> loadClass = (Class<?>) HiddenClasses.resolve(
                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                        (ViewConfiguration.getEdgeSlop() >> 16) + 59, 242 - TextUtils.indexOf("", "", 0));
                table3 = (MappingTable) loadClass.getDeclaredConstructor().newInstance();
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            externalPowerStateMap = table3;
            // During class initialization branchCounter still holds 1, so i is 64, branchState
            // becomes 0 and the even value skips the throw.
            int i = branchCounter + 63;
            branchState = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables leave the static block, which cannot declare them.
            throw rethrow(thrown);
        }
    }

    /**
     * The four tables are shared by every instance and translate between the public enums and
     * their proxy counterparts through mapValueToKey.
     */
    protected static final MappingTable<BatteryState, BatteryStateProxy> batteryStateMap;
    protected static final MappingTable<BatteryChargingState, BatteryChargingStateProxy> batteryChargingStateMap;
    protected static final MappingTable<PowerSourceType, PowerSourceTypeProxy> powerSourceTypeMap;
    protected static final MappingTable<ExternalPowerState, ExternalPowerStateProxy> externalPowerStateMap;
    /**
     * Paired with branchCounter: methods set one from the other plus a constant, modulo 128, so
     * with non-negative starting values both stay in 0..127.
     */
    private static int branchState;
    /**
     * Built once per instance in the constructor; the add and remove methods delegate to it.
     */
    private ListenerRegistry<ICurrentPowerSourceChangedListener, ICurrentPowerSourceChangedListenerProxy> listenerHolder;

    /**
     * Static accessor for the given instance's proxy; the counter updates around it do not change
     * the returned value.
     */
    public static ISsiInterfaceProxy getProxy(SsiPower ssiPower) {
        int i = branchState + 125;
        int i1 = branchCounter = i % 128;
        int i2 = i % 2;
        ISsiInterfaceProxy iSsiInterfaceProxy = ssiPower.proxy;
        int i3 = i1 + 71;
        branchState = i3 % 128;
        int i4 = i3 % 2;
        return iSsiInterfaceProxy;
    }

    /**
     * Static entry point to convertSource for callers outside this class.
     */
    public static IPowerSource toPowerSource(IPowerSourceProxy iPowerSourceProxy) {
        int i = branchCounter + 47;
        branchState = i % 128;
        if (i % 2 == 0) {
            IPowerSource convertSource = convertSource(iPowerSourceProxy);
            int i3 = branchState + 103;
            branchCounter = i3 % 128;
            if (i3 % 2 != 0) {
                return convertSource;
            }
            throw null;
        }
        convertSource(iPowerSourceProxy);
        throw null;
    }

    /**
     * The base constructor runs first; the registry class is then resolved and constructed with
     * this instance as its only argument, so the registry holds a reference back to this SsiPower.
     */
    public SsiPower(ISensor sensor) {
        super(sensor);
        try {
            ListenerRegistry registry;
            try {
                Class<?> loadClass = (Class<?>) HiddenClasses.resolve(
                        (char) (25447 - Drawable.resolveOpacity(0, 0)),
                        (android.os.Process.myTid() >> 22) + 59,
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 301);
                registry = (ListenerRegistry) loadClass.getDeclaredConstructor(SsiPower.class).newInstance(this);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            this.listenerHolder = registry;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes an obfuscated string through the character table.
     */
    private static String decode(String data, int[] codes, String encoded, int offset) throws UnsupportedEncodingException {
        // The input is read back to front: for a length of n, result[k] is built from
        // input[n-1-k], so result[0] comes from the last element. The bytes path adds offset to
        // the index and the other two paths subtract it; ISO-8859-1 gives one byte per char, and
        // Java bytes are signed, so values above 127 are negative before offset is applied. If the
        // selected input is null, its length read throws NullPointerException.
        byte[] bytes = null;
        if (encoded != null) {
            bytes = encoded.getBytes("ISO-8859-1");
        }
        char[] chars = null;
        if (data != null) {
            chars = data.toCharArray();
        }
        // The loop length and index live in the shared static fields LocationState.value1 and
        // value2, so the lock stops concurrent decodes from overwriting each other's counters.
        synchronized (LocationState.lock) {
            char[] cs = charTable;
            int shift = decodeShift;
            if (useBytes) {
                char[] result = new char[LocationState.value1 = bytes.length];
                LocationState.value2 = 0;
                while (LocationState.value2 < LocationState.value1) {
                    result[LocationState.value2] = (char) (cs[bytes[(LocationState.value1 - 1) - LocationState.value2] + offset] - shift);
                    LocationState.value2++;
                }
                return new String(result);
            } else if (useChars) {
                char[] result = new char[LocationState.value1 = chars.length];
                LocationState.value2 = 0;
                while (LocationState.value2 < LocationState.value1) {
                    result[LocationState.value2] = (char) (cs[chars[(LocationState.value1 - 1) - LocationState.value2] - offset] - shift);
                    LocationState.value2++;
                }
                return new String(result);
            } else {
                char[] result = new char[LocationState.value1 = codes.length];
                LocationState.value2 = 0;
                while (LocationState.value2 < LocationState.value1) {
                    result[LocationState.value2] = (char) (cs[codes[(LocationState.value1 - 1) - LocationState.value2] - offset] - shift);
                    LocationState.value2++;
                }
                return new String(result);
            }
        }
    }

    /**
     * Same result as getProxy: the counter arithmetic is independent of the returned proxy field.
     */
    public static ISsiInterfaceProxy getSessionProxy(SsiPower ssiPower) {
        int i = branchCounter;
        int i2 = i + 31;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        ISsiInterfaceProxy iSsiInterfaceProxy = ssiPower.proxy;
        int i4 = i + 13;
        branchState = i4 % 128;
        int i5 = i4 % 2;
        return iSsiInterfaceProxy;
    }

    /**
     * Dispatches on the proxy's power-source type, compared by reference against the three known
     * constants. Both battery types read level, state and charging state and pass them to a
     * three-argument (int, BatteryState, BatteryChargingState) constructor. External power passes
     * only its mapped state to a one-argument constructor. A null proxy fails at the first
     * getPowerSourceType call.
     */
    private static IPowerSource convertSource(IPowerSourceProxy iPowerSourceProxy) {
        try {
            int i = branchState + 53;
            branchCounter = i % 128;
            int i2 = i % 2;
            PowerSourceTypeProxy powerSourceType = iPowerSourceProxy.getPowerSourceType();
            if (PowerSourceTypeProxy.PST_InternalBattery == powerSourceType) {
                IBatteryProxy internalBattery = IPowerSourceProxy.getInternalBattery(iPowerSourceProxy);
                int level = internalBattery.getLevel();
                // Proxy enum values are turned into the public enums through the tables built in
                // the static initializer.
                BatteryState mapValueToKey = batteryStateMap.mapValueToKey(internalBattery.getBatteryState());
                BatteryChargingState mapValueToKey2 = batteryChargingStateMap.mapValueToKey(internalBattery.getBatteryChargingState());
                try {
                    Class<?> loadClass = (Class<?>) HiddenClasses.resolve(61 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            657 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    Constructor<?> ctor = loadClass.getDeclaredConstructor(
                            int.class,
                            BatteryState.class,
                            BatteryChargingState.class);
                    return (IPowerSource) ctor.newInstance(
                            level,
                            mapValueToKey,
                            mapValueToKey2
                    );
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The radio battery takes the same inputs as the internal battery but is built from a
            // separately resolved class.
            if (PowerSourceTypeProxy.PST_RadioBattery == powerSourceType) {
                IBatteryProxy radioBattery = IPowerSourceProxy.getRadioBattery(iPowerSourceProxy);
                int level = radioBattery.getLevel();
                BatteryState mapValueToKey3 = batteryStateMap.mapValueToKey(radioBattery.getBatteryState());
                BatteryChargingState mapValueToKey4 = batteryChargingStateMap.mapValueToKey(radioBattery.getBatteryChargingState());
                IPowerSource radioSource;
                try {
                    char c = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Class<?> loadClass = (Class<?>) HiddenClasses.resolve(c,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 64,
                            1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                    Constructor<?> ctor = loadClass.getDeclaredConstructor(
                            int.class,
                            BatteryState.class,
                            BatteryChargingState.class);
                    radioSource = (IPowerSource) ctor.newInstance(
                            level,
                            mapValueToKey3,
                            mapValueToKey4
                    );
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int i3 = branchCounter + 49;
                branchState = i3 % 128;
                int i4 = i3 % 2;
                return radioSource;
            } else if (PowerSourceTypeProxy.PST_ExternalPower != powerSourceType) {
                // Any type other than the three handled ones ends here with
                // InvalidParameterException carrying code -1.
                throw new InvalidParameterException(decode(null, null, "", 126 - android.os.Process.getGidForName("")).intern(), -1);
            } else {
                IExternalPowerProxy externalPower = IPowerSourceProxy.getExternalPower(iPowerSourceProxy);
                ExternalPowerState mapValueToKey5 = externalPowerStateMap.mapValueToKey(externalPower.getExternalPowerState());
                try {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class<?> loadClass = (Class<?>) HiddenClasses.resolve(
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 62,
                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            593 - ImageFormat.getBitsPerPixel(0));
                    Constructor<?> ctor = loadClass.getDeclaredConstructor(
                            ExternalPowerState.class);
                    return (IPowerSource) ctor.newInstance(
                            mapValueToKey5
                    );
                } catch (Throwable th2) {
                    Throwable cause = th2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th2;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * useBytes and useChars are assigned only here and both are set true, so decode always takes
     * the bytes path because useBytes is tested first.
     */
    public static void initTables() {
        useBytes = true;
        charTable = new char[]{};
        decodeShift = 83;
        useChars = true;
    }

    /**
     * Registration is delegated wholly to the registry built in the constructor.
     */
    @Override
    public void addCurrentPowerSourceChangedListener(ICurrentPowerSourceChangedListener iCurrentPowerSourceChangedListener) {
        int i = branchState + 1;
        branchCounter = i % 128;
        int i2 = i % 2;
        this.listenerHolder.add(iCurrentPowerSourceChangedListener);
        if (i2 == 0) {
            int i3 = 59 / 0;
        }
    }

    /**
     * The worker class is resolved at runtime and must have an (SsiPower, AsyncCallback, Void)
     * constructor; Void has no instances, so null is the only value it can take. The method
     * returns right after start() without waiting for the thread.
     */
    @Override
    public void beginGetCurrentPowerSource(AsyncCallback<IPowerSource> asyncCallback) {
        try {
            Thread thread;
            try {
                char c = (char) (TextUtils.indexOf("", '0') + 1);
                int i = 58 - ExpandableListView.getPackedPositionChild(0L);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Class<?> loadClass = (Class<?>) HiddenClasses.resolve(c, i,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 420);
                Constructor<?> constructor = loadClass.getDeclaredConstructor(
                        SsiPower.class,
                        AsyncCallback.class,
                        Void.class
                );
                thread = (Thread) constructor.newInstance(
                        SsiPower.this,
                        asyncCallback,
                        null
                );
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The thread starts only after construction succeeds; a reflective failure is rethrown
            // before any thread exists.
            thread.start();
            int i = branchCounter + 101;
            branchState = i % 128;
            if ((i % 2 != 0 ? (char) 22 : '1') != '1') {
                int i2 = 56 / 0;
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    /**
     * Same pattern as beginGetCurrentPowerSource, with a different resolved thread class for the
     * collection result.
     */
    @Override
    public void beginGetPowerSources(AsyncCallback<Collection<IPowerSource>> asyncCallback) {
        try {
            Thread thread;
            try {
                Class<?> loadClass = (Class<?>) HiddenClasses.resolve(
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        TextUtils.getOffsetBefore("", 0) + 59,
                        480 - View.combineMeasuredStates(0, 0)
                );
                Constructor<?> constructor = loadClass.getDeclaredConstructor(
                        SsiPower.class,
                        AsyncCallback.class,
                        Void.class
                );
                thread = (Thread) constructor.newInstance(
                        SsiPower.this,
                        asyncCallback,
                        null
                );
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            thread.start();
            int i = branchState + 35;
            branchCounter = i % 128;
            int i2 = i % 2;
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    /**
     * Fetches the proxy's current source and converts it with the same rules as each element of
     * getPowerSources.
     */
    @Override
    public IPowerSource getCurrentPowerSource() {
        int i = branchCounter + 13;
        branchState = i % 128;
        int i2 = i % 2;
        IPowerSource convertSource = convertSource(this.proxy.getCurrentPowersource());
        int i3 = branchState + 71;
        branchCounter = i3 % 128;
        if (i3 % 2 != 0) {
            return convertSource;
        }
        throw null;
    }

    /**
     * Builds a new list in the proxy vector's order; an empty vector yields an empty list.
     */
    @Override
    public Collection<IPowerSource> getPowerSources() {
        ArrayList<IPowerSource> arrayList = new ArrayList<>();
        IPowerSourceVector powerSources = this.proxy.getPowerSources();
        int i = 0;
        // The index is widened to long for the comparison with the vector's size.
        while (((long) i) < powerSources.size()) {
            int i1 = branchState + 35;
            branchCounter = i1 % 128;
            if (i1 % 2 != 0) {
                arrayList.add(convertSource(powerSources.get(i)));
                i++;
            } else {
                arrayList.add(convertSource(powerSources.get(i)));
                i += 122;
            }
        }
        int i2 = branchState + 119;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        return arrayList;
    }

    /**
     * Removal is delegated to the same registry that add uses, so the listener is looked up there.
     */
    @Override
    public void removeCurrentPowerSourceChangedListener(ICurrentPowerSourceChangedListener iCurrentPowerSourceChangedListener) {
        int i = branchState + 89;
        branchCounter = i % 128;
        ListenerRegistry<ICurrentPowerSourceChangedListener, ICurrentPowerSourceChangedListenerProxy> registry = this.listenerHolder;
        registry.remove(iCurrentPowerSourceChangedListener);
        if (i % 2 == 0) {
            int i2 = 42 / 0;
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked ones included, leaves without
     * being declared. The RuntimeException return type lets callers write throw rethrow(x), which
     * tells the compiler the path ends; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
