/*
 * Defines a fixed set of four constants, each pairing a display name with an int code, which
 * native calls use to name Wi-Fi parameter types. The static block sets key before any constant is
 * built, because each constant's name comes from unmask, which XORs with key. The one-argument
 * constructor numbers constants from the shared counter swigNext, so WPT_SSID through
 * WPT_Restrictions get codes 0 to 3 in declaration order. swigToEnum maps a code back to its
 * constant, and toString returns the name.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import welvavex.jssi.internal.LocationState;

import welvavex.jssi.util.MessageFormatter;

public final class WifiParameterTypeProxy {

	private final int swigValue;
	private final String swigName;
	/**
	 * XOR mask read by unmask, so it must hold its value before the first constant is created.
	 */
	private static long key;

	public static void initKey() {
		key = -7523484406010453927L;
	}

	static {
		initKey();
	}

	public final static WifiParameterTypeProxy WPT_SSID = new WifiParameterTypeProxy(unmask("",
			(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 27059).intern());
	public final static WifiParameterTypeProxy WPT_Encryption = new WifiParameterTypeProxy(unmask("",
			23369 - View.getDefaultSize(0, 0)).intern());
	public final static WifiParameterTypeProxy WPT_Channel = new WifiParameterTypeProxy(unmask("",
			48523 - ExpandableListView.getPackedPositionType(0L)).intern());
	public final static WifiParameterTypeProxy WPT_Restrictions = new WifiParameterTypeProxy(unmask("",
			55889 - (KeyEvent.getMaxKeyCode() >> 16)).intern());

	/**
	 * Lookup table for swigToEnum; it is declared after the constants so it captures them and not
	 * nulls.
	 */
	private static WifiParameterTypeProxy[] swigValues = { WPT_SSID, WPT_Encryption, WPT_Channel, WPT_Restrictions };
	private static int swigNext = 0;

	public final int swigValue() {
		return swigValue;
	}

	@Override
	public final String toString() {
		return swigName;
	}

	public static WifiParameterTypeProxy swigToEnum(int swigValue) {
		// Fast path: when a code equals its array position, as 0 to 3 do here, it indexes the
		// table directly, so swigToEnum(2) returns WPT_Channel without a scan.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		// Fallback linear scan finds constants whose code differs from their index.
		for (int i = 0; i < swigValues.length; i++)
			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		StringBuilder message = new StringBuilder()
				.append(unmask("", 57097 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())
				.append(WifiParameterTypeProxy.class);
		// A code that matches no constant, such as -1 or 4, ends in an IllegalArgumentException
		// whose message carries the class and the rejected value.
		throw new IllegalArgumentException(MessageFormatter.format(unmask("",
				7992 - ExpandableListView.getPackedPositionChild(0L)), message, swigValue));
	}

	private WifiParameterTypeProxy(String swigName) {
		this.swigName = swigName;
		swigValue = swigNext++;
	}

	private WifiParameterTypeProxy(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		// Any later one-argument constructor continues numbering right after this explicit code.
		swigNext = swigValue + 1;
	}

	private WifiParameterTypeProxy(String swigName, WifiParameterTypeProxy swigEnum) {
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue + 1;
	}
	
	// Decodes a masked string literal; the shared decoding state is guarded by its lock.
	private static String unmask(String prepared, int hash) {
		char[] data = (prepared == null ? null : prepared.toCharArray());

		synchronized (LocationState.lock) {
			LocationState.value1 = hash;

			char[] tmp = new char[data.length];
			// Character i becomes data[i] ^ (hash * i) ^ key, since multiplication binds tighter
			// than XOR, and the cast keeps only the low 16 bits; the loop counter lives in shared
			// static fields, which is why the whole loop stays inside the lock.
			for (LocationState.value2 = 0; LocationState.value2 < data.length; LocationState.value2++)
				tmp[LocationState.value2] = (char) (data[LocationState.value2] ^ LocationState.value1
						* LocationState.value2 ^ key);

			return new String(tmp);
		}
	}
	
}
