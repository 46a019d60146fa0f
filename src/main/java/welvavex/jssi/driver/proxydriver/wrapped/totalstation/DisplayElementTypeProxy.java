/*
 * Represents two display element kinds as a type-safe enumeration whose integer codes are shared
 * with native code: DET_Text gets code 0 and DET_Bitmap code 1, taken in order from swigNext,
 * which is then set back to 0. Names come from decodeString, which needs the key fields set by
 * initKeys first, so the static initializer calls it before building the constants. swigValues
 * lists the constants by code for swigToEnum, which maps a code back to its constant; swigValue
 * and toString return the code and the name.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.SatelliteState;

public final class DisplayElementTypeProxy {
    private static int guard = 1;
    /**
     * Key fields XORed into every decoded character; initKeys sets them.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;

    public final static DisplayElementTypeProxy DET_Text;
    public final static DisplayElementTypeProxy DET_Bitmap;

    /**
     * Position i holds the constant with code i, which the direct lookup in swigToEnum depends on.
     */
    private static DisplayElementTypeProxy[] swigValues;
    private static int swigNext;
    private static int guardAlt;

    private final String swigName;
    private final int swigValue;

    static {
        // Must run before decodeString is first called below, since each decoded character mixes
        // in the key fields.
        initKeys();
        DET_Text = new DisplayElementTypeProxy(decodeString("", "", "",
                android.os.Process.myPid() >> 22,
                (char) TextUtils.indexOf("", "")).intern());
        DET_Bitmap = new DisplayElementTypeProxy(decodeString("", "", "",
                -1 - (byte) KeyEvent.getModifierMetaStateMask(),
                (char) (TextUtils.lastIndexOf("", '0') + 1)).intern());
        swigValues = new DisplayElementTypeProxy[]{DET_Text, DET_Bitmap};
        swigNext = 0;
        int next = guard + 95;
        guardAlt = next % 128;
        int parity = next % 2;
    }

    public static void initKeys() {
        keyInt = 0;
        keyChar = '\ue5c5';
        keyLong = 0L;
    }

    // Decodes the string with a key stream derived from two seed strings.
    private static String decodeString(String key1, String key2, String encoded, int key2Offset, char key1Mask) {
        char[] data = encoded != null ? encoded.toCharArray() : null;
        char[] arr2 = key2 != null ? key2.toCharArray() : null;
        char[] arr1 = key1 != null ? key1.toCharArray() : null;

        // The position lives in a static field of SatelliteState, so the loop holds that class's
        // lock.
        synchronized (SatelliteState.lock) {
            char[] state = arr1.clone();
            char[] carry = arr2.clone();
            state[0] = (char) (key1Mask ^ state[0]);
            carry[2] += (char) key2Offset;

            int length = data.length;
            char[] result = new char[length];
            SatelliteState.value = 0;
            while (SatelliteState.value < length) {
                int position = SatelliteState.value;
                int idx3 = (position + 2) % 4;
                int idx4 = (position + 3) % 4;
                char previous = carry[idx3];
                // For example state[p % 4] = 2 and previous = 5 give (65436 + 5) % 65535 = 65441;
                // with the old state[(p + 3) % 4] also 2, the new carry is 65441 / 65535 = 0.
                char next = (char) ((state[position % 4] * 32718 + previous) % 65535);
                SatelliteState.charValue = next;
                carry[idx4] = (char) ((state[idx4] * 32718 + previous) / 65535);
                state[idx4] = next;
                int out = SatelliteState.value;
                // The XOR with keyLong widens the value to long, and the cast back to char keeps
                // the low 16 bits.
                result[out] = (char) (int) (next ^ data[out] ^ keyLong ^ keyInt ^ keyChar);
                SatelliteState.value = out + 1;
            }
            return new String(result);
        }
    }

    /**
     * Takes the next sequential code from swigNext and advances it.
     */
    private DisplayElementTypeProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    /**
     * Uses an explicit code and makes the next sequential code follow it.
     */
    private DisplayElementTypeProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue+1;
    }

    /**
     * Copies another constant's code, giving an alias under a different name.
     */
    private DisplayElementTypeProxy(String swigName, DisplayElementTypeProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue+1;
    }

    /**
     * Checks the upper bound, then the lower bound, and returns the constant at index swigValue
     * when its code matches.
     */
    public static DisplayElementTypeProxy swigToEnum(int swigValue) {
        if (swigValue < swigValues.length) {
            int current = guard;
            int next = current + 5;
            guardAlt = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            if (swigValue >= 0) {
                DisplayElementTypeProxy candidate = swigValues[swigValue];
                if (candidate.swigValue == swigValue) {
                    next = current + 13;
                    guardAlt = next % 128;
                    int parity = next % 2;
                    return candidate;
                }
            }
        }

        int next = guardAlt + 123;
        guard = next % 128;
        int parity = next % 2;

        // Scans every constant when the direct lookup fails; an unmatched code ends in
        // IllegalArgumentException with a message formatted from a decoded template, the class and
        // the code.
        int i = 0;
        while (true) {
            if (i >= swigValues.length) {
                StringBuilder builder = new StringBuilder()
                        .append(decodeString("", "", "", View.resolveSize(0, 0),
                                (char) (ViewConfiguration.getScrollBarSize() >> 8)).intern())
                        .append(DisplayElementTypeProxy.class);
                String message = MessageFormatter.format(decodeString("", "", "", Color.red(0),
                        (char) (ViewConfiguration.getScrollBarSize() >> 8)), builder, swigValue);
                throw new IllegalArgumentException(message);
            }
            int step = guardAlt + 79;
            guard = step % 128;
            if (step % 2 == 0) {
                int value = swigValues[i].swigValue;
                // always throws ArithmeticException
                int trap = 46 / 0;
                if (value == swigValue) {
                    return swigValues[i];
                }
            } else if (swigValues[i].swigValue == swigValue) {
                return swigValues[i];
            }
            i++;
        }
    }

    /**
     * Returns the code sent to native code, for example by DisplayElementTypeVector.add.
     */
    public final int swigValue() {
        int current = guard;
        int next = current + 51;
        guardAlt = next % 128;
        int parity = next % 2;
        int value = swigValue;
        next = current + 49;
        guardAlt = next % 128;
        parity = next % 2;
        return value;
    }

    @Override
    public final String toString() {
        int current = guardAlt;
        int next = current + 95;
        guard = next % 128;
        int parity = next % 2;
        String name = swigName;
        next = current + 5;
        guard = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return name;
    }
}
