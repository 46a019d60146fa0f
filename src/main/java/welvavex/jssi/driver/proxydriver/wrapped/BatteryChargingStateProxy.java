/*
 * A type-safe enumeration of three battery charging states, each pairing a name with a native
 * integer code. The static block sets the key first, then builds each constant with a name from
 * decryptString, and stores the constants in swigValues in creation order. swigToEnum maps a
 * native code back to its constant, either by direct index or by scanning. swigValue() and
 * toString() return the code and the name, while updating the shared static counter and index
 * fields.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

import android.view.View;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.CharPermuter;

public final class BatteryChargingStateProxy {
	/**
	 * swigName is what toString returns; swigValue is the integer code exchanged with native code.
	 */
	private final String swigName;
	private final int swigValue;
	/**
	 * Next code handed out by the one-argument constructor; each such constructor call takes the
	 * current value and increments it.
	 */
	private static int swigNext;
	/**
	 * Lookup table used by swigToEnum. Creation order makes the slot equal the code:
	 * BCS_NotSupported 0, BCS_Charging 1, BCS_NotCharging 2.
	 */
	private static BatteryChargingStateProxy[] swigValues;
	/**
	 * battery charging state out of support
	 */
	public static final BatteryChargingStateProxy BCS_NotSupported;
	/**
	 * battery is charging
	 */
	public static final BatteryChargingStateProxy BCS_Charging;
	/**
	 * battery is not charging
	 */
	public static final BatteryChargingStateProxy BCS_NotCharging;
	private static int counter;
	private static int index = 1;
	private static long key;

	static {
		// Must run before any decryptString call, because the decoding loop reads key.
		initKey();
		BCS_NotSupported = new BatteryChargingStateProxy(decryptString("", -android.os.Process.getGidForName("")).intern());
		BCS_Charging = new BatteryChargingStateProxy(decryptString("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1).intern());
		BCS_NotCharging = new BatteryChargingStateProxy(decryptString("", 1 - (android.os.Process.myTid() >> 22)).intern());
		swigValues = new BatteryChargingStateProxy[] {BCS_NotSupported, BCS_Charging, BCS_NotCharging};
		// Reset after all constants exist, so codes restart at 0 for any later implicit
		// assignment.
		swigNext = 0;
		int i = counter + 81;
		index = i % 128;
		int i1 = i % 2;
	}

	private BatteryChargingStateProxy(String swigName) {
		this.swigName = swigName;
		// Sequential numbering, so a constant's code depends on when it was created.
		swigValue = swigNext++;
	}

	private BatteryChargingStateProxy(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		// An explicit code moves the sequence on: code 5 makes the next implicit code 6.
		swigNext = swigValue + 1;
	}

	private BatteryChargingStateProxy(String swigName, BatteryChargingStateProxy swigEnum) {
		this.swigName = swigName;
		// Shares another constant's code, so two names can map to one value.
		swigValue = swigEnum.swigValue;
		swigNext = swigValue + 1;
	}

	public static void initKey() {
		key = 8905884870766599407L;
	}

	// Decodes an encoded string with a position-dependent XOR key stream.
	private static String decryptString(String str, int i) {
		// Holds CharPermuter.LOCK because the loop uses CharPermuter's static stateA and stateB as
		// its counters, and concurrent decodes would corrupt each other's positions.
		char[] chars = (str != null) ? str.toCharArray() : (char[]) null;
		synchronized (CharPermuter.LOCK) {
			char[] chars2 = CharPermuter.permute(key,
					chars, i);
			CharPermuter.stateA = 4;
			while (CharPermuter.stateA < chars2.length) {
				CharPermuter.stateB = (CharPermuter.stateA - 4);
				// Each char from index 4 onward is XORed with one of the first four chars (chosen
				// by position mod 4) and with (position - 4) times key, truncated to 16 bits.
				chars2[CharPermuter.stateA] ^= (char) (chars2[CharPermuter.stateA % 4]
						^ (CharPermuter.stateB * key));
				CharPermuter.stateA++;
			}
			// The first four chars only seed the XOR and are dropped, so the result has length
			// chars2.length - 4.
			String str2 = new String(chars2, 4, chars2.length - 4);
			return str2;
		}
	}

	public static BatteryChargingStateProxy swigToEnum(int swigValue) {
		BatteryChargingStateProxy[] swigValues = BatteryChargingStateProxy.swigValues;
		if (swigValue < swigValues.length) {
			int i = index + 47;
			counter = i % 128;
			if ((i % 2 != 0 ? '*' : '=') != '=') {
				throw null;
			}
			// The non-negative check keeps the array index valid. The code comparison rejects a
			// slot whose constant carries a different code. Example: swigToEnum(1) returns
			// BCS_Charging here.
			if (swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
				int i2 = index + 25;
				counter = i2 % 128;
				BatteryChargingStateProxy batteryChargingStateProxy = swigValues[swigValue];
				return batteryChargingStateProxy;
			}
		}
		// Fallback linear scan for codes that are out of range or not in their own slot.
		int i3 = 0;
		while (true) {
			BatteryChargingStateProxy[] swigValues2 = swigValues;
			if (i3 < swigValues2.length) {
				if (!(swigValues2[i3].swigValue == swigValue)) {
					i3++;
				} else {
					int i4 = counter + 87;
					index = i4 % 128;
					if ((i4 % 2 == 0 ? '!' : '\f') == '\f') {
						return swigValues2[i3];
					}
					BatteryChargingStateProxy batteryChargingStateProxy3 = swigValues2[i3];
					int i5 = 52 / 0;
					return batteryChargingStateProxy3;
				}
			} else {
				// No constant matched, for example code 7, so the message is built from a decoded
				// prefix, this class and the requested value.
				StringBuilder sb = new StringBuilder().append(decryptString("", 1 - View.resolveSize(0, 0)).intern()).append(BatteryChargingStateProxy.class);
				String format = MessageFormatter.format(decryptString("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1)
						,sb, swigValue);
				throw new IllegalArgumentException(format);
				}
			}
	}

	public final int swigValue() {
		int i = counter + 35;
		index = i % 128;
		if (i % 2 != 0) {
			return this.swigValue;
		}
		throw null;
	}

	@Override
	public final String toString() {
		int i = counter + 107;
		index = i % 128;
		if (!(i % 2 == 0)) {
			return this.swigName;
		}
		String str = this.swigName;
		int i1 = 6 / 0;
		return str;
	}
}
