/*
 * Parameter type identified only by its name string, which equals, hashCode and toString are all
 * based on. The static initializer first calls initTables to set key and seed, which decode reads,
 * and then builds DistancePrecision and EdmTimeout from decoded, interned names. equals, hashCode
 * and toString also advance the static state and counter values, each taken modulo 128.
 */
package welvavex.jssi.interfaces.totalstation.observations;

import welvavex.jssi.internal.SharedCounter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;


/**
 * A measurement parameter represents a enum with a type.
 */
public class MeasurementParameterType {
    /**
     * Multiplied by the character position in decode, so each position gets a different mask.
     */
    private static long seed;
    private static char[] key;
    private static int counter = 0;
    public static MeasurementParameterTypeGeneric<IMeasurementParameter> DistancePrecision;
    public static MeasurementParameterTypeGeneric<IMeasurementParameter> EdmTimeout;
    private static int state = 1;
    private String name;

    static {
        // Must come first: decode reads key and seed, and both are set only by initTables.
        initTables();
        DistancePrecision = new MeasurementParameterTypeGeneric<>(decode((char) (MotionEvent.axisFromString("")
                + 45671), TextUtils.lastIndexOf("", '0', 0) + 19, TextUtils.getCapsMode("", 0, 0)).intern());
        EdmTimeout = new MeasurementParameterTypeGeneric<>(decode((char) (Color.green(0) + 13051),
                ImageFormat.getBitsPerPixel(0) + 12, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18).intern());
        int next = counter + 83;
        state = next % 128;
        if (next % 2 == 0) {
            int crash = 33 / 0;
        }
    }

    /**
     * A null name is accepted; equals and hashCode both handle it.
     */
    public MeasurementParameterType(String str) {
        name = str;
    }

    /**
     * Same reference gives true and null gives false; otherwise the names are compared, and two
     * null names count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        int current = state;
        int next = current + 53;
        counter = next % 128;
        int parity = next % 2;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        MeasurementParameterType measurementParameterType = (MeasurementParameterType) obj;
        String str = name;
        if (str != null) {
            if (!str.equals(measurementParameterType.name)) {
                next = state + 111;
                counter = next % 128;
                parity = next % 2;
                return false;
            }
        } else {
            current += 39;
            counter = current % 128;
            if (current % 2 != 0) {
                String otherName = measurementParameterType.name;
                throw null;
            }
            if (measurementParameterType.name != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the name's hash plus 31, or 31 for a null name, so objects that equals accepts get
     * the same hash.
     */
    @Override
    public int hashCode() {
        int current = counter;
        int next = current + 101;
        state = next % 128;
        int parity = next % 2;
        String str = name;
        int i;
        if (str == null) {
            current += 49;
            state = current % 128;
            parity = current % 2;
            i = 0;
        } else {
            i = str.hashCode();
            next = counter + 15;
            state = next % 128;
            parity = next % 2;
        }
        return (i + 31);
    }

    @Override
    public String toString() {
        int next = state + 13;
        int current = counter = next % 128;
        int parity = next % 2;
        String str = name;
        next = current + 81;
        state = next % 128;
        parity = next % 2;
        return str;
    }

    /**
     * Public, so calling it again resets key and seed for any later decode.
     */
    public static void initTables() {
        key = new char[]{};
        seed = 7348417016882799588L;
    }

    // Decodes a string by XOR-ing the key table with the position-scaled seed and the mask.
    private static String decode(char mask, int length, int offset) {
        // SharedCounter.count is a static loop index, so the lock is held for the whole loop.
        synchronized (SharedCounter.lock) {
            char[] decoded = new char[length];
            SharedCounter.count = 0;
            while (SharedCounter.count < length) {
                decoded[SharedCounter.count] = (char) ((int) (((long) (((long) SharedCounter.count) * seed)) ^ ((long) mask) ^ ((long) key[SharedCounter.count + offset])));
                SharedCounter.count++;
            }
            return new String(decoded);
        }
    }
}
