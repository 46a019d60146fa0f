/*
 * Defines two path strategy constants, each pairing a name with an integer code for native calls,
 * in the manner of a type-safe enum. The static block sets the key first, then builds both
 * constants with the one-argument constructor so they get codes 0 and 1 in declaration order, and
 * stores them in a lookup table. swigToEnum maps a native code back to its constant through that
 * table, and decodeString supplies the constant names and the error text.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.CharPermuter;

public final class PathStrategyTypeProxy {
	private static int stateIndex = 1;

	private static long key;

	public static final PathStrategyTypeProxy PST_Speed;
	public static final PathStrategyTypeProxy PST_Quality;

	private static PathStrategyTypeProxy[] swigValues;
	private static int swigNext;
	private static int counter;

	private final String swigName;
	private final int swigValue;

	static {
		// Must run before any decodeString call, because decoding reads key.
		initKey();
		PST_Speed = new PathStrategyTypeProxy(decodeString("", ViewConfiguration.getTouchSlop() >> 8
		).intern());
		PST_Quality = new PathStrategyTypeProxy(decodeString("", -1 - TextUtils.indexOf("", '0', 0, 0)
		).intern());
		swigValues = new PathStrategyTypeProxy[]{ PST_Speed, PST_Quality};
		// Resets the sequence counter once both constants hold codes 0 and 1; their stored codes
		// are unaffected.
		swigNext = 0;
		int i = stateIndex + 63;
		counter = i % 128;
		if (i % 2 != 0) {
			int unused = 27 / 0;
		}
	}

	private PathStrategyTypeProxy(String swigName) {
		this.swigName = swigName;
		this.swigValue = swigNext++;
	}

	private PathStrategyTypeProxy(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue + 1;
	}

	/**
	 * Copies another constant's code, so two names can share one value.
	 */
	private PathStrategyTypeProxy(String swigName, PathStrategyTypeProxy swigEnum) {
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue + 1;
	}

	public static void initKey() {
		key = (long) -8646846345288648996L;
	}

	// Decodes an obfuscated string constant.
	private static String decodeString(String str, int seed) {
		char[] decodedChars = str != null ? str.toCharArray() : null;
		// stateA and stateB are shared static fields of CharPermuter, so the lock keeps concurrent
		// decodes from corrupting each other's loop state.
		synchronized (CharPermuter.LOCK) {
			decodedChars = CharPermuter.permute(PathStrategyTypeProxy.key, decodedChars, seed);
			// The first four permuted chars serve as a mask and are left out of the result, so the
			// permuted array needs at least four chars or the String constructor throws.
			int i = 4;
			CharPermuter.stateA = i;
			while (CharPermuter.stateA < decodedChars.length) {
				CharPermuter.stateB = CharPermuter.stateA - i;
				// Each later char is XORed with mask char stateA % 4 and with (stateA - 4) * key
				// cut to 16 bits; at stateA 6 that is mask char 2 and 2 * key.
				decodedChars[CharPermuter.stateA] = (char) (decodedChars[CharPermuter.stateA] ^ decodedChars[CharPermuter.stateA % i] ^ CharPermuter.stateB * key);
				CharPermuter.stateA++;
			}
			return new String(decodedChars, i, decodedChars.length - i);
		}
	}

	public static PathStrategyTypeProxy swigToEnum(int swigValue) {
		// The char comparison holds only for a non-negative code, so with the length check it
		// guards the direct index lookup.
		if (swigValue < swigValues.length && (swigValue < 0 ? '9' : '&') != '9') {
			PathStrategyTypeProxy swigEnum = swigValues[swigValue];
			if (swigEnum.swigValue == swigValue) {
				int i = counter + 77;
				stateIndex = i % 128;
				int i2 = i % 2;
				return swigEnum;
			}
		}
		// Falls back to a linear scan for codes that differ from their table position, then throws
		// IllegalArgumentException built from the class and the code.
		int index = 0;
		while (true) {
			PathStrategyTypeProxy[] pathStrategyTypeProxyArr = swigValues;
			if (index >= pathStrategyTypeProxyArr.length) {
				StringBuilder sb = new StringBuilder()
						.append(decodeString("", -1 - ExpandableListView.getPackedPositionChild(0L)).intern())
						.append(PathStrategyTypeProxy.class);
				float scrollFriction = ViewConfiguration.getScrollFriction();
				throw new IllegalArgumentException(MessageFormatter.format(decodeString("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1), sb, swigValue));
			}
			PathStrategyTypeProxy swigEnum2 = pathStrategyTypeProxyArr[index];
			if (swigEnum2.swigValue == swigValue) {
				int i3 = counter + 41;
				stateIndex = i3 % 128;
				int i4 = i3 % 2;
				return swigEnum2;
			}
			index++;
		}
	}

	public final int swigValue() {
		int i = counter;
		int i2 = i + 19;
		stateIndex = i2 % 128;
		if (i2 % 2 != 0) {
			int value = swigValue;
			i += 39;
			stateIndex = i % 128;
			int i3 = i % 2;
			return value;
		}
		throw null;
	}

	@Override
	public final String toString() {
		int i = counter;
		int i2 = i + 73;
		stateIndex = i2 % 128;
		int i3 = i2 % 2;
		String name = this.swigName;
		int i4 = i + 45;
		stateIndex = i4 % 128;
		if (i4 % 2 != 0) {
			return name;
		}
		throw null;
	}
}
