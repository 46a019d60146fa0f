/*
 * Integer-backed enumeration of point formats with three fixed constants, whose display names are
 * produced at class load by decode. The one-argument constructor numbers constants in creation
 * order through the shared swigNext counter, so they get 0, 1 and 2. swigToEnum maps an integer
 * from native code back to a constant, first by direct array index and then by linear search, and
 * throws IllegalArgumentException when none matches. swigValue and toString return the stored
 * fields. Each call also rewrites the static counters flowCounter and flowState, which stay in the
 * range 0 to 127.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

import welvavex.jssi.util.ClassNameAppender;

import android.text.TextUtils;
import android.view.Gravity;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.CharPermuter;

public final class PointFormatTypeProxy {
    // Counters driving the obfuscated control flow
    private static int flowCounter;
    private static long decodeKey;
    public static final PointFormatTypeProxy PointFormat_CartesianCoordinates;
    public static final PointFormatTypeProxy PointFormat_CartesianCoordinatesAndLuminance;
    public static final PointFormatTypeProxy PointFormat_CartesianCoordinatesLuminanceRGB;
    private static PointFormatTypeProxy[] swigValues;
    private static int swigNext;
    private static int flowState;
    private final String swigName;
    private final int swigValue;

    static {
        flowState = 1;
        // Must run before the first decode call, since decode mixes decodeKey into every
        // character.
        initDecodeKey();
        // Names are interned after decoding, and the order of these three lines fixes the
        // constants' integer values.
        PointFormat_CartesianCoordinates = new PointFormatTypeProxy(decode("", Gravity.getAbsoluteGravity(0, 0)).intern());
        PointFormat_CartesianCoordinatesAndLuminance = new PointFormatTypeProxy(decode("", TextUtils.indexOf("", "")).intern());
        PointFormat_CartesianCoordinatesLuminanceRGB = new PointFormatTypeProxy(decode("", TextUtils.getCapsMode("", 0, 0)).intern());
        // Listed in creation order, so index i holds the constant with value i, which lets
        // swigToEnum's fast path succeed.
        swigValues = new PointFormatTypeProxy[]{PointFormat_CartesianCoordinates, PointFormat_CartesianCoordinatesAndLuminance, PointFormat_CartesianCoordinatesLuminanceRGB};
        swigNext = 0;
        int next = flowCounter + 95;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Takes the next value from swigNext and advances it. Starting from the default of 0, the
     * three constants above receive 0, 1 and 2.
     */
    private PointFormatTypeProxy(String swigName) {
        this.swigName = swigName;
        int i = swigNext;
        swigNext = i + 1;
        this.swigValue = i;
    }

    /**
     * Sets an explicit value and moves swigNext past it, so a value of 5 makes the next
     * one-argument construction get 6.
     */
    private PointFormatTypeProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    /**
     * Copies the value of an existing constant, giving an alias with the same integer, and moves
     * swigNext past it.
     */
    private PointFormatTypeProxy(String swigName, PointFormatTypeProxy pointFormatTypeProxy) {
        this.swigName = swigName;
        int i = pointFormatTypeProxy.swigValue;
        this.swigValue = i;
        swigNext = i + 1;
    }

    public static void initDecodeKey() {
        decodeKey = 9138682437437054358L;
    }

    // Decodes an obfuscated string constant
    private static String decode(String encoded, int seed) {
        char[] charArray;
        if (encoded != null) {
            charArray = encoded.toCharArray();
        } else {
            charArray = null;
        }
        // Holds CharPermuter.LOCK for the whole loop, because the loop position lives in the
        // shared static fields CharPermuter.stateA and stateB.
        synchronized (CharPermuter.LOCK) {
            char[] decoded = CharPermuter.permute(decodeKey, charArray, seed);
            CharPermuter.stateA = 4;
            while (true) {
                int index = CharPermuter.stateA;
                if (index < decoded.length) {
                    int offset = index - 4;
                    CharPermuter.stateB = offset;
                    int current = CharPermuter.stateA;
                    // Each character from position 4 on is XORed with one of the first four
                    // characters, chosen by position mod 4, and with the low 16 bits of its offset
                    // times decodeKey. For example, position 6 uses decoded[2] and offset 2.
                    decoded[current] = (char) (decoded[current] ^ decoded[current % 4] ^ (((long) offset) * decodeKey));
                    CharPermuter.stateA++;
                } else {
                    // The first four characters only feed the mixing and are dropped, so an array
                    // of length n gives a string of n minus 4 characters.
                    return new String(decoded, 4, decoded.length - 4);
                }
            }
        }
    }

    public static PointFormatTypeProxy swigToEnum(int value) {
        int state = flowState;
        int next = state + 45;
        flowCounter = next % 128;
        int parity = next % 2;
        PointFormatTypeProxy[] pointFormatTypeProxyArr = swigValues;
        // Fast path: when value is a valid index and the constant there holds that same value, it
        // is returned without searching. For value 1 this gives
        // PointFormat_CartesianCoordinatesAndLuminance.
        if (value < pointFormatTypeProxyArr.length && value >= 0) {
            state += 71;
            flowCounter = state % 128;
            if (state % 2 != 0) {
                int unusedValue = pointFormatTypeProxyArr[value].swigValue;
                throw null;
            }
            PointFormatTypeProxy proxy = pointFormatTypeProxyArr[value];
            if (proxy.swigValue == value) {
                return proxy;
            }
        }
        // Linear fallback for values whose constant does not sit at the matching index, such as
        // those built with an explicit value.
        int index = 0;
        while (true) {
            PointFormatTypeProxy[] pointFormatTypeProxyArr2 = swigValues;
            if (index >= pointFormatTypeProxyArr2.length) {
                break;
            }
            int step = flowState + 115;
            int counter = step % 128;
            flowCounter = counter;
            int stepParity = step % 2;
            PointFormatTypeProxy proxy = pointFormatTypeProxyArr2[index];
            if (proxy.swigValue == value) {
                counter += 117;
                flowState = counter % 128;
                int counterParity = counter % 2;
                return proxy;
            }
            index++;
        }
        // Reached only when no constant has the value, for example -1 or 3. The message is built
        // by ClassNameAppender and MessageFormatter from decoded text, this class and the rejected
        // value.
        StringBuilder sb = new StringBuilder();
        ClassNameAppender.append(decode("", TextUtils.getOffsetAfter("", 0)), sb, PointFormatTypeProxy.class);
        String message = MessageFormatter.format(decode("", TextUtils.getCapsMode("", 0, 0)), sb, value);
        throw new IllegalArgumentException(message);
    }

    public final int swigValue() {
        int state = flowState;
        int next = state + 103;
        flowCounter = next % 128;
        int parity = next % 2;
        // This is the integer sent to native code in place of the constant.
        int value = this.swigValue;
        int check = state + 23;
        flowCounter = check % 128;
        if (check % 2 == 0) {
            return value;
        }
        throw null;
    }

    public final String toString() {
        int next = flowState + 29;
        int counter = flowCounter = next % 128;
        int parity = next % 2;
        // Returns the decoded name stored at construction.
        String str = this.swigName;
        int check = counter + 57;
        flowState = check % 128;
        int checkParity = check % 2;
        return str;
    }
}
