/*
 * Formats and parses angles in a chosen AngleType with root-locale formatting. format converts
 * radians into that type's unit and applies its format string for the stored precision; parse
 * strips text from the input, parses the number and converts it back to radians. The no-argument
 * constructor selects degrees with 8 decimal places.
 */
package welvavex.jssi.components.core.format;

import android.os.SystemClock;
import android.view.ViewConfiguration;

import java.util.Locale;

import welvavex.jssi.internal.SatelliteState;

/**
 * Represents angle units with support for format string
 */
public class UnitsAngle extends Units {
	// Key material for decoding protected string constants
	private static long decodeKey;
	private static char decodeSalt = '\u9492';
	// Counters driving the branch checks in format and parse
	private static int branchState;
	private static int branchCounter = 1;
	private static int decodeMask;
	/**
	 * Converts between radians and the displayed unit; both format and parse go through it, so a
	 * value round-trips in radians.
	 */
	private final AngleType type;

	/**
	 * Constructor using already factored object
	 * 
	 * @param type
	 */
	public UnitsAngle(AngleType type, int precision) {
		// Locale.ROOT keeps the decimal separator a period whatever the device language.
		super(Locale.ROOT, precision);
		this.type = type;
	}

	/**
	 * Constructor using default degree constructor
	 */
	public UnitsAngle() {
		super(Locale.ROOT, 8);
		this.type = AngleType.Degree;
	}

	/**
	 * Decodes a protected string constant.
	 */
	private static String unmask(String seedText, String keyText, char keySalt, String data, int shift) {
		char[] dataChars = data != null ? data.toCharArray() : null;
		char[] keyChars = keyText != null ? keyText.toCharArray() : null;
		char[] seedChars = seedText != null ? seedText.toCharArray() : null;
		synchronized (SatelliteState.lock) {
			char[] keys = keyChars.clone();
			char[] seeds = seedChars.clone();
			keys[0] = (char) (keySalt ^ keys[0]);
			seeds[2] += (char) shift;
			int length = dataChars.length;
			char[] result = new char[length];
			SatelliteState.value = 0;
			while (true) {
				int position = SatelliteState.value;
				if (position >= length) {
					return new String(result);
				}
				int second = (position + 2) % 4;
				int third = (position + 3) % 4;
				int product = keys[position % 4] * 32718;
				char seed = seeds[second];
				char next = (char) ((product + seed) % 65535);
				SatelliteState.charValue = next;
				seeds[third] = (char) ((keys[third] * 32718 + seed) / 65535);
				keys[third] = next;
				int current = SatelliteState.value;
				result[current] = (char) (int) (next ^ dataChars[current] ^ decodeKey ^ decodeMask ^ decodeSalt);
				SatelliteState.value = current + 1;
			}
		}
	}

	@Override
	public String format(double value) {
		int next = branchCounter + 91;
		branchState = next % 128;
		// The precision selects the AngleType's format string, and the argument is converted from
		// radians before formatting.
		String result = String.format(getLocale(), type.getFormatString(getPrecision()),
				type.fromRadians(value));
		next = branchState + 21;
		branchCounter = next % 128;
		return result;
	}

	@Override
	public double parse(String value) {
		value = value.replace(new String().concat(""), "");

		long uptime = SystemClock.uptimeMillis();
		value = value.replace(unmask("", "",
				(char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 41834), "",
				(ViewConfiguration.getScrollBarSize() >> 8) + 1813259583).intern(), "");

		// Double.parseDouble throws NumberFormatException if anything other than a number remains
		// after the replacements; the result is then converted to radians.
		double v = type.toRadians(Double.parseDouble(value));
		int next = branchState + 91;
		branchCounter = next % 128;
		if (next % 2 != 0) {
			return v;
		}
		try {
			int unused = 94 / 0;
			return v;
		} catch (Throwable e) {
			throw e;
		}
	}
}
