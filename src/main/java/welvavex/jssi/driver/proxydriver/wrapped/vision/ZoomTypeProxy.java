/*
 * Defines two zoom type constants, each pairing a name with an integer code for native calls, in
 * the manner of a type-safe enum. The static block fills the character table first, then builds
 * both constants, which get codes 0 and 1 in order, and stores them in a lookup table. swigToEnum
 * maps a code back to its constant, and decodeString builds names and error text from slices of
 * the table.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.util.ClassNameAppender;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.SharedCounter;

public final class ZoomTypeProxy {
	private static char[] encoded;

	private static int readCounter = 1;

	public static final ZoomTypeProxy ZT_Incremental;
	public static final ZoomTypeProxy ZT_Variable;

	private static ZoomTypeProxy[] swigValues;
	private static int swigNext;

	private static int writeCounter;

	private final String swigName;
	private final int swigValue;

	static {
		// Must precede every decodeString call, because decoding copies from encoded.
		initEncoded();
		ZT_Incremental = new ZoomTypeProxy(decodeString("", true, new int[]{}
		).intern());
		ZT_Variable = new ZoomTypeProxy(decodeString("", true, new int[]{}
		).intern());
		swigValues = new ZoomTypeProxy[]{ ZT_Incremental, ZT_Variable};
		swigNext = 0;
		int i = readCounter + 107;
		writeCounter = i % 128;
		if (i % 2 != 0) {
			throw null;
		}
	}

	private ZoomTypeProxy(String swigName) {
		this.swigName = swigName;
		this.swigValue = swigNext++;
	}

	private ZoomTypeProxy(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue + 1;
	}

	private ZoomTypeProxy(String swigName, ZoomTypeProxy swigEnum) {
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue + 1;
	}

	/**
	 * Holds the character table from which decodeString copies slices.
	 */
	public static void initEncoded() {
		encoded = new char[]{};
	}

	public static ZoomTypeProxy swigToEnum(int swigValue) {
		int i = writeCounter;
		int i2 = i + 11;
		readCounter = i2 % 128;
		int i3 = i2 % 2;
		// Fast path for a code that equals its table position.
		if (swigValue < swigValues.length && swigValue >= 0) {
			ZoomTypeProxy swigEnum = swigValues[swigValue];
			if (swigEnum.swigValue == swigValue) {
				i += 13;
				readCounter = i % 128;
				int i4 = i % 2;
				return swigEnum;
			}
		}
		int i5 = 0;
		// Linear scan for codes stored out of position; if none matches, an
		// IllegalArgumentException carries the class name and the code.
		while (i5 < swigValues.length) {
			int i6 = readCounter + 77;
			writeCounter = i6 % 128;
			int i7 = i6 % 2;
			ZoomTypeProxy swigEnum2 = swigValues[i5];
			if (swigEnum2.swigValue == swigValue) {
				return swigEnum2;
			}
			i5++;
		}
		StringBuilder sb = new StringBuilder();
		ClassNameAppender.append(decodeString("", false, new int[]{}), sb, ZoomTypeProxy.class);
		throw new IllegalArgumentException(MessageFormatter.format(decodeString("", false, new int[]{}), sb, swigValue));
	}

	// Decodes an obfuscated string constant from the encoded character table.
	private static String decodeString(String str, boolean reverse, int[] params) {
		try {
			byte[] flags = str != null ? str.getBytes("ISO-8859-1") : null;
			String result;
			// SharedCounter.count is a shared static loop index, so every loop here runs under the
			// lock.
			synchronized (SharedCounter.lock) {
				// params holds start, length, shift and rotation in that order; length chars are
				// copied from encoded at start, so the slice must fit inside the table.
				int start = params[0];
				int length = params[1];
				int shift = params[2];
				int rotation = params[3];
				char[] source = encoded;
				char[] chars = new char[length];
				System.arraycopy(source, start, chars, 0, length);
				// Each flag byte from str (ISO-8859-1) picks one output char: twice the source
				// char minus the previous output char, plus 1 when the flag is 1. Source 65 with
				// flag 0 gives 130, then source 70 with flag 1 gives 140 + 1 - 130 = 11. str needs
				// at least length bytes.
				if (flags != null) {
					char[] doubled = new char[length];
					SharedCounter.count = 0;
					char previous = '\0';
					while (true) {
						int i = SharedCounter.count;
						if (i >= length) {
							break;
						}
						if (flags[i] == 1) {
							doubled[i] = (char) ((chars[i] << 1) + 1 - previous);
						} else {
							doubled[i] = (char) ((chars[i] << 1) - previous);
						}
						previous = doubled[i];
						i++;
						SharedCounter.count = i;
					}
					chars = doubled;
				}
				// Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
				// "cdeab".
				if (rotation > 0) {
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					int rest = length - rotation;
					System.arraycopy(copy, 0, chars, rest, rotation);
					System.arraycopy(copy, rotation, chars, 0, rest);
				}
				// Reverses the order of the chars after rotation.
				if (reverse) {
					char[] reversed = new char[length];
					SharedCounter.count = 0;
					while (true) {
						int i = SharedCounter.count;
						if (i >= length) {
							break;
						}
						reversed[i] = chars[length - i - 1];
						i++;
						SharedCounter.count = i;
					}
					chars = reversed;
				}
				// Subtracts shift from every char; char arithmetic wraps modulo 65536.
				if (shift > 0) {
					SharedCounter.count = 0;
					while (true) {
						int i = SharedCounter.count;
						if (i >= length) {
							break;
						}
						chars[i] -= params[2];
						i++;
						SharedCounter.count = i;
					}
				}
				result = new String(chars);
			}
			return result;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public final int swigValue() {
		int i = readCounter + 93;
		int i1 = writeCounter = i % 128;
		int i2 = i % 2;
		int i3 = this.swigValue;
		int i4 = i1 + 35;
		readCounter = i4 % 128;
		int i5 = i4 % 2;
		return i3;
	}

	@Override
	public final String toString() {
		int i = writeCounter + 5;
		int i1 = i % 128;
		readCounter = i1;
		if (i % 2 != 0) {
			String name = this.swigName;
			i1 += 37;
			writeCounter = i1 % 128;
			int i2 = i1 % 2;
			return name;
		}
		throw null;
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable propagates unchanged, and the
		// RuntimeException return type lets callers write throw.
		throw (T) thrown;
	}
}
