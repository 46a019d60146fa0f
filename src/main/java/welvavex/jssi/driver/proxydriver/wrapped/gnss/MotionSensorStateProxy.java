/*
 * Defines four motion-sensor states as a class-based enumeration whose integer values cross to
 * native code through swigValue and swigToEnum. The static block sets xorKey first, and only then
 * is each constant built, with a name produced by decodeString and interned. The one-argument
 * constructor numbers the constants 0 to 3 in declaration order. swigToEnum maps a native integer
 * back to its constant. decodeString locks CharPermuter.LOCK because it works through that class's
 * shared static counters.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.CharPermuter;

public final class MotionSensorStateProxy {
    /**
     * Set by setXorKey and read twice in decodeString: once by permute and once in the per-char
     * XOR mask.
     */
    private static long xorKey;

    static {
        // Must run before the constants below, since building each one calls decodeString, which
        // reads xorKey.
        setXorKey();
    }

    /**
     * Each constant uses the one-argument constructor, which takes swigNext (still 0 at this
     * point) and increments it, so MSS_Ok gets 0, MSS_NeedsCalibration 1, MSS_CalibrationExpired 2
     * and MSS_SensorError 3.
     */
    public static final MotionSensorStateProxy MSS_Ok = new MotionSensorStateProxy(decodeString("", 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
    public static final MotionSensorStateProxy MSS_NeedsCalibration = new MotionSensorStateProxy(decodeString("", 1 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern());
    public static final MotionSensorStateProxy MSS_CalibrationExpired = new MotionSensorStateProxy(decodeString("", -android.os.Process.getGidForName("")).intern());
    public static final MotionSensorStateProxy MSS_SensorError = new MotionSensorStateProxy(decodeString("", 1 - View.resolveSizeAndState(0, 0, 0)).intern());
    private final String swigName;
    private final int swigValue;
    /**
     * Ordered so that each constant's index equals its value, which lets swigToEnum return it
     * without scanning.
     */
    private static MotionSensorStateProxy[] swigValues = {MSS_Ok, MSS_NeedsCalibration, MSS_CalibrationExpired, MSS_SensorError};
    private static int swigNext = 0;

    private MotionSensorStateProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    /**
     * Fixes an explicit value and makes later one-argument constructions continue from it; for
     * example, value 7 makes the next one 8.
     */
    private MotionSensorStateProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue+1;
    }

    /**
     * Gives a new name the same value as an existing constant, so two names can share one number.
     */
    private MotionSensorStateProxy(String swigName, MotionSensorStateProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue+1;
    }

    // Decodes an obfuscated string constant with the XOR key.
    private static String decodeString(String originalString, int key1){
        char[] originalCharArray = originalString != null ? originalString.toCharArray() : null;
        synchronized(CharPermuter.LOCK) {
            char[] articleCharArray = CharPermuter.permute(MotionSensorStateProxy.xorKey, originalCharArray, key1);

            // Positions 0 to 3 are never rewritten by the loop. Each later char is XORed with one
            // of them (index mod 4) and with the low 16 bits of (index − 4) times xorKey; for
            // example, index 6 uses element 2 and 2 * xorKey.
            CharPermuter.stateA = 4;
            while (CharPermuter.stateA < articleCharArray.length) {
                CharPermuter.stateB = CharPermuter.stateA - 4;
                articleCharArray[CharPermuter.stateA] = (char) (articleCharArray[CharPermuter.stateA] ^ articleCharArray[CharPermuter.stateA % 4] ^ CharPermuter.stateB * MotionSensorStateProxy.xorKey);
                CharPermuter.stateA++;
            }
            // Drops the four leading chars, so the result is four shorter than the permuted array;
            // an array shorter than four chars makes this String constructor throw.
            return new String(articleCharArray, 4, articleCharArray.length - 4);
        }
    }

    public static void setXorKey() {
        MotionSensorStateProxy.xorKey = 4483919936909684071L;
    }

    public final int swigValue() {
        return swigValue;
    }

    @Override
    public final String toString() {
        return swigName;
    }

    public static MotionSensorStateProxy swigToEnum(int swigValue) {
        // Tries the direct index first, then falls back to a linear scan for values that do not
        // match their position; a value matching no constant throws IllegalArgumentException.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (int i = 0; i < swigValues.length; i++)
            if (swigValues[i].swigValue == swigValue)
                return swigValues[i];
        StringBuilder builder = new StringBuilder()
                .append(decodeString("", 1 - View.combineMeasuredStates(0, 0)).intern()).append(MotionSensorStateProxy.class);
        throw new IllegalArgumentException(MessageFormatter.format(decodeString("", TextUtils.getTrimmedLength("") + 1).intern(), builder, swigValue));
    }
}
