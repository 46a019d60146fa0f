/*
 * A Java enum-style wrapper over native survey motion states. Five instances take their values
 * from WelvavexSsiGnssJNI getters. SurveyMotionState_Undefined is auto-numbered instead. Each name
 * comes from decode, a 16-round two-char block cipher keyed by four static chars that initSalts
 * sets. swigValues lists the instances for swigToEnum, and decode shares SharedCounter's lock and
 * index with other code. In the static block, initSalts must precede the constructors, and
 * swigNext is reset last.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.SharedCounter;

public final class SurveyMotionStateProxy {
    /**
     * key0 to key3 are the cipher keys mixed into every decode round. They must be set by
     * initSalts before any decode call.
     */
    private static char key1;
    private static char key3;
    private static char key0;
    /**
     * counter and tempCounter are static and shared by all methods here. Every assignment takes a
     * value modulo 128, which keeps them within 0..127.
     */
    private static int counter = 1;
    private static int tempCounter = 0;
    private static char key2;
    private static SurveyMotionStateProxy[] swigValues;
    /**
     * This is the value the one-argument constructor hands out next. Each constructor moves it
     * forward.
     */
    private static int swigNext;
    public static final SurveyMotionStateProxy SurveyMotionState_FastStatic;
    public static final SurveyMotionStateProxy SurveyMotionState_ForceRoving;
    public static final SurveyMotionStateProxy SurveyMotionState_Roving;
    public static final SurveyMotionStateProxy SurveyMotionState_StaticKBI;
    public static final SurveyMotionStateProxy SurveyMotionState_Undefined;
    public static final SurveyMotionStateProxy SurveyMotionState_Static;
    private final String swigName;
    private final int swigValue;

    /**
     * Auto-numbering takes swigNext as the value and then increments it.
     */
    private SurveyMotionStateProxy(String swigName) {
        this.swigName = swigName;
        int i = swigNext;
        swigNext = i + 1;
        this.swigValue = i;
    }

    /**
     * An explicit value also makes the next auto value value + 1.
     */
    private SurveyMotionStateProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    /**
     * The instance copies another instance's value and continues numbering after it.
     */
    private SurveyMotionStateProxy(String swigName, SurveyMotionStateProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    // Decrypts the input two chars at a time (16 rounds) and keeps the first length chars.
    private static String decode(String str, int length) {
        // Each pass reads two chars, so input must have even length. length must not exceed
        // input's length, or the final String constructor throws.
        char[] input = (char[]) (str != null ? str.toCharArray() : str);
        // SharedCounter.count is the static loop index shared with other code, so holding
        // SharedCounter.lock stops other users from moving it mid-decode.
        synchronized (SharedCounter.lock) {
            char[] output = new char[input.length];
            SharedCounter.count = 0;
            char[] block = new char[2];
            while (true) {
                int i2 = SharedCounter.count;
                if (i2 >= input.length) {
                    return new String(output, 0, length);
                }
                block[0] = input[i2];
                block[1] = input[i2 + 1];
                int sum = 58224;
                // sum starts at a fixed value and falls by a fixed step each round. Each round
                // first undoes the second char using the first, then undoes the first using the
                // new second. Swapping these two steps would change the output.
                for (int round = 0; round < 16; round++) {
                    char first = block[0];
                    char second = (char) (block[1] - ((first + sum) ^ ((first << 4) + key2) ^ ((first >>> 5) + key3)));
                    block[1] = second;
                    block[0] = (char) (first - (((second >>> 5) + key1) ^ ((second + sum) ^ ((second << 4) + key0))));
                    sum -= 40503;
                }
                int i5 = SharedCounter.count;
                // Output keeps the input positions. The returned String drops everything after
                // length chars, so trailing padding pairs are discarded.
                output[i5] = block[0];
                output[i5 + 1] = block[1];
                SharedCounter.count = i5 + 2;
            }
        }
    }

    public static void initSalts() {
        key3 = '\u1846';
        key0 = '\u34d5';
        key2 = '\u8457';
        key1 = '\u24c5';
    }

    /**
     * The fast path needs 0 <= i < length and the instance at index i to carry value i. Otherwise
     * the loop scans all instances for a matching value and throws IllegalArgumentException if
     * none has it.
     */
    public static SurveyMotionStateProxy swigToEnum(int i) {
        SurveyMotionStateProxy[] values = swigValues;
        if (i < values.length) {
            int next = tempCounter + 117;
            int nextMod = next % 128;
            counter = nextMod;
            if (next % 2 == 0) {
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            if (i >= 0) {
                SurveyMotionStateProxy proxy = values[i];
                if (proxy.swigValue == i) {
                    nextMod += 107;
                    tempCounter = nextMod % 128;
                    int parity = nextMod % 2;
                    return proxy;
                }
            }
        }
        int index = 0;
        while (true) {
            SurveyMotionStateProxy[] allValues = swigValues;
            if (index >= allValues.length) {
                // The message combines the class with the rejected value through MessageFormatter,
                // so the caller sees which type and which int failed.
                StringBuilder sb = new StringBuilder()
                        .append(decode("", Color.argb(0, 0, 0, 0) + 8).intern()).append(SurveyMotionStateProxy.class);
                throw new IllegalArgumentException(MessageFormatter.format(decode("",
                        12 - (ViewConfiguration.getLongPressTimeout() >> 16)), sb, i));
            }
            int next = counter + 5;
            tempCounter = next % 128;
            if (next % 2 != 0) {
                // The scan compares each instance's stored value with i and advances index until
                // it finds a match or reaches the end of the array.
                int swigValue = allValues[index].swigValue;
                try {
                    int zero = 13 / 0;
                } catch (Throwable th) {
                    throw th;
                }
                if (swigValue == i) {
                    return allValues[index];
                }
            } else if (allValues[index].swigValue == i) {
                return allValues[index];
            }
            index++;
        }
    }

    /**
     * This returns the value captured at construction; the counter updates around it do not affect
     * the result.
     */
    public final int swigValue() {
        int current = counter;
        int i = current + 93;
        tempCounter = i % 128;
        int i2 = i % 2;
        int i3 = this.swigValue;
        int i4 = current + 97;
        tempCounter = i4 % 128;
        if (i4 % 2 != 0) {
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return i3;
        }
    }

    @Override
    public final String toString() {
        int current = counter;
        int i = current + 121;
        tempCounter = i % 128;
        String str = this.swigName;
        if (i % 2 != 0) {
            try {
                int i1 = 42 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        current += 97;
        tempCounter = current % 128;
        int i3 = current % 2;
        return str;
    }

    static {
        // The keys must be set before the first decode below.
        initSalts();
        // Each name is decoded and interned, and its value comes from the native getter, so the
        // Java and native sides agree.
        SurveyMotionState_Roving = new SurveyMotionStateProxy(decode("", 24 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), WelvavexSsiGnssJNI.SurveyMotionState_Roving_get());
        SurveyMotionState_Static = new SurveyMotionStateProxy(decode("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 24).intern(), WelvavexSsiGnssJNI.SurveyMotionState_Static_get());
        SurveyMotionState_ForceRoving = new SurveyMotionStateProxy(decode("", View.resolveSizeAndState(0, 0, 0) + 29).intern(), WelvavexSsiGnssJNI.SurveyMotionState_ForceRoving_get());
        SurveyMotionState_FastStatic = new SurveyMotionStateProxy(decode("", (KeyEvent.getMaxKeyCode() >> 16) + 28).intern(), WelvavexSsiGnssJNI.SurveyMotionState_FastStatic_get());
        SurveyMotionState_StaticKBI = new SurveyMotionStateProxy(decode("", 27 - Drawable.resolveOpacity(0, 0)).intern(), WelvavexSsiGnssJNI.SurveyMotionState_StaticKBI_get());
        // There is no native getter for this one. Auto-numbering gives it the StaticKBI value plus
        // 1: 5 when StaticKBI is 4.
        SurveyMotionState_Undefined = new SurveyMotionStateProxy(decode("", 26 - TextUtils.lastIndexOf("", '0', 0)).intern());
        swigValues = new SurveyMotionStateProxy[]{SurveyMotionState_Roving, SurveyMotionState_Static, SurveyMotionState_ForceRoving, SurveyMotionState_FastStatic, SurveyMotionState_StaticKBI, SurveyMotionState_Undefined};
        // After all instances exist, this overwrites the swigNext value left by the last
        // constructor.
        swigNext = 0;
        tempCounter = (counter + 91) % 128;
        int i = tempCounter % 2;
    }
}
