package welvavex.jssi.components.core.format;

import android.graphics.Color;
import android.view.View;

import java.util.Locale;

import welvavex.jssi.internal.CharPermuter;

/**
 * Units for DOP values.
 * 
 */
public class UnitsDop extends Units {
	private static long key = -1155777728175172644L;
	private final String formatString;

	/**
	 * Constructor. The format string is generated with needed precision.
	 * 
	 */
	public UnitsDop() {
		super(Locale.ROOT, 1);
		formatString = (new StringBuilder().append(unmask("", Color.argb(0, 0, 0, 0)).intern())
				.append(getPrecision())).append(unmask("", View

				.resolveSizeAndState(0, 0, 0))).toString();
	}

	/**
	 * Formats a value according to the unit specification. It uses precision
	 * information of the unit for formatting and rounds the value if needed.
	 * 
	 * @param value Decimal value
	 * @return Formatted string
	 */
	@Override
	public String format(double value) {
		String mArg;

		int next = branchCounter + 99;
		branchState = next % 128;
		Object o[] = new Object[] { value };
		if (next % 2 != 0) {
			mArg = String.format(getLocale(), formatString, value);
		} else {
			mArg = String.format(getLocale(), formatString, o);
		}
		next = branchState + 83;
		branchCounter = next % 128;
		if (next % 2 != 0) {
			return mArg;
		}
		try {
			int unused = 28 / 0;
			return mArg;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Parses a unit string with the specified format and returns the parsed
	 * state as a floating point value.
	 * 
	 * @param value String representing value with unit
	 * @return Parsed value
	 */
	@Override
	public double parse(String value) {
		int next = branchCounter + 53;
		branchState = next % 128;
		double parsed = Double.parseDouble(value);
		next = branchState + 43;
		branchCounter = next % 128;
		return parsed;
	}

	/**
	 * Decodes a protected string constant.
	 */
	private static String unmask(String text, int hash_ters) {
		char[] arr = text == null ? null : text.toCharArray();
		synchronized (CharPermuter.LOCK) {
			char[] ret = CharPermuter.permute(key, arr, hash_ters);
			CharPermuter.stateA = 4;
			while (CharPermuter.stateA < ret.length) {
				CharPermuter.stateB = CharPermuter.stateA - 4;
				ret[CharPermuter.stateA] = (char) (ret[CharPermuter.stateA]
						^ ret[CharPermuter.stateA % 4] ^ CharPermuter.stateB
						* key);
				CharPermuter.stateA++;
			}
			return new String(ret, 4, ret.length - 4);
		}
	}


	// Counters driving the branch checks in format and parse
	private static int branchState;
	private static int branchCounter = 1;
}
