/*
 * Exception that records four independent reasons why tracking observations were rejected (tilt
 * out of range, wrong target distance, target lost during measurement, several reflective objects)
 * next to the message and code kept by SsiException. getMessage starts from the base message and,
 * for each reason that is set, passes the text so far and a string from decode through
 * MessageFormatter. The accessors and getMessage also advance two static ints, state and counter,
 * which every instance shares and which stay in 0..127 because each update is taken modulo 128.
 * decode reads the key table while holding LocationState.lock.
 */
package welvavex.jssi.interfaces.totalstation.observations;

import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;



import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.internal.LocationState;
import welvavex.jssi.util.MessageFormatter;

public class InvalidTrackingObservationsException extends SsiException {
    /**
     * While this is true, decode takes its byte-array branch and the char and int-array branches
     * are not reached.
     */
    private static boolean useBytesSource = true;
    /**
     * Running value shared by all instances; it is rewritten as (counter + step) % 128 by the
     * accessors.
     */
    private static int state = 1;
    private static final long serialVersionUID = 1;
    /**
     * Counterpart of state; it is rewritten as (state + step) % 128, so the two values feed each
     * other.
     */
    private static int counter = 0;
    private static char[] key = {};
    /**
     * Subtracted from every character looked up in key before it is stored in decode's output.
     */
    private static int keyOffset = 30;
    private static boolean useCharsSource = true;
    private boolean isTiltOutOfRange;
    private boolean isWrongTargetDistance;
    private boolean isTargetLostOnMeasurement;
    /**
     * The only final flag; like the other three it is set once, in the constructor.
     */
    private final boolean multipleReflectiveObjectsDetected;


    /**
     * Stores the four flags exactly as given and hands message and code to SsiException.
     */
    public InvalidTrackingObservationsException(boolean isTiltOutOfRange, boolean isWrongTargetDistance,
            boolean isTargetLostOnMeasurement, boolean multipleReflectiveObjectsDetected, String message, int code) {
        super(message, code);
        this.isTiltOutOfRange = isTiltOutOfRange;
        this.isWrongTargetDistance = isWrongTargetDistance;
        this.isTargetLostOnMeasurement = isTargetLostOnMeasurement;
        this.multipleReflectiveObjectsDetected = multipleReflectiveObjectsDetected;
    }

    /**
     * Checks the flags in a fixed order: tilt, distance, target lost, reflective objects. Each
     * formatter call wraps the message built so far, so later texts build on earlier ones. With no
     * flag set, the base message is returned unchanged.
     */
    @Override
    public String getMessage()  {
        int next = counter + 15;
        state = next % 128;
        int parity = next % 2;
        String message = super.getMessage();
        if (isTiltOutOfRange()) {
            StringBuilder builder = MessageFormatter.newBuilder(message);
            message = MessageFormatter.format(decode("", null, null,
                    (byte) KeyEvent.getModifierMetaStateMask() + 128), builder);
        }
        if (isWrongTargetDistance()) {
            StringBuilder builder = MessageFormatter.newBuilder(message);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            // The ternary reduces the packed position to its sign (-1, 0 or 1), so the offset is
            // 126, 127 or 128.
            message = MessageFormatter.format(decode("", null, null,
                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 127), builder);
            next = counter + 63;
            state = next % 128;
            parity = next % 2;
        }
        if (isTargetLostOnMeasurement()) {
            StringBuilder builder = MessageFormatter.newBuilder(message);
            message = MessageFormatter.format(decode("", null, null,
                    127 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), builder);
            next = counter + 55;
            state = next % 128;
            parity = next % 2;
        }
        if (multipleReflectiveObjectsDetected()) {
            StringBuilder builder = MessageFormatter.newBuilder(message);
            message = MessageFormatter.format(decode("", null, null,
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127), builder);
        }
        return message;
    }

    /**
     * Returns the flag only when state + 65 is even. Example: state 1 gives next 66, so counter
     * becomes 66 and the flag is returned.
     */
    public boolean isTargetLostOnMeasurement() {
        int next = state + 65;
        counter = next % 128;
        if (next % 2 == 0) {
            return isTargetLostOnMeasurement;
        }
        throw null;
    }

    /**
     * Always returns the flag; counter ends at (state + 111) % 128, read from the state held on
     * entry.
     */
    public boolean isTiltOutOfRange() {
        int current = state;
        int next = current + 31;
        counter = next % 128;
        int parity = next % 2;
        boolean result = isTiltOutOfRange;
        next = current + 111;
        counter = next % 128;
        parity = next % 2;
        return result;
    }

    /**
     * Returns the flag when counter is even, because both counter + 103 and counter + 55 are then
     * odd. Example: counter 0 sets state to 103 and then to 55 before the flag is returned.
     */
    public boolean isWrongTargetDistance() {
        int current = counter;
        int next = current + 103;
        state = next % 128;
        if (next % 2 != 0) {
            boolean result = isWrongTargetDistance;
            current += 55;
            state = current % 128;
            if (current % 2 != 0) {
                return result;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Always returns the flag; counter ends at (state + 49) % 128.
     */
    public boolean multipleReflectiveObjectsDetected() {
        int current = state;
        int next = current + 67;
        counter = next % 128;
        int parity = next % 2;
        boolean result = multipleReflectiveObjectsDetected;
        next = current + 49;
        counter = next % 128;
        parity = next % 2;
        return result;
    }

    // Decodes a string by looking up each source value, read back to front, in the key table.
    private static String decode(String bytesSource, int[] codes, String charsSource, int offset) {
        // Any failure, including the checked UnsupportedEncodingException from getBytes, is
        // rethrown unchanged through sneakyThrow.
        try {
            char[] chars = charsSource != null ? charsSource.toCharArray() : null;
            byte[] bytes = bytesSource != null ? bytesSource.getBytes("ISO-8859-1") : null;
            String result;
            // The loop variables are the shared static fields LocationState.value1 and value2, so
            // the whole loop must run under the lock.
            synchronized (LocationState.lock) {
                char[] table = key;
                int shift = keyOffset;
                if (useBytesSource) {
                    LocationState.value1 = bytes.length;
                    char[] decoded = new char[LocationState.value1];
                    LocationState.value2 = 0;
                    while (LocationState.value2 < LocationState.value1) {
                        // Reads the source from its last element to its first. The signed byte
                        // plus offset gives the key index, and keyOffset is subtracted from the
                        // character found there.
                        decoded[LocationState.value2] = (char) (table[bytes[(LocationState.value1 - 1) - LocationState.value2] + offset] - shift);
                        LocationState.value2++;
                    }
                    result = new String(decoded);
                } else if (useCharsSource) {
                    LocationState.value1 = chars.length;
                    char[] decoded = new char[LocationState.value1];
                    LocationState.value2 = 0;
                    while (LocationState.value2 < LocationState.value1) {
                        // The char and int-array branches subtract offset from the source value
                        // instead of adding it.
                        decoded[LocationState.value2] = (char) (table[chars[(LocationState.value1 - 1) - LocationState.value2] - offset] - shift);
                        LocationState.value2++;
                    }
                    result = new String(decoded);
                } else {
                    LocationState.value1 = codes.length;
                    char[] decoded = new char[LocationState.value1];
                    LocationState.value2 = 0;
                    while (LocationState.value2 < LocationState.value1) {
                        decoded[LocationState.value2] = (char) (table[codes[(LocationState.value1 - 1) - LocationState.value2] - offset] - shift);
                        LocationState.value2++;
                    }
                    result = new String(decoded);
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked exception escapes without being declared;
     * the RuntimeException return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
