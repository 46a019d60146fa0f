/*
 * A two-constant enumeration in the C-style pattern, where each constant pairs a name with an
 * integer value. The static block sets the key first, then builds ET_Automatic and ET_Manual with
 * names from decodeText, then stores them in swigValues. swigToEnum turns an integer back into a
 * constant: it first tries the value as an array index, then scans every constant, and otherwise
 * throws IllegalArgumentException. decodeText keeps its loop state in the shared LocationState
 * fields, so it runs under LocationState.lock.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.LocationState;

public final class ExposureTypeProxy {
    /**
     * Read and rewritten by the parity checks alongside branchState; swigValue and toString both
     * store into it.
     */
    private static int tick;
    /**
     * Set by initKey and XORed into every decoded character, so initKey has to run before any
     * decodeText call.
     */
    private static long key;
    public static final ExposureTypeProxy ET_Automatic;
    public static final ExposureTypeProxy ET_Manual;
    /**
     * Holds the constants in value order, which lets swigToEnum's first path use a value directly
     * as an index.
     */
    private static ExposureTypeProxy[] swigValues;
    /**
     * Holds the value the one-argument constructor hands out next; the explicit-value constructors
     * move it to value + 1.
     */
    private static int swigNext;
    // Counter used only by the opaque branch checks.
    private static int branchState;
    private final String swigName;
    private final int swigValue;

    static {
        branchState = 1;
        // Runs before the two decodeText calls because they read key.
        initKey();
        // swigNext is still 0 here, so ET_Automatic gets value 0 and ET_Manual gets 1 through the
        // post-increment in the one-argument constructor.
        ET_Automatic = new ExposureTypeProxy(decodeText("", 4673 - (ViewConfiguration.getScrollBarSize() >> 8)).intern());
        ET_Manual = new ExposureTypeProxy(decodeText("", 11903 + (TextUtils.getOffsetBefore("", 0))).intern());
        swigValues = new ExposureTypeProxy[]{ET_Automatic, ET_Manual};
        swigNext = 0;
        // tick is still 0 at this point, so next is 77, which is odd, and the division branch is
        // skipped.
        int next = tick + 77;
        branchState = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 92 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private ExposureTypeProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    /**
     * Later one-argument constructions continue from this value; for example, value 5 makes the
     * next one 6.
     */
    private ExposureTypeProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    /**
     * Reuses another constant's value, so two constants can share one number; numbering then
     * continues after that shared value.
     */
    private ExposureTypeProxy(String swigName, ExposureTypeProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    public static void initKey() {
        key = -3398275751206350723L;
    }

    /**
     * For example, 1 passes both bounds checks, values[1] is ET_Manual with value 1, and it is
     * returned without a scan.
     */
    public static ExposureTypeProxy swigToEnum(int swigValue) {
        ExposureTypeProxy[] values = swigValues;
        if (swigValue < values.length) {
            int current = tick;
            int next = current + 9;
            branchState = next % 128;
            int parity = next % 2;
            // Rejects negative values before they are used as an index; those fall through to the
            // scan.
            if ((swigValue >= 0 ? 1 : 0) == 1) {
                int check = current + 37;
                branchState = check % 128;
                int checkParity = check % 2;
                ExposureTypeProxy proxy = values[swigValue];
                if ((proxy.swigValue == swigValue ? 0 : 1) == 0) {
                    current += 7;
                    branchState = current % 128;
                    int resultParity = current % 2;
                    return proxy;
                }
            }
        }
        // Finds constants whose value differs from their array position.
        int index = 0;
        while (true) {
            ExposureTypeProxy[] allValues = swigValues;
            if ((index < allValues.length ? 1 : 0) == 0) {
                break;
            }
            ExposureTypeProxy proxy = allValues[index];
            if ((proxy.swigValue == swigValue ? 1 : 0) != 0) {
                return proxy;
            }
            index++;
        }
        // Builds the error text from a decoded string plus the class, and MessageFormatter then
        // formats it together with the rejected value.
        StringBuilder builder = new StringBuilder()
                .append(decodeText("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 29581).intern())
                .append(ExposureTypeProxy.class);
        String message = MessageFormatter.format(decodeText("", 12037 + (Gravity.getAbsoluteGravity(0, 0))), builder, swigValue);
        throw new IllegalArgumentException(message);
    }

    // Decodes a string by XOR with a position-dependent step and the key.
    private static String decodeText(String str, int step) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (LocationState.lock) {
            LocationState.value1 = step;
            char[] decoded = new char[charArray.length];
            LocationState.value2 = 0;
            while (true) {
                int position = LocationState.value2;
                if (position >= charArray.length) {
                    return new String(decoded);
                }
                // Multiplication binds tighter than XOR. Because key is a long, the expression is
                // long, and the cast to char keeps only its low 16 bits.
                decoded[position] = (char) (int) (charArray[position] ^ LocationState.value1 * position ^ key);
                LocationState.value2++;
            }
        }
    }

    /**
     * Returns the stored number after updating branchState and tick; if the derived check value is
     * odd, it throws instead.
     */
    public final int swigValue() {
        int next = tick + 81;
        int state = branchState = next % 128;
        int parity = next % 2;
        int value = this.swigValue;
        int check = state + 37;
        tick = check % 128;
        if ((check % 2 != 0 ? 1 : 0) == 0) {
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
        // Returns swigName when check is odd and throws when it is even, updating tick and
        // branchState along the way.
        int next = branchState + 121;
        int state = tick = next % 128;
        int parity = next % 2;
        String name = this.swigName;
        int check = state + 7;
        branchState = check % 128;
        if ((check % 2 == 0 ? 1 : 0) != 1) {
            return name;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
