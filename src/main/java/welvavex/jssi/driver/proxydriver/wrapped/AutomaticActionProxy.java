/*
 * Defines six automatic actions as an enumeration in the SWIG style: each constant carries a name
 * and an integer value, and swigToEnum maps an integer back to its constant. The static
 * initializer first calls initDecodeTables, then builds each constant with a name produced by
 * decodeString and numbered in sequence, and then records the constants in swigValues for lookup.
 * decodeString reads the mode flags, table and offset that initDecodeTables sets, and it counts
 * through shared fields of LocationState while holding that class's lock.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

import welvavex.jssi.util.ClassNameAppender;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.LocationState;

public final class AutomaticActionProxy {

    /**
     * These flags pick the decode mode: decodeString uses the byte source when decodeFromBytes is
     * set, otherwise the char source when decodeFromChars is set, and otherwise the int codes.
     */
    private static boolean decodeFromBytes;
    private static int decodeOffset;
    private static boolean decodeFromChars;
    private static int state;
    /**
     * Each source code, with the shift added or subtracted, indexes this table, and decodeOffset
     * is subtracted from the entry it finds.
     */
    private static char[] decodeTable;

    /**
     * The constants receive the values 0 to 5 in declaration order through the sequential
     * constructor, because swigNext still holds its default 0 while they are built.
     */
    public static final AutomaticActionProxy AA_ChangeFace;
    public static final AutomaticActionProxy AA_Measure;
    public static final AutomaticActionProxy AA_AimToTarget;
    public static final AutomaticActionProxy AA_CalibrateTilt;
    public static final AutomaticActionProxy AA_Initiate;
    public static final AutomaticActionProxy AA_ApplyResult;

    /**
     * Holds the constants in value order; swigToEnum indexes it directly and falls back to
     * scanning it.
     */
    private static AutomaticActionProxy[] swigValues;
    private static int swigNext;
    private static int nextState;

    static {
        nextState = 1;
        // This must run before any decodeString call, because decoding reads the flags, table and
        // offset it sets.
        initDecodeTables();
        // Each name is interned, so equal names share one String instance.
        AA_ChangeFace = new AutomaticActionProxy(decodeString("", null, null, KeyEvent.getDeadChar(0, 0) + 127).intern());
        AA_Measure = new AutomaticActionProxy(decodeString("", null, null, 126 - TextUtils.lastIndexOf("", '0', 0, 0)).intern());
        AA_AimToTarget = new AutomaticActionProxy(decodeString("", null, null, (android.os.Process.myPid() >> 22) + 127).intern());
        AA_CalibrateTilt = new AutomaticActionProxy(decodeString("", null, null, Gravity.getAbsoluteGravity(0, 0) + 127).intern());
        AA_Initiate = new AutomaticActionProxy(decodeString("", null, null, 126 - MotionEvent.axisFromString("")).intern());
        AA_ApplyResult = new AutomaticActionProxy(decodeString("", null, null, 127 - TextUtils.indexOf("", "")).intern());
        swigValues = new AutomaticActionProxy[]{AA_ChangeFace, AA_Measure, AA_AimToTarget, AA_CalibrateTilt,
                AA_Initiate, AA_ApplyResult};
        swigNext = 0;
        int step = state + 25;
        nextState = step % 128;
        int parity = step % 2;
    }

    private final String swigName;
    private final int swigValue;

    /**
     * Assigns the next sequential value and advances the counter, so the first constant gets 0 and
     * the second gets 1.
     */
    private AutomaticActionProxy(String name) {
        this.swigName = name;
        this.swigValue = swigNext++;
    }

    /**
     * Takes an explicit value and moves the counter past it, so a following sequential constant
     * continues from there; a value of 10 makes the next one 11.
     */
    private AutomaticActionProxy(String name, int swigValue) {
        this.swigName = name;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    /**
     * Copies another constant's value, making an alias of it, and moves the counter to one past
     * that value.
     */
    private AutomaticActionProxy(String name, AutomaticActionProxy obj) {
        this.swigName = name;
        this.swigValue = obj.swigValue;
        swigNext = this.swigValue + 1;
    }

    // Decodes a constant string from its byte, char or int encoding through the decode table.
    private static String decodeString(String byteSource, int[] codes, String charSource, int shift) {
        try {
            String result;
            int offset;
            byte[] bytes;
            if (byteSource != null) {
                bytes = byteSource.getBytes("ISO-8859-1");
            } else {
                bytes = null;
            }
            // The loop counters are the shared fields LocationState.value1 and value2, so the lock
            // keeps concurrent calls of this method from overwriting each other's positions.
            synchronized (LocationState.lock) {
                char[] table = decodeTable;
                offset = decodeOffset;
                if (decodeFromBytes) {
                    char[] decoded = new char[(LocationState.value1 = bytes.length)];
                    for (LocationState.value2 = 0; LocationState.value2 < LocationState.value1; LocationState.value2++) {
                        // Output position i takes the source element at length-1-i, so the source
                        // is reversed as it is translated; for a three-element source, position 0
                        // uses the last element and position 2 the first. Byte codes add the shift
                        // to form the table index, and the other two modes subtract it.
                        decoded[LocationState.value2] = (char) (table[((int) bytes[(LocationState.value1 - 1) - LocationState.value2]) + shift] - offset);
                    }
                    result = new String(decoded);
                } else {
                    if (decodeFromChars) {
                        char[] decoded = new char[(LocationState.value1 = charSource.length())];
                        for (LocationState.value2 = 0; LocationState.value2 < LocationState.value1; LocationState.value2++) {
                            decoded[LocationState.value2] = (char) (table[charSource.charAt((LocationState.value1 - 1) - LocationState.value2) - shift] - offset);
                        }
                        result = new String(decoded);
                    } else {
                        char[] decoded = new char[(LocationState.value1 = codes.length)];
                        for (LocationState.value2 = 0; LocationState.value2 < LocationState.value1; LocationState.value2++) {
                            decoded[LocationState.value2] = (char) (table[codes[(LocationState.value1 - 1) - LocationState.value2] - shift] - offset);
                        }
                        result = new String(decoded);
                    }
                }
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Finds the constant whose value equals swigValue: first by direct index, when the value lies
     * within the array and the constant there carries that same value, and otherwise by a linear
     * scan.
     */
    public static AutomaticActionProxy swigToEnum(int swigValue) {
        int current = state;
        int step = current + 71;
        nextState = step % 128;
        int parity = step % 2;
        // Fast path: the value usually equals its index.
        directLookup:
        {
            if (parity != 0) {
                if (swigValue >= swigValues.length) {
                    break directLookup;
                }
            } else {
                int length = swigValues.length;
                int unreachable = 94 / 0;
                if (swigValue >= length) {
                    break directLookup;
                }
            }
            // Negative values skip direct indexing and go on to the scan.
            if (swigValue >= 0) {
                current += 57;
                nextState = current % 128;
                if (current % 2 == 0) {
                    int value = swigValues[swigValue].swigValue;
                    int unreachable = 1 / 0;
                    if (value == swigValue) {
                        return swigValues[swigValue];
                    }
                } else if (swigValues[swigValue].swigValue == swigValue) {
                    return swigValues[swigValue];
                }
            }
        }
        // The scan compares stored values, so it still finds a constant whose value differs from
        // its index, as the explicit-value constructors can produce.
        int i = 0;
        while (i < swigValues.length) {
            AutomaticActionProxy proxy = swigValues[i];
            if (proxy.swigValue == swigValue) {
                return proxy;
            }
            i++;
            int loopStep = state + 75;
            nextState = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        // No constant matched, so the message is built from decoded text together with the class
        // name and the requested value.
        StringBuilder sb = new StringBuilder();
        ClassNameAppender.append(decodeString("", null, null, View.combineMeasuredStates(0, 0) + 127), sb, AutomaticActionProxy.class);
        String message = MessageFormatter.format(decodeString("", null, null, TextUtils.indexOf("", '0', 0, 0) + 128), sb, swigValue);
        throw new IllegalArgumentException(message);
    }

    /**
     * This method is public, so a later call sets the mode flags, table and offset again to these
     * same settings for every decode that follows.
     */
    public static void initDecodeTables() {
        decodeFromBytes = true;
        decodeTable = new char[]{};
        decodeOffset = 176;
        decodeFromChars = true;
    }

    /**
     * Returns the integer fixed at construction, which for the six constants is their position
     * from 0 to 5 and the value that swigToEnum maps back.
     */
    public final int swigValue() {
        int step = state + 7;
        int next = nextState = step % 128;
        int parity = step % 2;
        int value = this.swigValue;
        int nextStep = next + 83;
        state = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    @Override
    public final String toString() {
        int current = state;
        int step = current + 113;
        nextState = step % 128;
        int parity = step % 2;
        // The text comes from swigName, the interned name decoded for this constant in the static
        // initializer.
        String str = this.swigName;
        int nextStep = current + 123;
        nextState = nextStep % 128;
        if (nextStep % 2 != 0) {
            return str;
        }
        throw null;
    }

    /**
     * Works like the other wrappers' rethrow: checked exceptions, such as the encoding error
     * getBytes can raise, leave decodeString without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
