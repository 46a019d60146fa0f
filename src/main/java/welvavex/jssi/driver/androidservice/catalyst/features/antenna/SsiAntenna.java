/*
 * Builds, caches and updates the antenna object for a GNSS sensor, reading its values from objects
 * that are reached through the sensor by reflection. createAntenna asks the sensor for a data
 * object, reads a height, a measurement-method code, a list and a double from it, and builds an
 * IAntenna through a five-argument constructor, which it then caches. getAntenna checks the
 * requested type and refreshes the cached antenna's height configuration from fresh sensor data.
 * If no antenna is cached yet, it builds a new one without caching it. setAntenna writes a given
 * antenna's height and method code back through the same data object. Every reflective call
 * unwraps the invocation cause and rethrows it unchecked.
 */
package welvavex.jssi.driver.androidservice.catalyst.features.antenna;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.drivercommon.interfaces.gnss.antenna.SsiAntennaBase;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.antenna.AntennaHeightConfiguration;
import welvavex.jssi.interfaces.gnss.antenna.AntennaType;
import welvavex.jssi.interfaces.gnss.antenna.IAntenna;
import welvavex.jssi.interfaces.gnss.antenna.MeasurementMethod;
import welvavex.jssi.internal.HiddenClasses;
import welvavex.jssi.internal.TimeLimitState;

public class SsiAntenna extends SsiAntennaBase {
    /**
     * Static step values, shared by every instance and updated without locking; each public method
     * folds one into the other modulo 128, so both stay in 0..127.
     */
    private static int counter = 0;
    private static int nextCounter = 1;
    /**
     * Subtracted from every character in decode after the per-call shift m, so a char c becomes c
     * + m - 43.
     */
    private static int key = 43;

    /**
     * Source of every data object this class reads; set once and never replaced.
     */
    private final ISensor sensor;
    /**
     * Antenna cached by createAntenna; it stays null until that runs, and getAntenna falls back to
     * building an uncached one while it is null.
     */
    private IAntenna antenna;

    public SsiAntenna(ISensor sensor)
    {
        this.sensor = sensor;
    }

    // Shifts every char, rotates the result by p and optionally reverses it.
    private static String decode(int m, String obj, int p, int len, boolean bT) {
        // Precondition: obj must hold at least len chars, and p must not exceed len, or the copies
        // below throw; a null obj with len > 0 fails at the first read.
        char[] temp;
        char [] idx = (obj != null) ? obj.toCharArray() : null;
        // The loop counters live in static fields of TimeLimitState, so every caller that uses
        // them must hold this lock or the counters would be shared mid-loop.
        synchronized (TimeLimitState.lock) {
            char[] res = new char[len];
            TimeLimitState.value1 = 0;
            while (TimeLimitState.value1 < len) {
                TimeLimitState.char1 = idx[TimeLimitState.value1];
                res[TimeLimitState.value1] = (char) (TimeLimitState.char1 + m);
                res[TimeLimitState.value1] -= key;
                TimeLimitState.value1++;
            }
            // Rotates left by p: the first p chars move to the end. For example, with m = 44 the
            // chars of "abc" each rise by 1 to "bcd", and p = 1 turns that into "cdb".
            if (p > 0) {
                TimeLimitState.value2 = p;
                char[] arg = new char[len];
                System.arraycopy(res, 0, arg, 0, len);
                System.arraycopy(arg, 0, res, len - TimeLimitState.value2, TimeLimitState.value2);
                System.arraycopy(arg, TimeLimitState.value2, res, 0, len - TimeLimitState.value2);
            }
            // Reverses after rotating, so the "cdb" above would come out as "bdc"; with bT false
            // the rotated array is returned as is.
            if (bT) {
                temp = new char[len];
                TimeLimitState.value1 = 0;
                while (TimeLimitState.value1 < len) {
                    temp[TimeLimitState.value1] = res[len - (TimeLimitState.value1) - 1];
                    TimeLimitState.value1++;
                }
            } else {
                temp = res;
            }
            return new String(temp);
        }
    }

