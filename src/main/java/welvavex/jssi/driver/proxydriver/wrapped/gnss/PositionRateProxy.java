/*
 * Defines five position-rate constants as a class-based enumeration whose values are exchanged
 * with native code. The static block fills the lookup tables first, and each constant's name then
 * comes from decodeString. PositionRate_OneHz takes its value from
 * WelvavexSsiGnssJNI.PositionRate_OneHz_get(), and the following constants number themselves
 * upward from it, so if that call returns v the five values are v to v+4. swigToEnum maps an
 * integer back to a constant. decodeString locks LocationState.lock because it uses
 * LocationState's shared static counters.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.util.ClassNameAppender;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.LocationState;

public final class PositionRateProxy {
    /**
     * Lookup table indexed by each input unit offset by key1; the looked-up char minus shift
     * becomes one output char.
     */
    private static char[] alphabet;
    /**
     * Chooses between the char input and the int input, and only matters when useBytes is false.
     */
    private static boolean reversedInput;
    private static boolean useBytes;
    private static int shift;

    static {
        // Must run before the constants below, since their names are built with these tables.
        initTables();
    }

    private final int swigValue;
    private final String swigName;
    /**
     * The two-argument constructor fixes this value and sets swigNext to value+1, so the
     * one-argument constructors below continue from there.
     */
    public static final PositionRateProxy PositionRate_OneHz = new PositionRateProxy(decodeString("", null, null, 127 - View.resolveSize(0, 0)).intern(), WelvavexSsiGnssJNI.PositionRate_OneHz_get());
    public static final PositionRateProxy PositionRate_FiveHz = new PositionRateProxy(decodeString("", null, null, TextUtils.indexOf("", "", 0, 0) + 127).intern());
    public static final PositionRateProxy PositionRate_TenHz = new PositionRateProxy(decodeString("", null, null, 127 - TextUtils.getTrimmedLength("")).intern());
    public static final PositionRateProxy PositionRate_TwentyHz = new PositionRateProxy(decodeString("", null, null, 126 - TextUtils.lastIndexOf("", '0', 0, 0)).intern());
    public static final PositionRateProxy PositionRate_FiftyHz = new PositionRateProxy(decodeString("", null, null, TextUtils.indexOf("", '0', 0, 0) + 128).intern());
    /**
     * Position equals value only when OneHz's value is 0; otherwise swigToEnum falls back to
     * scanning.
     */
    private static PositionRateProxy[] swigValues = { PositionRate_OneHz, PositionRate_FiveHz, PositionRate_TenHz, PositionRate_TwentyHz, PositionRate_FiftyHz };
    private static int swigNext = 0;

    private PositionRateProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    private PositionRateProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue+1;
    }

    private PositionRateProxy(String swigName, PositionRateProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue+1;
    }

    // Decodes an obfuscated string constant by looking its characters up, in reverse order, in the alphabet table.
    private static String decodeString(String originalString, int[] originalInts, String originalChars, int key1){
        // Any failure here, such as an encoding error, a null input for the selected branch or an
        // index outside alphabet, is rethrown unchanged through sneakyThrow.
        try {
            char[] originalCharArray = originalChars != null ? originalChars.toCharArray() : null;
            // ISO-8859-1 maps each char to one byte. Java bytes are signed, so chars above 0x7F
            // give negative values before key1 is added.
            byte[] encodedBytes = originalString != null ? originalString.getBytes("ISO-8859-1") : null;

            synchronized (LocationState.lock){
                char[] alphabet = PositionRateProxy.alphabet;
                int shift = PositionRateProxy.shift;
                // initTables sets useBytes to true, so this branch is the one taken. In it key1 is
                // added to each unit, whereas the other two branches subtract it.
                if(PositionRateProxy.useBytes) {
                    LocationState.value1 = encodedBytes.length;
                    char[] articleCharArray = new char[LocationState.value1];
                    for (LocationState.value2 = 0; LocationState.value2 < LocationState.value1; LocationState.value2++) {
                        // Input is read back to front: for three bytes b0 b1 b2, output char 0
                        // comes from b2 and output char 2 from b0.
                        articleCharArray[LocationState.value2] = (char) (alphabet[encodedBytes[LocationState.value1 - 1 - LocationState.value2] + key1] - shift);
                    }
                    return new String(articleCharArray);
                } else {
                    if(PositionRateProxy.reversedInput){
                        LocationState.value1 = originalCharArray.length;
                        char[] articleCharArray = new char[LocationState.value1];
                        for (LocationState.value2 = 0; LocationState.value2 < LocationState.value1; LocationState.value2++) {
                            articleCharArray[LocationState.value2] = (char) (alphabet[originalCharArray[LocationState.value1 - 1 - LocationState.value2] - key1] - shift);
                        }
                        return new String(articleCharArray);
                    } else {
                        LocationState.value1 = originalInts.length;
                        char[] articleCharArray = new char[LocationState.value1];
                        for (LocationState.value2 = 0; LocationState.value2 < LocationState.value1; LocationState.value2++) {
                            articleCharArray[LocationState.value2] = (char) (alphabet[originalInts[LocationState.value1 - 1 - LocationState.value2] - key1] - shift);
                        }
                        return new String(articleCharArray);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assigns fixed values each time, so calling it again restores these settings.
     */
    public static void initTables() {
        PositionRateProxy.useBytes = true;
        PositionRateProxy.alphabet = new char[]{};
        PositionRateProxy.shift = 189;
        PositionRateProxy.reversedInput = true;
    }

    public final int swigValue() {
        return swigValue;
    }

    @Override
    public final String toString() {
        return swigName;
    }

    public static PositionRateProxy swigToEnum(int swigValue) {
        // Example: if OneHz has value 1, the values are 1 to 5. swigToEnum(1) fails the index
        // check because swigValues[1] holds 2, and the scan then returns OneHz at index 0. A value
        // of 6 matches nothing and throws.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (int i = 0; i < swigValues.length; i++)
            if (swigValues[i].swigValue == swigValue)
                return swigValues[i];
        StringBuilder builder = new StringBuilder();
        float minVolume = AudioTrack.getMinVolume();
        // The prefix text from decodeString, the builder and the class are handed to
        // ClassNameAppender; the builder then goes into the message formatted with the rejected
        // value.
        ClassNameAppender.append(decodeString("", null, null, 127 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1))), builder, PositionRateProxy.class);
        throw new IllegalArgumentException(MessageFormatter.format(decodeString("", null, null, 126 - TextUtils.lastIndexOf("", '0', 0)), builder, swigValue));
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
