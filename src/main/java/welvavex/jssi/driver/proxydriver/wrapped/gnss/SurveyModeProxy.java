/*
 * A Java enum-style wrapper over four native integer constants. The static block builds one
 * instance for each constant, pairing a name produced by decode with a value read through a
 * WelvavexSsiGnssJNI getter, and stores them in swigValues for reverse lookup. swigToEnum maps an
 * int back to its instance, while swigValue() and toString() return what was captured at
 * construction. decode shares SharedCounter's lock and index with other code. The order inside the
 * static block matters: initKeys runs first, then the constants are built, then the lookup array
 * is filled.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.util.ClassNameAppender;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.SharedCounter;

public final class SurveyModeProxy {
    /**
     * counter and tempCounter are static and shared by every method below. Each write takes a
     * value modulo 128, so both stay within 0..127 once they have been updated.
     */
    private static int counter = 1;
    private static int tempCounter = 0;
    /**
     * decode copies from this array by offset and length, so initKeys must fill it before the
     * first decode call.
     */
    private static char[] keyChars;
    private static SurveyModeProxy[] swigValues;
    /**
     * The one-argument constructor uses this as its value. Every constructor moves it forward, and
     * the static block sets it back to 0 once the constants exist.
     */
    private static int swigNext;
    public static final SurveyModeProxy SurveyMode_Auto;
    public static final SurveyModeProxy SurveyMode_Manual;
    public static final SurveyModeProxy SurveyMode_NoSurvey;
    public static final SurveyModeProxy SurveyMode_Scheduled;
    private final String swigName;
    private final int swigValue;

    /**
     * Auto-numbering takes the current swigNext and bumps it, so back-to-back calls yield 0, 1, 2
     * unless a valued constructor ran in between.
     */
    private SurveyModeProxy(String swigName) {
        this.swigName = swigName;
        int i = swigNext;
        swigNext = i + 1;
        this.swigValue = i;
    }

    /**
     * The next auto-numbered instance continues after this explicit value: a value of 7 makes the
     * next automatic value 8.
     */
    private SurveyModeProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    /**
     * The instance takes another instance's value, and auto-numbering resumes right after it.
     */
    private SurveyModeProxy(String swigName, SurveyModeProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    public static void initKeys() {
        keyChars = new char[]{};
    }

    // params holds offset and length into keyChars, a subtracted shift and a rotation
    private static String decode(String str, boolean reverse, int[] params) {
        try {
            byte[] bytes = (byte[]) (str != null ? str.getBytes("ISO-8859-1") : str);
            String result;
            // Every loop here uses the static SharedCounter.count as its index. The whole body
            // holds SharedCounter.lock so that another caller cannot move that index in the middle
            // of a loop.
            synchronized (SharedCounter.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(keyChars, offset, chars, 0, length);
                // Each mixed char is twice the key char, plus 1 when the matching byte is 1, minus
                // the previous mixed char. For example, key chars 3 and 5 with bytes 1 and 0 give
                // 7, then 10 - 7 = 3. bytes must hold at least length entries.
                if (bytes != null) {
                    char[] mixed = new char[length];
                    SharedCounter.count = 0;
                    char previous = '\0';
                    while (true) {
                        int i = SharedCounter.count;
                        if (i >= length) {
                            break;
                        }
                        if (bytes[i] == 1) {
                            mixed[i] = (char) ((chars[i] << 1) + 1 - previous);
                        } else {
                            mixed[i] = (char) ((chars[i] << 1) - previous);
                        }
                        previous = mixed[i];
                        SharedCounter.count = i + 1;
                    }
                    chars = mixed;
                }
                // This rotates the chars left by rotation. With length 5 and rotation 2, split is
                // 3, so a,b,c,d,e becomes c,d,e,a,b. A rotation larger than length makes split
                // negative, and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    SharedCounter.count = 0;
                    while (true) {
                        int i = SharedCounter.count;
                        if (i >= length) {
                            break;
                        }
                        reversed[i] = chars[length - i - 1];
                        SharedCounter.count = i + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    SharedCounter.count = 0;
                    while (true) {
                        int i = SharedCounter.count;
                        if (i >= length) {
                            break;
                        }
                        // The compound subtraction narrows back to char, so results below zero
                        // wrap around within the char range.
                        chars[i] -= shift;
                        SharedCounter.count = i + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The fast path accepts the instance at index i when its value equals i. Otherwise every
     * instance is scanned for a matching value, and IllegalArgumentException is thrown if none
     * matches. If the natives return 0..3 in declaration order, swigToEnum(2) returns
     * SurveyMode_Manual from the fast path.
     */
    public static SurveyModeProxy swigToEnum(int i) {
        SurveyModeProxy[] values = swigValues;
        if (i < values.length && i >= 0) {
            SurveyModeProxy proxy = values[i];
            if (proxy.swigValue == i) {
                int next = counter + 85;
                tempCounter = next % 128;
                int parity = next % 2;
                return proxy;
            }
        }
        int index = 0;
        while (true) {
            SurveyModeProxy[] allValues = swigValues;
            if (index >= allValues.length) {
                // The message is built from the appended class name and then formatted with i, so
                // it identifies both the type and the rejected value.
                StringBuilder builder = new StringBuilder();
                ClassNameAppender.append(decode("", false, new int[]{}), builder, SurveyModeProxy.class);
                String message = MessageFormatter.format(decode("", false, new int[]{}), builder, i);
                throw new IllegalArgumentException(message);
            }
            int next = counter + 115;
            int nextMod = next % 128;
            tempCounter = nextMod;
            if (next % 2 == 0) {
                SurveyModeProxy proxy = allValues[index];
                if (proxy.swigValue != i) {
                    index++;
                    continue;
                }
                nextMod += 91;
                counter = nextMod % 128;
                int parity = nextMod % 2;
                return proxy;
            }
            int swigValue = allValues[index].swigValue;
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * This returns the native constant captured at construction; the counter updates do not change
     * the result.
     */
    public final int swigValue() {
        int i = tempCounter + 37;
        counter = i % 128;
        int i2 = i % 2;
        int i3 = this.swigValue;
        int i4 = counter + 61;
        tempCounter = i4 % 128;
        if (i4 % 2 != 0) {
            try {
                int i5 = 35 / 0;
                return i3;
            } catch (Throwable th) {
                throw th;
            }
        }
        return i3;
    }

    @Override
    public final String toString() {
        int i = tempCounter + 89;
        counter = i % 128;
        int i2 = i % 2;
        String str = this.swigName;
        int i3 = counter + 19;
        tempCounter = i3 % 128;
        if (i3 % 2 != 0) {
            try {
                int i4 = 5 / 0;
                return str;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // This must come first because every decode call below reads keyChars.
        initKeys();
        // Values come from the native getters, so they match the native side. The names are
        // interned, so equal strings share one instance.
        SurveyMode_NoSurvey = new SurveyModeProxy(decode("", false, new int[]{}).intern(), WelvavexSsiGnssJNI.SurveyMode_NoSurvey_get());
        SurveyMode_Auto = new SurveyModeProxy(decode("", false, new int[]{}).intern(), WelvavexSsiGnssJNI.SurveyMode_Auto_get());
        SurveyMode_Manual = new SurveyModeProxy(decode("", false, new int[]{}).intern(), WelvavexSsiGnssJNI.SurveyMode_Manual_get());
        SurveyMode_Scheduled = new SurveyModeProxy(decode("", false, new int[]{}).intern(), WelvavexSsiGnssJNI.SurveyMode_Scheduled_get());
        // This array order sets the position that the fast path in swigToEnum checks.
        swigValues = new SurveyModeProxy[]{SurveyMode_NoSurvey, SurveyMode_Auto, SurveyMode_Manual, SurveyMode_Scheduled};
        // The valued constructors left swigNext at the last value plus one; this overwrites it.
        swigNext = 0;
        int i = counter + 53;
        tempCounter = i % 128;
        int i2 = i % 2;
    }
}