    /**
     * sCid and sTmd become the first two constructor arguments of the created antenna. The height
     * configuration, list and trailing double all come from the sensor's data object, and the
     * result replaces any previously cached antenna.
     */
    public void createAntenna(int sCid, String sTmd) {
        try {
            Object info;
            try {
                // Fetches the sensor's data object, which every later read in this method is
                // invoked on.
                info = ((Class) HiddenClasses.resolve((ViewConfiguration.getEdgeSlop() >> 16) + 60,
                        (char) (29182 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                        180 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("writeToParcel").invoke(sensor);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the target in an
                // InvocationTargetException, so the cause is thrown instead. Lookup failures such
                // as NoSuchMethodException or a bad cast have no cause and are rethrown unchanged.
                // The same unwrapping repeats after every reflective call below.
                Throwable t = e.getCause();
                if (t != null) {
                    throw t;
                }
                throw e;
            }
            double d;
            try {
                // Antenna height, unboxed from a Double; a null result would throw
                // NullPointerException here.
                d = (Double) ((Class) HiddenClasses.resolve(74 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (char) KeyEvent.normalizeMetaState(0), ExpandableListView.getPackedPositionGroup(0L) + 1264))
                        .getMethod("writeToParcel").invoke(info);
            } catch (Throwable e) {
                Throwable t = e.getCause();
                if (t != null) {
                    throw t;
                }
                throw e;
            }
            char c;
            try {
                int classId = 74 - TextUtils.indexOf("", "");
                float maxVolume = AudioTrack.getMaxVolume();
                // Single-character code for the measurement method, turned into a
                // MeasurementMethod by fromCode below.
                c = (Character) ((Class) HiddenClasses.resolve(classId,
                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                        1264 - KeyEvent.keyCodeFromString(""))).getMethod("describeContents").invoke(info);
            } catch (Throwable e) {
                Throwable t = e.getCause();
                if (t != null) {
                    throw t;
                }
                throw e;
            }
            MeasurementMethod mM = SsiAntennaBase.fromCode(c);
            AntennaHeightConfiguration aHc = new AntennaHeightConfiguration(d, mM);
            Object items;
            try {
                // This value is passed to the constructor's List parameter, so it must be a List
                // or null, or newInstance throws IllegalArgumentException.
                items = ((Class) HiddenClasses.resolve(TextUtils.lastIndexOf("", '0', 0) + 75,
                        (char) Color.green(0), 1264 - KeyEvent.normalizeMetaState(0))).getMethod("readFromParcel")
                        .invoke(info);
            } catch (Throwable e) {
                Throwable t = e.getCause();
                if (t != null) {
                    throw t;
                }
                throw e;
            }
            double value;
            try {
                value = (Double) ((Class) HiddenClasses.resolve(74 - View.combineMeasuredStates(0, 0),
                        (char) KeyEvent.normalizeMetaState(0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 1264))
                        .getMethod("").invoke(info);
            } catch (Throwable e) {
                Throwable t = e.getCause();
                if (t != null) {
                    throw t;
                }
                throw e;
            }
            IAntenna created;
            try {
                // Slots are filled back to front, but only their indices matter: they must line up
                // with the constructor's (int, String, AntennaHeightConfiguration, List, double)
                // order. The boxed int and Double are unboxed by newInstance.
                Object[] arrayOfObject = new Object[5];
                arrayOfObject[4] = value;
                arrayOfObject[3] = items;
                arrayOfObject[2] = aHc;
                arrayOfObject[1] = sTmd;
                arrayOfObject[0] = sCid;
                created = (IAntenna) ((Class) HiddenClasses.resolve((char) (ViewConfiguration.getScrollBarFadeDuration()
                        >> 16), 1684 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 65 - TextUtils.indexOf("", "")))
                        .getDeclaredConstructor(int.class, String.class, AntennaHeightConfiguration.class, List.class,
                        double.class).newInstance(arrayOfObject);
            } catch (Throwable e) {
                Throwable t = e.getCause();
                if (t != null) {
                    throw t;
                }
                throw e;
            }
            // The field is assigned only after construction succeeds, so a failure anywhere above
            // leaves the previous antenna cached.
            antenna = created;
            counter = ((nextCounter + 71) % 128);
        } catch (Throwable e) {
            // Lets checked exceptions from the reflective calls leave the method without a throws
            // clause.
            throw rethrow(e);
        }
    }

    /**
     * Flow: check antennaType against isSupported, read the sensor's data object, then either
     * build a new uncached antenna or refresh the cached one's height configuration. An
     * unsupported type leaves the labelled block and ends in an SsiException with code -1.
     */
    @Override
    public IAntenna getAntenna(AntennaType antennaType)
    {
        try {
            int step = counter + 77;
            nextCounter = step % 128;
            // Breaking out of this label skips every antenna step and goes straight to the
            // SsiException at the end.
            lookup: {
                if (step % 2 == 0) {
                    // This call's result is discarded; it is made before the support check on
                    // either path.
                    try {
                        ((Class) HiddenClasses.resolve((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 60,
                                (char) (TextUtils.getOffsetAfter("", 0) + 29182), Color.green(0) + 180))
                                .getMethod("createFromParcel").invoke(sensor);
                    } catch (Throwable e) {
                        Throwable t = e.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw e;
                    }
                    boolean supported = isSupported(antennaType);
                    int zero = 75 / 0;
                    if (!supported) {
                        break lookup;
                    }
                } else {
                    try {
                        ((Class) HiddenClasses.resolve(60 - TextUtils.indexOf("", ""),
                                (char) (29181 - TextUtils.lastIndexOf("", '0', 0)), 180 - TextUtils.indexOf("", "", 0)))
                                .getMethod("createFromParcel").invoke(sensor);
                    } catch (Throwable e) {
                        Throwable t = e.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw e;
                    }
                    if (!isSupported(antennaType)) {
                        break lookup;
                    }
                }
                // Fresh data object for this call; both the uncached-build path and the refresh
                // path read from it.
                Object info;
                try {
                    int classId = Color.rgb(0, 0, 0) + 16777276;
                    char classKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 29183);
                    float maxVolume = AudioTrack.getMaxVolume();
                    info = ((Class) HiddenClasses.resolve(classId, classKey,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 179)).getMethod("writeToParcel")
                            .invoke(sensor);
                } catch (Throwable e) {
                    Throwable t = e.getCause();
                    if (t != null) {
                        throw t;
                    }
                    throw e;
                }
                // Read once into a local, so the null check and the later
                // setAntennaHeightConfiguration act on the same object.
                IAntenna current = antenna;
                if (current == null) {
                    // Display name for the fallback antenna, produced by decode and interned so
                    // equal results share one String instance.
                    String name = decode(139 - AndroidCharacter.getMirror('0'), "",
                            1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 1 - View.resolveSize(0, 0), false)
                            .intern();
                    double d;
                    try {
                        int classId = 74 - TextUtils.indexOf("", "", 0);
                        char classKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        d = (Double) ((Class) HiddenClasses.resolve(classId, classKey,
                                1265 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                .getMethod("writeToParcel").invoke(info);
                    } catch (Throwable e) {
                        Throwable t = e.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw e;
                    }
                    char c;
                    try {
                        // Same measurement-code read as in createAntenna, here against this call's
                        // data object.
                        c = (Character) ((Class) HiddenClasses.resolve(74 - View.MeasureSpec.getSize(0),
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1264))
                                .getMethod("describeContents").invoke(info);
                    } catch (Throwable e) {
                        Throwable t = e.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw e;
                    }
                    MeasurementMethod mM = SsiAntennaBase.fromCode(c);
                    AntennaHeightConfiguration aHc = new AntennaHeightConfiguration(d, mM);
                    Object items;
                    try {
                        int classId = View.MeasureSpec.getSize(0) + 74;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        items = ((Class) HiddenClasses.resolve(classId,
                                (char) (1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                1264 - ExpandableListView.getPackedPositionType(0L))).getMethod("readFromParcel")
                                .invoke(info);
                    } catch (Throwable e) {
                        Throwable t = e.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw e;
                    }
                    double value;
                    try {
                        value = (Double) ((Class) HiddenClasses.resolve(74
                                - (ViewConfiguration.getTapTimeout() >> 16),
                                (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                1264 - ExpandableListView.getPackedPositionGroup(0L)))
                                .getMethod("").invoke(info);
                    } catch (Throwable e) {
                        Throwable t = e.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw e;
                    }
                    // Unlike createAntenna, this instance gets the fixed id 566 and the decoded
                    // name, and it is returned without being stored in the field. Each call made
                    // while nothing is cached therefore builds a new object.
                    try {
                        Object[] arrayOfObject = new Object[5];
                        arrayOfObject[4] = value;
                        arrayOfObject[3] = items;
                        arrayOfObject[2] = aHc;
                        arrayOfObject[1] = name;
                        arrayOfObject[0] = 566;
                        char classKey = (char) TextUtils.getOffsetAfter("", 0);
                        int classId = 1684 - TextUtils.getCapsMode("", 0, 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        return (IAntenna) ((Class) HiddenClasses.resolve(classKey, classId,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 65))
                                .getDeclaredConstructor(int.class, String.class, AntennaHeightConfiguration.class,
                                List.class, double.class).newInstance(arrayOfObject);
                    } catch (Throwable e) {
                        Throwable t = e.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw e;
                    }
                }
                // Refresh path: a cached antenna exists, so only its height and measurement method
                // are re-read from the sensor.
                double d;
                try {
                    d = (Double) ((Class) HiddenClasses.resolve(74 - View.MeasureSpec.getMode(0),
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            1264 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("writeToParcel")
                            .invoke(info);
                } catch (Throwable e) {
                    Throwable t = e.getCause();
                    if (t != null) {
                        throw t;
                    }
                    throw e;
                }
                char c;
                try {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int classId = 74 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    char classKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    c = (Character) ((Class) HiddenClasses.resolve(classId, classKey,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1263))
                            .getMethod("describeContents").invoke(info);
                } catch (Throwable e) {
                    Throwable t = e.getCause();
                    if (t != null) {
                        throw t;
                    }
                    throw e;
                }
                MeasurementMethod mM = SsiAntennaBase.fromCode(c);
                // Mutates the cached antenna in place, so any caller already holding it sees the
                // new height configuration.
                current.setAntennaHeightConfiguration(new AntennaHeightConfiguration(d, mM));
                // The field is read again for the return value, so it is the field's current
                // object rather than the local that was just updated.
                IAntenna result = antenna;
                int nextStep = counter + 115;
                nextCounter = nextStep % 128;
                if (nextStep % 2 != 0) {
                    return result;
                }
                throw null;
            }
            // Error text comes from decode; the -1 passed alongside it is a fixed code for every
            // unsupported-type failure.
            String message = decode(TextUtils.indexOf("", "") + 140, "",
                    6 - View.resolveSizeAndState(0, 0, 0), (ViewConfiguration.getLongPressTimeout() >> 16) + 35, false)
                    .intern();
            throw new SsiException(message, -1);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Returns a new list on each call, so callers may modify it. Internal is its only entry, and
     * it does not consult the sensor.
     */
    @Override
    public Collection<AntennaType> listSupportedAntennaTypes(){
        Collection localCollection = new ArrayList();
        localCollection.add(AntennaType.Internal);
        nextCounter = ((counter + 93) % 128);
        return localCollection;
    }

    /**
     * The parameter shadows the field of the same name. This method pushes the given antenna's
     * height and method code to the sensor but leaves the cached antenna untouched.
     */
    @Override
    public void setAntenna(IAntenna antenna)
    {
        try {
            // Advances the shared step value before any reflective work, so it changes even if a
            // later call throws.
            counter = ((nextCounter + 87) % 128);
            Object info;
            try {
                info = ((Class) HiddenClasses.resolve((ViewConfiguration.getTouchSlop() >> 8) + 60,
                        (char) (29182 - KeyEvent.normalizeMetaState(0)), TextUtils.getOffsetBefore("", 0) + 180))
                        .getMethod("writeToParcel").invoke(sensor);
            } catch (Throwable localException) {
                Throwable t = localException.getCause();
                if (t != null) {
                    throw t;
                }
                throw localException;
            }
            // The antenna and its height configuration must be non-null, or these reads throw
            // NullPointerException before anything is written.
            char c = SsiAntennaBase.toCode(antenna.getHeightConfiguration().getMeasurementMethod());
            double d = antenna.getHeightConfiguration().getAntennaHeight();
            try {
                // The code and height are boxed to match the (char, double) signature looked up
                // just below; invoke unboxes them.
                Object[] arrayOfObject = new Object[2];
                arrayOfObject[1] = Double.valueOf(d);
                arrayOfObject[0] = Character.valueOf(c);
                Class localClass = (Class) HiddenClasses.resolve(74 - Color.red(0),
                        (char) (-1 - android.os.Process.getGidForName("")), 1264 - View.resolveSizeAndState(0, 0, 0));
                // Uses getDeclaredMethod with explicit parameter types, so it finds this class's
                // own two-argument method with that name rather than a public overload.
                localClass.getDeclaredMethod("describeContents", new Class[]{Character.TYPE, Double.TYPE }).invoke(info, arrayOfObject);
            }
            catch (Throwable localException){
                Throwable t = localException.getCause();
                if (t != null){
                    throw t;
                }
                throw localException;
            }
            // Updates the shared step value again after the write has succeeded.
            int step = counter + 9;
            nextCounter = step % 128;
            if (step % 2 != 0) {
                return;
            }
            throw null;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure removes the cast to T at runtime, so any Throwable, checked or not,
        // propagates unchanged. The declared RuntimeException return type lets callers write throw
        // rethrow(e), which satisfies the compiler's flow analysis.
        throw (T) thrown;
    }
}
