package welvavex.jssi.interfaces.totalstation.observations;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;



import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.internal.SharedCounter;
import welvavex.jssi.util.MessageFormatter;

/**
 * The exception is thrown when an invalid measurement happens
 *
 */
public class InvalidMeasurementException extends SsiException {
	private static final long serialVersionUID = 1L;
	private final boolean isTiltOutOfRange;
	private final boolean isStdDevNotReached;
	private final boolean isWrongTargetDistance;
	private final boolean multipleReflectiveObjectsDetected;

private static int callCount = 0;

    private static char seedD = 32537;
    private static char seedA = 57389;
    private static char seedC = 38168;
    private static int stateIndex = 1;
    private static char seedB = 34321;

	/**
	 * Initializes a new instance of the InvalidMeasurementException class with the given measurement flags,
	 * error message and error code.
	 * @param isTiltOutOfRange Indicates if the tilt in measurement value is out of allowed range
	 * @param isStdDevNotReached Indicates if the desired standard deviation was not reached
	 * @param isWrongTargetDistance Indicates if target distance was outside of the expected range
	 * @param multipleReflectiveObjectsDetected Indicates if the measurement pointed to multiple different targets
	 * @param message The error message
	 * @param errorCode The error code
	 */
	public InvalidMeasurementException(boolean isTiltOutOfRange, boolean isStdDevNotReached, boolean isWrongTargetDistance, boolean multipleReflectiveObjectsDetected, String message,
										int errorCode) {
		super(message, errorCode);

		this.isStdDevNotReached = isStdDevNotReached;
		this.isTiltOutOfRange = isTiltOutOfRange;
		this.isWrongTargetDistance = isWrongTargetDistance;
		this.multipleReflectiveObjectsDetected = multipleReflectiveObjectsDetected;
	}

	@Override
	public String getMessage() {
		int i = stateIndex + 13;
		callCount = i % 128;
		int i2 = i % 2;

		String message = super.getMessage();

		if (isTiltOutOfRange()) {
			StringBuilder stringBuilder = MessageFormatter.newBuilder(message);
			message = MessageFormatter.format(decodeMessage("", 22 - TextUtils.indexOf("", "", 0, 0)), stringBuilder);
			i = stateIndex + 5;
			callCount = i % 128;
			int i4 = i % 2;
		}

		if (isStdDevNotReached()) {
			StringBuilder stringBuilder = MessageFormatter.newBuilder(message);
			message = MessageFormatter.format(decodeMessage("", 32 + TextUtils.getOffsetBefore("", 0)), stringBuilder);
		}

		if (isWrongTargetDistance()) {
			StringBuilder stringBuilder = MessageFormatter.newBuilder(message);
			float complexToFloat = TypedValue.complexToFloat(0);
			message = MessageFormatter.format(decodeMessage("",
					25 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1)), stringBuilder);
		}

		if (multipleReflectiveObjectsDetected()) {
			StringBuilder stringBuilder = MessageFormatter.newBuilder(message);
			message = MessageFormatter.format(decodeMessage("", 37 - Color.red(0)), stringBuilder);
		}

		return message;
	}

    /** Decodes an obfuscated message and returns its first {@code length} characters. */
    private static String decodeMessage(String s, int length) {

        char[] arrcodeKeys = null;
        if (s != null) {
            arrcodeKeys = s.toCharArray();
        }

        synchronized (SharedCounter.lock) {
            char[] decoded = new char[arrcodeKeys.length];
            SharedCounter.count = 0;
            char[] arrv = new char[2];

            while ((SharedCounter.count) < arrcodeKeys.length) {
                int index = SharedCounter.count;
                arrv[0] = arrcodeKeys[index];
                arrv[1] = arrcodeKeys[index + 1];
                int sum = 58224;
                for (int j = 0; j < 16; ++j) {
                    arrv[1] -= ((arrv[0] + sum) ^ ((arrv[0] << 4) + seedC) ^ ((arrv[0] >>> 5) + seedA));
                    arrv[0] -= (((arrv[1] << 4) + seedB) ^ ((arrv[1] + sum) ^ ((arrv[1] >>> 5) + seedD)));
                    sum -= 40503;
                }

                decoded[SharedCounter.count] = arrv[0];
                decoded[SharedCounter.count + 1] = arrv[1];
                SharedCounter.count += 2;
            }
            return new String(decoded, 0, length);
        }
    }

	/**
	 * Gets a value that indicates whether the measured standard deviation was reached.
	 * @return True if the desired standard deviation was not reached otherwise false
	 */
	public boolean isStdDevNotReached() {
		int i = stateIndex + 115;
		callCount = i % 128;
		int i2 = i % 2;

		boolean result = this.isStdDevNotReached;
		int i3 = callCount + 31;
		stateIndex = i3 % 128;
		int i4 = i3 % 2;

		return result;
	}

	/**
	 * Gets a value that indicates whether the tilt in the measurement is out of allowed range.
	 * @return true if the tilt in measurement is out of allowed range.
	 */
	public boolean isTiltOutOfRange() {
		int i = stateIndex+ 121;
		callCount = i % 128;
		if(!(i %2 != 0))
			return this.isTiltOutOfRange;
		else {
			throw null;
		}
	}

	/**
	 *  Gets a value that indicates whether the target distance was in the expected range.
	 * @return true if the target distance was outside of the expected range
	 */
	public boolean isWrongTargetDistance() {
		int i = stateIndex + 97;
		callCount = i % 128;
		if(!(i %2 != 0)) {
			return this.isWrongTargetDistance;
		}
		else {
			throw null;
		}
	}

	/**
	 * Gets a value that indicates whether multiple reflective objects has been detected.
	 * @return True if the measurement pointed to multiple different targets otherwise false
	 */
	public boolean multipleReflectiveObjectsDetected() {
		int i = callCount + 41;
		stateIndex = i %128;
		int i2 = i %2;

		boolean result = this.multipleReflectiveObjectsDetected;
		stateIndex = (callCount + 29) % 128;

		return result;
	}
}
