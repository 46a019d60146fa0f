/*
 * Defines a fixed set of named, numbered constants for correction data source kinds, in the style
 * of a SWIG typesafe enum, with each name decoded from static tables when the class loads. The
 * static initializer fills the tables through initTables, builds each constant from transform or
 * buildString, and stores all of them in the values array in declaration order. swigToEnum maps an
 * integer back to its constant, while swigValue and toString return the stored number and name.
 * Both decoders lock a shared object, because they keep their loop state in shared static holders.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.util.ClassNameAppender;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.SharedValues;
import welvavex.jssi.internal.HiddenStringCipher;
import welvavex.jssi.internal.SharedCounter;

public final class CorrectionDataSourceTypeProxy {

    private final String name;
    private final int	 value;
    /**
     * Lookup table that only the static initializer fills. Its slot order matches the values
     * handed out, which is what the fast path in swigToEnum checks.
     */
    private static CorrectionDataSourceTypeProxy[] values;
    /**
     * Next number for a constant built without an explicit value. It starts at the default of 0
     * and is reset to 0 once every constant exists.
     */
    private static int	 nextValue;

    /**
     * Takes the next free number and then increments it, so constants built back to back get
     * consecutive values, e.g. 0, 1, 2.
     */
    private CorrectionDataSourceTypeProxy(final String name) {
        this.name = name;
        this.value = CorrectionDataSourceTypeProxy.nextValue++;
    }

    /**
     * Uses an explicit value and moves nextValue past it, so a following implicit constant
     * continues at value + 1; for example, 10 makes the next one 11.
     */
    private CorrectionDataSourceTypeProxy (final String name, final int value) {
        this.name  = name;
        this.value = value;
        CorrectionDataSourceTypeProxy.nextValue = value + 1;
    }
    /**
     * Shares the number of an existing constant, and numbering resumes just after it.
     */
    private CorrectionDataSourceTypeProxy(final String name, final CorrectionDataSourceTypeProxy origin) {
        this.name = name;
        this.value = origin.value;
        CorrectionDataSourceTypeProxy.nextValue = this.value + 1;
    }

    /**
     * Must run before transform or buildString reads chars or ints, and the static initializer
     * calls it first for that reason.
     */
    public static void initTables()
    {
        CorrectionDataSourceTypeProxy.chars = new char[] {
        };

        CorrectionDataSourceTypeProxy.ints = new int[] {
        };

    } // end method initTables

    /**
     * chars is read by transform; ints is read only through a clone in buildString.
     */
    private static char[] chars;
    private static int[]  ints;

    /**
     * Decodes a string from a slice of the character table.
     */
    static private String transform(String arraySelector, boolean reverse, int[] newArray)
    {
        // When arraySelector is non-null, its ISO-8859-1 bytes serve as a per-character flag in
        // the chaining step. A null selector skips that step entirely.
        byte[] byteArray = null;
        if(arraySelector != null)
        {
            try
            {
                byteArray = arraySelector.getBytes("ISO-8859-1");
            }
            catch (UnsupportedEncodingException e)
            {
                // Every JVM must support ISO-8859-1, so this branch is not expected to run.
                // sneakyThrow rethrows the checked exception without a throws clause.
                throw sneakyThrow(e);
            }
        }

        // The loop counters live in the static SharedCounter.count, so the whole decode holds
        // SharedCounter.lock to keep other users of that counter from interleaving.
        synchronized(SharedCounter.lock)
        {
            // The parameter array has four entries: offset into chars, length, amount subtracted
            // from each char, and rotation point.
            int positionParameter	= newArray[0];
            int loBitMask			= newArray[1];
            int shiftCount			= newArray[2];
            int startPosition		= newArray[3];

            char[] result = new char[loBitMask];
            // Copies chars[offset, offset + length) and throws if that range exceeds the table.
            System.arraycopy(CorrectionDataSourceTypeProxy.chars, positionParameter, result, 0, loBitMask);
            if(byteArray != null)
            {
                int  j;
                char k;

                char[] temp = new char[loBitMask];

                j = SharedCounter.count = 0;
                k = 0;
                while (j < loBitMask)
                {
                    if( byteArray[j] == 1)
                    {
                        // Each output char is the doubled input char, plus the flag bit, minus the
                        // previous output char. For example, input 5, flag 1 and previous 3 give
                        // 10 + 1 - 3 = 8, which becomes k for the next position. The byte array
                        // must be at least length long.
                        temp[j] = (char) (((int) result[j] << 1) + 1 - k);
                    }
                    else
                    {
                        temp[j] = (char) (((int) result[j] << 1) - k);
                    }
                    k = temp[j];
                    j = SharedCounter.count = SharedCounter.count + 1;
                }
                result = temp;
            }
            // Rotates left by startPosition: with startPosition 2, "abcde" becomes "cdeab", since
            // the first two chars move to the end.
            if(startPosition > 0)
            {
                final char[] temp = new char[loBitMask];
                System.arraycopy(result, 0, temp, 0, loBitMask);

                System.arraycopy(temp, 0, result, loBitMask - startPosition, startPosition);
                System.arraycopy(temp, startPosition, result, 0, loBitMask - startPosition);
            }

            // Reverses the buffer by copying it back to front into a fresh array.
            if(reverse)
            {
                int counter;

                final char[] temp = new char[loBitMask];

                counter = SharedCounter.count = 0;
                while (counter < loBitMask)
                {
                    temp[counter] = result[loBitMask - counter - 1];
                    counter = SharedCounter.count = SharedCounter.count + 1;
                }
                result = temp;
            }

            // Subtracts newArray[2] from every char. Compound assignment narrows the result to
            // char, so values wrap within 16 bits.
            if(shiftCount > 0)
            {
                SharedCounter.count = 0;
                while (SharedCounter.count < loBitMask)
                {
                    result[SharedCounter.count] -= (char) newArray[2];
                    SharedCounter.count = SharedCounter.count + 1;
                }
            }
            return new String (result);
        }
    }

    /**
     * Shared static counters kept in 0..127. The static initializer, swigToEnum, swigValue and
     * toString each advance them, and swigToEnum branches on their parity.
     */
    private static int squareThis = 1;
    private static int hiddenLine = 0;

    public static  CorrectionDataSourceTypeProxy swigToEnum(final int enumValue) {
        int step = hiddenLine + 95;
        int rest = step % 128;
        squareThis = rest;
        if (step % 2 != 0) {
            // Fast path: when enumValue is a valid index and the constant in that slot carries
            // that value, the lookup needs no scan.
            if (enumValue < CorrectionDataSourceTypeProxy.values.length && enumValue >= 0) {
                rest += 73;
                hiddenLine = rest % 128;
                if (rest % 2 != 0) {
                    throw null;
                }
                if (CorrectionDataSourceTypeProxy.values[enumValue].value == enumValue) {
                    return CorrectionDataSourceTypeProxy.values[enumValue];
                }
            }
            // Falls back to a linear scan over every constant, which is needed whenever a slot's
            // value differs from its index.
            int i = 0;
            while (true) {
                // No constant matched, so it throws IllegalArgumentException with a message built
                // from the class name and the requested value.
                if (i >= CorrectionDataSourceTypeProxy.values.length) {
                    StringBuilder builder = new StringBuilder();
                    ClassNameAppender.append(transform("", false, new int[0]), builder, CorrectionDataSourceTypeProxy.class);
                    throw new IllegalArgumentException(MessageFormatter.format(buildString(new int[0], 12 - (ViewConfiguration.getTapTimeout() >> 16)), builder, enumValue));
                }
                int previous = squareThis;
                int next = previous + 119;
                hiddenLine = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                // Returns the first constant whose value matches, so if two constants shared a
                // number, the earlier one would win.
                if (CorrectionDataSourceTypeProxy.values[i].value == enumValue) {
                    hiddenLine = (previous + 93) % 128;
                    return CorrectionDataSourceTypeProxy.values[i];
                }
                i++;
            }
        }
        throw null;
    }

    /**
     * Returns the number fixed at construction. The counter updates before it do not change the
     * result.
     */
    public final int swigValue() {
        squareThis = (hiddenLine + 29) % 128;
        hiddenLine = (squareThis + 35) % 128;
        return value;

    } // end method swigValue

    /**
     * Declared in the same order as the values array. Each constant goes through the one-argument
     * constructor starting from nextValue 0, so the constants get 0 through 14 and every value
     * equals its array index.
     */
    public static final CorrectionDataSourceTypeProxy CorrectionDataSourceType_NTRIP;
    public static final CorrectionDataSourceTypeProxy CorrectionDataSourceType_GSMInternal;
    public static final CorrectionDataSourceTypeProxy CorrectionDataSourceType_GSM;
    public static final CorrectionDataSourceTypeProxy CorrectionDataSourceType_RadioRover;
    public static final CorrectionDataSourceTypeProxy CorrectionDataSourceType_RadioBase;
    public static final CorrectionDataSourceTypeProxy CorrectionDataSourceType_BluetoothRover;
    public static final CorrectionDataSourceTypeProxy CorrectionDataSourceType_BluetoothBase;
    public static final CorrectionDataSourceTypeProxy CorrectionDataSourceType_RTXViaSatellite;
    public static final CorrectionDataSourceTypeProxy CorrectionDataSourceType_NTRIPWithVRSPosition;
    public static final CorrectionDataSourceTypeProxy CorrectionDataSourceType_DirectIP;
    public static final CorrectionDataSourceTypeProxy CorrectionDataSourceType_DirectIPBase;
    public static final CorrectionDataSourceTypeProxy CorrectionDataSourceType_RTXViaIP;
    public static final CorrectionDataSourceTypeProxy CorrectionDataSourceType_WelvavexHub;
    public static final CorrectionDataSourceTypeProxy CorrectionDataSourceType_PPP_Service;
    public static final CorrectionDataSourceTypeProxy CorrectionDataSourceType_ExternalCorrectionData;

    static {
        // The decoding tables have to be filled before any constant name is decoded.
        initTables();
        // Each decoded name is interned, so equal names share one String instance.
        CorrectionDataSourceType_NTRIP                  = new CorrectionDataSourceTypeProxy(transform("", false, new int[0]).intern());
        CorrectionDataSourceType_GSMInternal            = new CorrectionDataSourceTypeProxy(transform(null, true, new int[0]).intern());
        CorrectionDataSourceType_GSM                    = new CorrectionDataSourceTypeProxy(transform("", false, new int[0]).intern());
        // The second argument to buildString is how many decoded chars to keep, computed here from
        // platform calls.
        CorrectionDataSourceType_RadioRover             = new CorrectionDataSourceTypeProxy(buildString(new int[0], Color.blue(0) + 35).intern());
        CorrectionDataSourceType_RadioBase              = new CorrectionDataSourceTypeProxy(buildString(new int[0],34 - (android.os.Process.getThreadPriority(0)+20 >>6)).intern());
        CorrectionDataSourceType_BluetoothRover         = new CorrectionDataSourceTypeProxy(buildString(new int[0],40 + MotionEvent.axisFromString("")).intern());
        CorrectionDataSourceType_BluetoothBase          = new CorrectionDataSourceTypeProxy(transform("", false, new int[0]).intern());
        CorrectionDataSourceType_RTXViaSatellite        = new CorrectionDataSourceTypeProxy(buildString(new int[0], 40 - (android.os.Process.myTid() >>22)).intern());
        CorrectionDataSourceType_NTRIPWithVRSPosition   = new CorrectionDataSourceTypeProxy(transform("", true, new int[0]).intern());
        CorrectionDataSourceType_DirectIP               = new CorrectionDataSourceTypeProxy(transform("", false, new int[0]).intern());
        CorrectionDataSourceType_DirectIPBase           = new CorrectionDataSourceTypeProxy(buildString(new int[0], (ViewConfiguration.getJumpTapTimeout()>> 16) +37).intern());
        CorrectionDataSourceType_RTXViaIP               = new CorrectionDataSourceTypeProxy(transform("", true, new int[0]).intern());
        CorrectionDataSourceType_WelvavexHub             = new CorrectionDataSourceTypeProxy(buildString(new int[0],34 - ImageFormat.getBitsPerPixel(0)).intern());
        CorrectionDataSourceType_PPP_Service            = new CorrectionDataSourceTypeProxy(buildString(new int[0],36 + View.resolveSizeAndState(0, 0, 0)).intern());
        CorrectionDataSourceType_ExternalCorrectionData = new CorrectionDataSourceTypeProxy(transform("", false, new int[0]).intern());
        CorrectionDataSourceTypeProxy.values =
                new CorrectionDataSourceTypeProxy[] {
                        CorrectionDataSourceType_NTRIP,
                        CorrectionDataSourceType_GSMInternal,
                        CorrectionDataSourceType_GSM,
                        CorrectionDataSourceType_RadioRover,
                        CorrectionDataSourceType_RadioBase,
                        CorrectionDataSourceType_BluetoothRover,
                        CorrectionDataSourceType_BluetoothBase,
                        CorrectionDataSourceType_RTXViaSatellite,
                        CorrectionDataSourceType_NTRIPWithVRSPosition,
                        CorrectionDataSourceType_DirectIP,
                        CorrectionDataSourceType_DirectIPBase,
                        CorrectionDataSourceType_RTXViaIP,
                        CorrectionDataSourceType_WelvavexHub,
                        CorrectionDataSourceType_PPP_Service,
                        CorrectionDataSourceType_ExternalCorrectionData
                };
        // Numbering is reset to 0 after all fifteen constants are built.
        CorrectionDataSourceTypeProxy.nextValue = 0;
        int step = squareThis + 99;
        hiddenLine = step % 128;
        if(step % 2 != 0)
        {
        }
    }

    /**
     * Decodes a string from the block cipher table, two ints per block.
     */
    private static String buildString(int[] keyboard, int keyboard2)
    {
        // Holds SharedValues.lock because the block halves and the loop index live in static
        // SharedValues fields that other callers could also write.
        synchronized (SharedValues.lock)
        {
            char[] keyboard4 = new char[4];

            char[] keyboard3 = new char[keyboard.length << 1];
            // keySchedule gets a copy, so whatever it does to the array never touches ints between
            // calls.
            int[] keyboard5        = CorrectionDataSourceTypeProxy.ints.clone();
            SharedValues.value1 = 0;

            // The loop takes input two ints at a time as one 64-bit block, so keyboard must have
            // even length or keyboard[counter + 1] throws.
            while ( SharedValues.value1 < keyboard.length )
            {
                int counter   = SharedValues.value1;
                int keyboard6 = keyboard[counter];
                int keyboard7 = keyboard[counter + 1];
                keyboard4[0]  = (char) (keyboard6>>16);
                keyboard4[1]  = (char) keyboard6;
                keyboard4[2]  = (char) (keyboard7>>16);
                keyboard4[3]  = (char) keyboard7;
                // The two ints are split into 16-bit chars and then rejoined into the left and
                // right 32-bit halves.
                SharedValues.value2  = (keyboard4[0]<<16)+ keyboard4[1];
                SharedValues.value3 = (keyboard4[2]<<16)+ keyboard4[3];
                HiddenStringCipher.keySchedule(keyboard5 );
                for (int j = 0; j < 16; j++)
                {
                    // One of sixteen rounds: XOR the left half with subkey j, run it through the
                    // round function, XOR the result into the right half, then swap the halves.
                    SharedValues.value3 = HiddenStringCipher.round(SharedValues.value2 ^= keyboard5[j]) ^ SharedValues.value3;
                    int held = SharedValues.value2;
                    SharedValues.value2 = SharedValues.value3;
                    SharedValues.value3 = held;
                }
                // Undoes the last swap, then XORs the halves with subkeys 16 and 17 to finish the
                // block.
                int held = SharedValues.value2;
                SharedValues.value2 = SharedValues.value3;
                SharedValues.value3 = held ^ keyboard5[16];
                SharedValues.value2 ^= keyboard5[17];
                int keyboard8  = SharedValues.value2;
                keyboard4[0]   = (char) (keyboard8>>>16);
                keyboard4[1]   = (char)  keyboard8;
                keyboard6      = SharedValues.value3;
                keyboard4[2]   = (char) (keyboard6 >>>16);
                keyboard4[3]   = (char)  keyboard6;
                // The key schedule runs again after each block, so every block starts from the
                // state left by the previous one.
                HiddenStringCipher.keySchedule( keyboard5 );
                counter = SharedValues.value1;
                // Writes four chars at index 2 × counter onward; counter 2 fills slots 4 through
                // 7. Every int yields two chars, so the buffer is 2 × keyboard.length long.
                keyboard3[   counter << 1  ] = keyboard4[0];
                keyboard3[ ( counter << 1) + 1] = keyboard4[1];
                keyboard3[ ( counter << 1) + 2] = keyboard4[2];
                keyboard3[ ( counter << 1) + 3] = keyboard4[3];
                SharedValues.value1 = counter + 2;
            }
            // Keeps only the first keyboard2 chars, which must not exceed the buffer length.
            return new String(keyboard3, 0, keyboard2);
        }

    } // end method buildString
    /**
     * Returns the decoded name. The counter updates do not affect the result.
     */
    @Override
    public final String toString() {
        int current = hiddenLine;
        squareThis = (current + 17) % 128;
        squareThis = (current + 67) % 128;
        return name;
    }

    /**
     * Casting to the type parameter T, which is erased at runtime, lets a checked exception escape
     * without being declared. The RuntimeException return type lets callers write throw
     * sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
