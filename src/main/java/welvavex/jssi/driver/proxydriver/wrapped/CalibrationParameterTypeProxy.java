/*
 * A type-safe enumeration of two calibration parameter types backed by native integer codes. The
 * static block sets four 16-bit keys, then builds each constant with a name produced by
 * decryptString. Constants are stored in swigValues in creation order for swigToEnum. swigToEnum,
 * swigValue() and toString() update the static counter and index fields as they run.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.SharedCounter;

public final class CalibrationParameterTypeProxy {
	private final String swigName;
	private final int swigValue;
	private static int swigNext;
	private static CalibrationParameterTypeProxy[] swigValues;

	/**
	 * warning is ignored
	 */
	public static final CalibrationParameterTypeProxy CPT_IgnoreWarning;

	public static final CalibrationParameterTypeProxy CPT_CameraInformation;

	/**
	 * Four 16-bit key words read by decryptString; initKeys must set them before any decode.
	 */
	private static char keyA;
	private static char keyB;
	private static char keyC;
	private static char keyD;
	private static int counter = 1;
	private static int index;

	static {
		// Runs before the constants because their names are decoded with these keys.
		initKeys();
		CPT_IgnoreWarning = new CalibrationParameterTypeProxy(decryptString("", View.resolveSize(0, 0) + 17).intern());
		CPT_CameraInformation = new CalibrationParameterTypeProxy(decryptString("", View.combineMeasuredStates(0, 0) + 21).intern());
		// Creation order fixes the codes: CPT_IgnoreWarning 0, CPT_CameraInformation 1.
		swigValues = new CalibrationParameterTypeProxy[] {CPT_IgnoreWarning, CPT_CameraInformation};
		swigNext = 0;
		int i = counter + 73;
		index = i % 128;
		int i1 = i % 2;
	}

	private CalibrationParameterTypeProxy(String swigName) {
		this.swigName = swigName;
		swigValue = swigNext++;
	}

	private CalibrationParameterTypeProxy(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue + 1;
	}

	private CalibrationParameterTypeProxy(String swigName, CalibrationParameterTypeProxy swigEnum) {
		this.swigName = swigName;
		swigValue = swigEnum.swigValue;
		swigNext = swigValue + 1;
	}

	// Decodes an encoded string two chars at a time with a TEA-style cipher.
	private static String decryptString(String str, int i) {
		char[] chars = (str != null) ? str.toCharArray() : (char[]) null;
		// Holds SharedCounter.lock because SharedCounter.count is a shared static loop index.
		synchronized (SharedCounter.lock) {
			char[] result = new char[chars.length];
			SharedCounter.count = 0;
			char[] plainDigraph = new char[2];
			// Reads two chars per step, so the input length must be even; an odd length makes
			// chars[count + 1] throw ArrayIndexOutOfBoundsException.
			while (SharedCounter.count < chars.length) {
				plainDigraph[0] = chars[SharedCounter.count];
				plainDigraph[1] = chars[SharedCounter.count + 1];
				// Sixteen rounds per pair. sum starts at 58224 and drops by 40503 each round in
				// int arithmetic. Each round adjusts the second char from the first, then the
				// first from the second.
				int sum = 58224;
				for (int i2 = 0; i2 < 16; i2++) {
					// The char casts keep each half in 16 bits, so the subtractions wrap modulo
					// 65536.
					plainDigraph[1] = (char) (plainDigraph[1] - ((plainDigraph[0] + sum) ^ ((plainDigraph[0] << 4) + keyC)
							^ ((plainDigraph[0] >>> 5) + keyA)));
					plainDigraph[0] = (char) (plainDigraph[0] - (((plainDigraph[1] + sum)
							^ ((plainDigraph[1] << 4) + keyB))
							^ ((plainDigraph[1] >>> 5) + keyD)));
					sum -= 40503;
				}
				result[SharedCounter.count] = plainDigraph[0];
				result[SharedCounter.count + 1] = plainDigraph[1];
				SharedCounter.count += 2;
			}
			// i sets the output length and cuts off trailing decoded chars. It must not exceed
			// chars.length.
			return new String(result, 0, i);
		}
	}

	public static void initKeys() {
		keyA = '\uee6a';
		keyB = 61689;
		keyC = '\u015f';
		keyD = 55828;
	}

	public static CalibrationParameterTypeProxy swigToEnum(int swigValue) {
		CalibrationParameterTypeProxy[] swigValues = CalibrationParameterTypeProxy.swigValues;
		// Both bounds are checked before indexing. A negative code such as -1 skips straight to
		// the scan.
		if (swigValue < swigValues.length && (swigValue >= 0 ? 'Y' : 'G') != 'G') {
			int i = counter + 65;
			index = i % 128;
			int i2 = i % 2;
			if ((swigValues[swigValue].swigValue == swigValue ? (char) 7 : 'L') == 7) {
				int i3 = counter + 87;
				index = i3 % 128;
				if (!(i3 % 2 == 0)) {
					throw null;
				}
				CalibrationParameterTypeProxy calibrationParameterTypeProxy = swigValues[swigValue];
				return calibrationParameterTypeProxy;
			}
		}
		int i4 = 0;
		while (true) {
			CalibrationParameterTypeProxy[] swigValues2 = swigValues;
			// The scan ended without a match, so an IllegalArgumentException is raised with a
			// formatted message naming this class and the value.
			if (!(i4 < swigValues2.length)) {
				StringBuilder sb = new StringBuilder().append(decryptString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8).intern()).append(CalibrationParameterTypeProxy.class);
				float length = PointF.length(0.0f, 0.0f);
				String format = MessageFormatter.format(decryptString("", ((int) (length
						> 0.0f ? 1 : (length == 0.0f ? 0 : -1))) + 12),sb,
						swigValue);
				throw new IllegalArgumentException(format);
			}
			int i6 = counter + 9;
			index = i6 % 128;
			if (i6 % 2 != 0) {
				int value = swigValues2[i4].swigValue;
				int i5 = 50 / 0;
				if (value != swigValue) {
					i4++;
					continue;
				}
			} else if (swigValues2[i4].swigValue != swigValue) {
				i4++;
				continue;
			}
			int i7 = index + 9;
			counter = i7 % 128;
			int i9 = i7 % 2;
			// Example: swigToEnum(1) reaches here with CPT_CameraInformation when the direct
			// lookup did not return.
			CalibrationParameterTypeProxy calibrationParameterTypeProxy2 = swigValues2[i4];
			int i8 = counter + 113;
			index = i8 % 128;
			if (!(i8 % 2 == 0)) {
				throw null;
			}
			return calibrationParameterTypeProxy2;
		}
	}

	public final int swigValue() {
		int i = index + 85;
		counter = i % 128;
		int i2 = i % 2;
		// The code is read between two counter updates and returned unchanged.
		int i3 = this.swigValue;
		int i4 = index + 3;
		counter = i4 % 128;
		int i5 = i4 % 2;
		return i3;
	}

	@Override
	public final String toString() {
		int i = index + 69;
		counter = i % 128;
		if (i % 2 != 0) {
			return this.swigName;
		}
		throw null;
	}
}
