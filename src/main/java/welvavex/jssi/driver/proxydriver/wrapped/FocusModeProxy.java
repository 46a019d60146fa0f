/*
 * Defines four named focus modes as a type-safe enumeration, each pairing a name with an integer
 * code given out in order of creation. The static initializer first fills the character table by
 * calling initialize(), then builds each constant's name with decode and records the constants in
 * swigValues for lookup. swigToEnum turns a native integer code back into a constant, swigValue()
 * returns the code to pass into native calls, and toString() gives the name. Most methods also
 * rewrite the static counter and sequence fields modulo 128, and the parity of those fields
 * selects which branch runs.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.LocationState;

public final class FocusModeProxy {
    /**
     * Character table that decode indexes into; initialize() sets it, and it must be set before
     * any decode call.
     */
    private static char[] alphabet;
    private static int counter = 0;
    /**
     * Amount subtracted from each character looked up in the table to produce the output
     * character.
     */
    private static int offset;
    private static int sequence = 1;
    /**
     * Next code handed out by the one-argument constructor; it goes up by one per construction, so
     * the four constants get codes 0 to 3 in declaration order.
     */
    private static int swigNext = 0;
    /**
     * Lookup table for swigToEnum, ordered so that each constant's code equals its index.
     */
    private static FocusModeProxy[] swigValues;
    /**
     * Together with useChars, selects which decode input is read: the byte string when set, else
     * the char string, else the int array.
     */
    private static boolean useBytes;
    private static boolean useChars;
    public static final FocusModeProxy FM_Automatic;
    public static final FocusModeProxy FM_Detail;
    public static final FocusModeProxy FM_Manual;
    public static final FocusModeProxy FM_Overview;
    private final String swigName;
    private final int swigValue;

    static {
        // Runs first because decode reads alphabet and offset, which are not set until
        // initialize() runs.
        initialize();
        FM_Manual = new FocusModeProxy(decode("", null, null, 127 - (ViewConfiguration.getTouchSlop() >> 8)).intern());
        FM_Automatic = new FocusModeProxy(decode("", null, null, (ViewConfiguration.getEdgeSlop() >> 16) + 127).intern());
        FM_Overview = new FocusModeProxy(decode("", null, null, 127 - TextUtils.getTrimmedLength("")).intern());
        FM_Detail = new FocusModeProxy(decode("", null, null, 127 - Color.red(0)).intern());
        // Creation order matches array order, so FM_Manual sits at index 0 with code 0 and
        // FM_Detail at index 3 with code 3; swigToEnum relies on this for its direct lookup.
        swigValues = new FocusModeProxy[] {FM_Manual, FM_Automatic, FM_Overview, FM_Detail};
        swigNext = 0;
        int i = sequence + 103;
        counter = i % 128;
        int parity = i % 2;
    }

    /**
     * Takes the next sequential code; for example, the third constant built gets 2 and leaves
     * swigNext at 3.
     */
    private FocusModeProxy(String swigName) {
        this.swigName = swigName;
        int i = swigNext;
        this.swigValue = i;
        swigNext = i + 1;
    }

    /**
     * Uses an explicit code, and later auto-numbered constants continue from it: code 5 leaves
     * swigNext at 6.
     */
    private FocusModeProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    /**
     * Copies another constant's code, which makes this an alias of it; the next auto-numbered code
     * follows that value.
     */
    private FocusModeProxy(String swigName, FocusModeProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Sets the table, the offset of 170 and both flags; because useBytes is true, decode reads its
     * first argument.
     */
    public static void initialize() {
        useBytes = true;
        alphabet = new char[] {};
        offset = 170;
        useChars = true;
    }

    // Decodes a string by reading the input in reverse and looking each entry up in the character table.
    private static String decode(String source, int[] shifts, String intervals, int _range) {
        try {
            char[] ints;
            byte[] byt;
            char index;
            if (intervals != null) {
                ints = intervals.toCharArray();
            } else {
                ints = null;
            }
            if (source != null) {
                byt = source.getBytes("ISO-8859-1");
            } else {
                byt = null;
            }
            // The loop bounds and position are kept in shared static LocationState fields, so
            // concurrent decodes must hold this lock or they would overwrite each other's
            // counters.
            synchronized (LocationState.lock) {
                char[] chars = alphabet;
                int cut = offset;
                String decoded;
                if (useBytes) {
                    char[] out = new char[byt.length];
                    LocationState.value1 = out.length;
                    LocationState.value2 = 0;
                    while (LocationState.value2 < LocationState.value1) {
                        index = (char) chars[byt[(LocationState.value1 - 1) - LocationState.value2] + _range];
                        out[LocationState.value2] = (char) (index - cut);
                        LocationState.value2++;
                    }
                    decoded = new String(out);
                    return decoded;
                } else if (useChars) {
                    char[] out2 = new char[ints.length];
                    LocationState.value1 = out2.length;
                    LocationState.value2 = 0;
                    while (LocationState.value2 < LocationState.value1) {
                        index = (char) chars[ints[(LocationState.value1 - 1) - LocationState.value2] - _range];
                        out2[LocationState.value2] = (char) (index - cut);
                        LocationState.value2++;
                    }
                    decoded = new String(out2);
                    return decoded;
                } else {
                    char[] out3 = new char[shifts.length];
                    LocationState.value1 = out3.length;
                    LocationState.value2 = 0;
                    while (LocationState.value2 < LocationState.value1) {
                        index = (char) chars[shifts[(LocationState.value1 - 1) - LocationState.value2] - _range];
                        out3[LocationState.value2] = (char) (index - cut);
                        LocationState.value2++;
                    }
                    decoded = new String(out3);
                    return decoded;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Looks up the constant for a native code, first by indexing swigValues directly and, when
     * that fails, by scanning every constant for a matching code. When no constant matches, it
     * throws IllegalArgumentException with a message formatted from a decoded pattern, the class
     * and the requested code.
     */
    public static FocusModeProxy swigToEnum(int swigValue) {
        int i = sequence;
        int next = i + 37;
        counter = next % 128;
        if (next % 2 == 0) {
            FocusModeProxy[] values = swigValues;
            direct: {
                if (swigValue < values.length) {
                    i += 71;
                    counter = i % 128;
                    if (i % 2 != 0) {
                        int check;
                        int crash = 91 / 0;
                        check = swigValue >= 0 ? 10 : 67;
                        if (check != 10) {
                            break direct;
                        }
                    } else if (swigValue < 0) {
                        break direct;
                    }
                    FocusModeProxy swigValueTemp = values[swigValue];
                    // The direct hit is accepted only when the stored code really equals the
                    // index; any mismatch falls through to the linear scan.
                    if (swigValueTemp.swigValue == swigValue) {
                        return swigValueTemp;
                    }
                }
            }
            int i2 = 0;
            while (true) {
                FocusModeProxy[] fArr = swigValues;
                if (i2 >= fArr.length) {
                    // Every constant has been checked without a match, so the code is unknown to
                    // this type.
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(decode("", null, null, 127 - View.MeasureSpec.getSize(0)).intern());
                    stringBuilder.append(FocusModeProxy.class);
                    throw new IllegalArgumentException(MessageFormatter.format(decode("", null, null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127), stringBuilder, swigValue));
                }
                int step = counter + 37;
                sequence = step % 128;
                if (step % 2 != 0) {
                    FocusModeProxy candidate = fArr[i2];
                    if (candidate.swigValue == swigValue) {
                        return candidate;
                    }
                    i2++;
                    continue;
                }
                int i3 = fArr[i2].swigValue;
                throw null;
            }
        }
        int length = swigValues.length;
        throw null;
    }

    /**
     * Returns the integer code sent to native calls, for example 0 for FM_Manual; the counter
     * updates around it do not affect the result.
     */
    public final int swigValue() {
        int i = counter + 29;
        sequence = i % 128;
        i %= 2;
        int swigValueTemp = this.swigValue;
        i = counter + 121;
        sequence = i % 128;
        i %= 2;
        return swigValueTemp;
    }

    /**
     * Returns the name that decode produced when the constant was built.
     */
    @Override
    public final String toString() {
        int i = counter + 43;
        sequence = i % 128;
        if (!(i % 2 == 0)) {
            return this.swigName;
        }
        throw null;
    }
}
