/*
 * Represents a fixed set of five button constants as a type-safe enumeration whose integer codes
 * are shared with native code. The static initializer sets the key characters through initKeys
 * before building the constants, because decodeString reads those keys to produce each name. Each
 * constant takes the next code from swigNext, so codes follow declaration order from 0 to 4, after
 * which swigNext is set back to 0. swigValues holds the constants in code order so swigToEnum can
 * map a code back to its constant, while swigValue and toString return the code and the name.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.SharedCounter;

public final class ButtonTypeProxy {

    /**
     * Running value kept modulo 128 together with opIndex; several methods recompute each one from
     * the other.
     */
    private static int counter;
    /**
     * Key characters mixed into every decode round; initKeys must set them before decodeString is
     * first called.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    public static final ButtonTypeProxy BT_Twist;
    public static final ButtonTypeProxy BT_Up;
    public static final ButtonTypeProxy BT_Down;
    public static final ButtonTypeProxy BT_Enter;
    public static final ButtonTypeProxy BT_Side;

    /**
     * Constants indexed by code; swigToEnum's direct lookup relies on position i holding the
     * constant whose code is i.
     */
    private static ButtonTypeProxy[] swigValues;
    /**
     * Next code handed out by the one-argument constructor; the two-argument constructors move it
     * to one past the code they assign.
     */
    private static int swigNext;
    private static int opIndex;
    private final String swigName;
    private final int swigValue;

    static {
        opIndex = 1;
        // Must run before the first decodeString call below, which reads the keys this sets.
        initKeys();
        // Each constant takes the next sequential code, so BT_Twist gets 0, BT_Up 1 and so on up
        // to BT_Side with 4.
        BT_Twist = new ButtonTypeProxy(decodeString("",
                8 - (android.os.Process.myPid() >> 22)).intern());
        BT_Up = new ButtonTypeProxy(decodeString("",
                (android.os.Process.myPid() >> 22) + 5).intern());
        BT_Down = new ButtonTypeProxy(decodeString("",
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7).intern());
        BT_Enter = new ButtonTypeProxy(decodeString("",
                View.combineMeasuredStates(0, 0) + 8).intern());
        BT_Side = new ButtonTypeProxy(decodeString("",
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7).intern());
        // Array order matches code order, so swigValues[code] is the constant with that code.
        swigValues = new ButtonTypeProxy[]{BT_Twist, BT_Up, BT_Down, BT_Enter, BT_Side};
        swigNext = 0;
        int next = counter + 63;
        opIndex = next % 128;
        int parity = next % 2;
    }

    public static void initKeys() {
        keyA = '\uc2da';
        keyD = '\ua303';
        keyC = '\u83d6';
        keyB = '\u4e34';
    }

    // Decodes the string two characters at a time, 16 rounds per block.
    private static String decodeString(String encoded, int length) {
        // The input is read in pairs, so its length must be even; an odd length makes the read of
        // the second character of the last pair run past the end of the array.
        char[] arr = encoded != null ? encoded.toCharArray() : null;
        // The position lives in a static field of SharedCounter, so the whole decode holds that
        // class's lock to keep concurrent decodes from sharing one position.
        synchronized (SharedCounter.lock) {
            char[] decoded = new char[arr.length];
            SharedCounter.count = 0;
            char[] block = new char[2];
            while (SharedCounter.count < arr.length) {
                int position = SharedCounter.count;
                block[0] = arr[position];
                block[1] = arr[position + 1];
                int key = 58224;
                for (int i = 0; i < 16; i++) {
                    // Each round lowers block[1] by a mix of shifts, additions and XORs of
                    // block[0] with keyC, keyA and the round key, then lowers block[0] the same
                    // way from the new block[1] with keyD and keyB; char arithmetic wraps modulo
                    // 65536.
                    block[1] -= (((block[0] << 4) + keyC) ^ (block[0] + key)) ^ ((block[0] >>> 5) + keyA);
                    block[0] -= (((block[1] << 4) + keyD) ^ (block[1] + key)) ^ ((block[1] >>> 5) + keyB);
                    // Round key goes 58224, then 58224 - 40503 = 17721, and keeps falling by 40503
                    // for all 16 rounds of each pair.
                    key -= 40503;
                }
                int out = SharedCounter.count;
                decoded[out] = block[0];
                decoded[out + 1] = block[1];
                SharedCounter.count = out + 2;
            }

            // Only the first length characters are returned; a length above the input length
            // throws StringIndexOutOfBoundsException.
            return new String(decoded, 0, length);
        }
    }

    /**
     * Takes the next sequential code from swigNext and advances it.
     */
    private ButtonTypeProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    /**
     * Uses an explicit code and makes the next sequential code follow it; a code of 7 sets
     * swigNext to 8.
     */
    private ButtonTypeProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    /**
     * Copies another constant's code, giving an alias under a different name.
     */
    private ButtonTypeProxy(String swigName, ButtonTypeProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    /**
     * Tries a direct index first: when 0 <= swigValue < swigValues.length and the constant there
     * carries that code, it is returned without a scan.
     */
    public static ButtonTypeProxy swigToEnum(int swigValue) {
        if (swigValue < swigValues.length && swigValue >= 0) {
            int next = counter + 41;
            opIndex = next % 128;
            int parity = next % 2;
            ButtonTypeProxy candidate = swigValues[swigValue];
            if (candidate.swigValue == swigValue) {
                return candidate;
            }
        }

        // Falls back to a scan over all constants; when none carries the code, an
        // IllegalArgumentException is thrown whose message is formatted from a decoded template,
        // the class and the requested code.
        int i = 0;
        while (true) {
            if (i >= swigValues.length) {
                StringBuilder builder = new StringBuilder()
                        .append(decodeString("", 8 - TextUtils.getCapsMode("", 0, 0)).intern())
                        .append(ButtonTypeProxy.class);
                String message = MessageFormatter.format(decodeString("", Color.blue(0) + 12), builder, swigValue);
                throw new IllegalArgumentException(message);
            }
            int next = opIndex + 105;
            counter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            if (swigValues[i].swigValue == swigValue) {
                return swigValues[i];
            }
            i++;
        }
    }

    /**
     * Returns the integer code passed across to native code, for example by ButtonTypeVector.add.
     */
    public final int swigValue() {
        int current = opIndex;
        int next = current + 21;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        int value = swigValue;
        next = current + 41;
        counter = next % 128;
        int parity = next % 2;
        return value;
    }

    @Override
    public final String toString() {
        int next = opIndex + 91;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return swigName;
    }
}
