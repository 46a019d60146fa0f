/*
 * Models a closed set of four RTX data stream choices as singleton objects that pair a decoded
 * name with an integer code for native GNSS calls. The static block sets the key, decodes each
 * name through deduce, builds the constants in code order and stores them in swigValues, so
 * swigToEnum can map a native code back to its object. The static counters tick and index are
 * rewritten on each call, and their parity decides which branch runs.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.util.ClassNameAppender;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.CharPermuter;

public final class RTXDataStreamProxy {
    /**
     * Seed passed to CharPermuter.permute and multiplied into each masked char, so initKey has to
     * run before the first deduce call, as it does first in the static block.
     */
    private static long key;
    // Control-flow counters; their parity selects the branches taken below.
    private static int tick = 1;
    private final String swigName;
    private final int swigValue;
    private static int swigNext;
    /**
     * Lookup table ordered so that each entry's index equals its swigValue, which the direct
     * lookup in swigToEnum relies on.
     */
    private static RTXDataStreamProxy[] swigValues;
    public static final RTXDataStreamProxy RTXDataStream_RTXAUTO;
    public static final RTXDataStreamProxy RTXDataStream_RTXIP;
    public static final RTXDataStreamProxy RTXDataStream_RTXEU;
    private static int index;
    public static final RTXDataStreamProxy RTXDataStream_RTXNA;

    static {
        initKey();
        // The one-argument constructor hands out swigNext, which starts at 0, so the four
        // constants get codes 0, 1, 2 and 3 in the order built here.
        RTXDataStream_RTXAUTO = new RTXDataStreamProxy(deduce("", TextUtils.lastIndexOf("", '0', 0) + 1).intern());
        RTXDataStream_RTXIP = new RTXDataStreamProxy(deduce("", TextUtils.getCapsMode("", 0, 0)).intern());
        RTXDataStream_RTXEU = new RTXDataStreamProxy(deduce("", 48 - AndroidCharacter.getMirror('0')).intern());
        RTXDataStream_RTXNA = new RTXDataStreamProxy(deduce("", ViewConfiguration.getPressedStateDuration() >> 16).intern());
        swigValues = new RTXDataStreamProxy[]{RTXDataStream_RTXAUTO, RTXDataStream_RTXIP, RTXDataStream_RTXEU,
                RTXDataStream_RTXNA};
        swigNext = 0;
        // tick is 1 here, so next is 20, index becomes 20 and the even value skips the branch
        // below.
        int next = tick + 19;
        index = next % 128;
        if (next % 2 != 0) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Takes the current swigNext as its code and advances the counter, so constants built in
     * sequence get consecutive codes.
     */
    private RTXDataStreamProxy(String name) {
        swigName = name;
        int i = swigNext;
        swigNext = i + 1;
        swigValue = i;
    }

    /**
     * Uses an explicit code and moves swigNext past it, so a following one-argument constructor
     * continues at value + 1.
     */
    private RTXDataStreamProxy(String name, int value) {
        swigName = name;
        swigValue = value;
        swigNext = value + 1;
    }

    private RTXDataStreamProxy(String name, RTXDataStreamProxy value) {
        swigName = name;
        int i = value.swigValue;
        swigValue = i;
        swigNext = i + 1;
    }

    public static void initKey() {
        key = 6260173461365527176L;
    }

    // Decodes an encoded constant string.
    private static String deduce(String str, int n) {
        char[] chars = str != null ? str.toCharArray() : null;
        // CharPermuter.stateA and stateB are static fields used here as loop counter and offset,
        // so the whole pass holds CharPermuter.LOCK.
        synchronized (CharPermuter.LOCK) {
            char[] data = CharPermuter.permute(key, chars, n);
            CharPermuter.stateA = 4;
            // From position 4 on, each char is XORed with the mask char at position % 4 and with
            // (position - 4) times key cast to char. The first four chars are never changed and
            // are dropped from the result; for example, position 6 uses data[2] and offset 2.
            while (true) {
                int position = CharPermuter.stateA;
                if (position >= data.length) {
                    return new String(data, 4, data.length - 4);
                }
                position -= 4;
                CharPermuter.stateB = position;
                int current = CharPermuter.stateA;
                data[current] = (char) (data[current] ^ data[current % 4] ^ CharPermuter.stateB * key);
                CharPermuter.stateA++;
            }
        }
    }

    public static RTXDataStreamProxy swigToEnum(int swigValue) {
        // An in-range code whose slot holds that same code is returned directly, so 2 matches slot
        // 2. Any other code falls to the scan below, and a code that no constant carries ends in
        // IllegalArgumentException.
        int next = tick + 29;
        int current = next % 128;
        index = current;
        if (swigValue < swigValues.length && swigValue >= 0) {
            int step = current + 101;
            tick = step % 128;
            if (step % 2 == 0) {
                int value = swigValues[swigValue].swigValue;
                try {
                    int quotient = 53 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (value == swigValue) {
                    return swigValues[swigValue];
                }
            } else if (swigValues[swigValue].swigValue == swigValue) {
                return swigValues[swigValue];
            }
        }
        current += 75;
        tick = current % 128;
        int i = 0;
        while (true) {
            if (i >= swigValues.length) {
                // No constant has this code: the message joins a decoded prefix with the class
                // name and is then formatted with the rejected code.
                StringBuilder builder = new StringBuilder();
                ClassNameAppender.append(deduce("", KeyEvent.getMaxKeyCode() >> 16), builder, RTXDataStreamProxy.class);
                String message = MessageFormatter.format(deduce("", TextUtils.getCapsMode("", 0, 0)), builder, swigValue);
                throw new IllegalArgumentException(message);
            }
            int state = index;
            int step = state + 85;
            tick = step % 128;
            RTXDataStreamProxy proxy = swigValues[i];
            if (proxy.swigValue == swigValue) {
                state += 103;
                tick = state % 128;
                if (state % 2 != 0) {
                    return proxy;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            i++;
        }
    }

    public final int swigValue() {
        int current = index;
        int next = current + 93;
        tick = next % 128;
        int value = swigValue;
        if (next % 2 == 0) {
            try {
                int quotient = 85 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        current += 9;
        tick = current % 128;
        if (current % 2 != 0) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String toString() {
        int next = tick + 29;
        index = next % 128;
        if (next % 2 == 0) {
            return swigName;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
