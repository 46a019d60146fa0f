package welvavex.jssi.components.core.format;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import welvavex.jssi.internal.SharedCounter;

/**
 * Represents distance units with support for format string
 */
public class UnitsDistance extends Units {
	private final String formatString;

	/**
	 * Constructor. The format string is generated with needed precision.
	 * 
	 */
	public UnitsDistance() {
		super(Locale.ROOT, 4);
		formatString = (new StringBuilder().append(unmask(true, new int[]{}, "\u0001\u0001").intern())).append(getPrecision())
				.append(unmask(false, new int[]{}, "")).toString();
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
		int next = branchState + 39;
		branchCounter = next % 128;
		String result;
		if (next % 2 == 0) {
			result = String.format(getLocale(), formatString, value);
		} else {
			Object[] args = new Object[0];
			args[0] = value;
			result = String.format(getLocale(), formatString, args);
		}
		return result;
	}
	
	/**
	 * Decodes a protected string constant.
	 */
	private static String unmask(boolean reverse, int[] params, String bits) {
		byte[] e = bits != null ? bits.getBytes(StandardCharsets.ISO_8859_1) : null;
		synchronized (SharedCounter.lock) {
			int l = params[0];
			int j = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] et = table;

			char[] b = new char[j];
			System.arraycopy(et, l, b, 0, j);
			if (e != null) {
				char[] es = new char[j];
				SharedCounter.count = 0;

				char ia = 0;
				while (SharedCounter.count < j) {
					if (e[SharedCounter.count] != 1) {
						es[SharedCounter.count] = (char) ((b[SharedCounter.count] << 1) - (int) ia);
					} else {
						es[SharedCounter.count] = (char) (((b[SharedCounter.count] << 1) + 1) - (int) ia);
					}
					ia = (char) es[SharedCounter.count];
					SharedCounter.count++;
				}
				b = es;
			}

			if (rotation > 0) {
				char[] ed = new char[j];
				System.arraycopy(b, 0, ed, 0, j);
				System.arraycopy(ed, 0, b, j - rotation, rotation);
				System.arraycopy(ed, rotation, b, 0, j - rotation);
			}
			if (reverse) {
				char[] key = new char[j];
				SharedCounter.count = 0;
				while (SharedCounter.count < j) {
					key[SharedCounter.count] = b[j
							- SharedCounter.count
							- 1];
					SharedCounter.count++;
				}
				b = key;
			}
			if (shift > 0) {
				SharedCounter.count = 0;
				while (SharedCounter.count < j) {
					b[SharedCounter.count] -= params[2];
					SharedCounter.count++;
				}
			}
			return new String(b);
		}
	}

	// Counters driving the branch checks in format and parse
	private static int branchState = 1;
	private static int branchCounter;
	private static char[] table = {};
	
	/**
	 * Parses a unit string with the specified format and returns the parsed
	 * state as a floating point value.
	 * 
	 * @param value String representing value with unit
	 * @return Parsed value
	 */
	@Override
	public double parse(String value) {
		int next = branchState + 75;
		branchCounter = next % 128;
		String m = value.replace(unmask(true, new int[]{}, "").
				intern(), "");
		double parsed = Double.parseDouble(m);
		next = branchState + 63;
		branchCounter = next % 128;
		return parsed;
	}

}
