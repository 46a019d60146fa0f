/*
 * Models six measurement parameter kinds as a fixed set of constants, each with a name and an
 * integer code, so values can pass to native code as ints and come back as constants. The static
 * block fills the character table first, then builds each constant from a string produced by
 * decode, then collects them into swigValues in declared order. Because each constant uses the
 * auto-numbering constructor, its code is its position in swigValues. swigValue, toString and
 * swigToEnum also advance the shared static counters modCount and counter modulo 128.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import java.io.UnsupportedEncodingException;

import welvavex.jssi.util.ClassNameAppender;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.SharedCounter;

public final class MeasurementParameterTypeProxy {
  public final static MeasurementParameterTypeProxy MPT_DistancePrecision;
  public final static MeasurementParameterTypeProxy MPT_Mode;
  public final static MeasurementParameterTypeProxy MPT_EdmTimeout;
  public final static MeasurementParameterTypeProxy MPT_PointList;
  public final static MeasurementParameterTypeProxy MPT_Angles;
  public final static MeasurementParameterTypeProxy MPT_Distance;

  /**
   * Gives the integer code that vectors and native calls use for this constant, after updating
   * modCount from counter.
   */
  public final int swigValue() {
	  int i = counter + 103;
	  modCount = i % 128;
	  if (i % 2 != 0) {
		  return swigValue;
	  }
	  throw null;
  }

  @Override
  public final String toString() {
	  int i = modCount + 21;
	  counter = i % 128;
	  if (i % 2 != 0 ? false : true) {
		  counter = (modCount + 77) % 128;
		  return swigName;
	  }
	  throw null;
  }

  /**
   * Maps a native integer code back to its constant, failing with IllegalArgumentException when no
   * constant has that code.
   */
  public static MeasurementParameterTypeProxy swigToEnum(int swigValue) {
	  int i = 23 + counter;
	  modCount = i % 128;
	  if (i % 2 != 0) {
		  // Fast path: with sequential numbering, a constant's code equals its array index. For
		  // example, 3 selects swigValues[3], MPT_PointList, whose code is 3.
		  if (swigValue < swigValues.length && swigValue >= 0) {
			  MeasurementParameterTypeProxy m = swigValues[swigValue];
			  if (swigValue == m.swigValue)
				  return m;
		  }
		  // Fallback linear scan for codes that do not match their index, which can happen when a
		  // constant takes an explicit or copied code.
		  i = 0;
		  while (i < swigValues.length) {
			  MeasurementParameterTypeProxy m = swigValues[i];
			  if (((swigValue == m.swigValue) ? 81 : 20) != 20) {
				  i = modCount + 67;
				  counter = i % 128;
				  return m;
			  }
			  i++;
		  }
		  StringBuilder stringBuilder = new StringBuilder();
		  ClassNameAppender.append(decode(null, true, new int[0]), stringBuilder, MeasurementParameterTypeProxy.class);
		  throw new IllegalArgumentException(MessageFormatter.format(decode("", true, new int[0]), stringBuilder, swigValue));
	  }
	  throw null;
  }

  /**
   * Auto-numbers the constant with the current swigNext and then advances it, so constants created
   * one after another get consecutive codes.
   */
  private MeasurementParameterTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Takes an explicit code and makes the next auto-numbered constant follow it. For example, code
   * 10 sets swigNext to 11.
   */
  private MeasurementParameterTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Copies the code of an existing constant, so two names share one code. Auto-numbering then
   * continues after that shared code.
   */
  private MeasurementParameterTypeProxy(String swigName, MeasurementParameterTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Lookup array used by swigToEnum, in the same order as the constants were created.
   */
  private static MeasurementParameterTypeProxy[] swigValues;
  private static int swigNext;
  private final String swigName;
  private final int swigValue;
  /**
   * Static ints that the accessors update, each kept in the range 0 to 127 by the modulo.
   */
  private static int modCount, counter;
  /**
   * Source characters for decode, filled by initTable before any constant name is built.
   */
  private static char[] table;

  // Decodes an obfuscated string constant from the shared character table.
  private static String decode(String input, boolean reverse, int[] params) {
	try {
	  byte[] keyBytes = input != null ? input.getBytes("ISO-8859-1") : null;
	  // The loop index lives in the shared static SharedCounter.count, so the whole transform
	  // holds SharedCounter.lock to stop concurrent calls from corrupting each other's index.
	  synchronized (SharedCounter.lock) {
		// params holds, in order, the start offset in table, the length, a value subtracted from
		// every character, and a left-rotation amount.
		int start = params[0];
		int length = params[1];
		int rotation = params[3];
		char[] chars = new char[length];
		System.arraycopy(table, start, chars, 0, length);
		// When a key is given, each output character is twice the input character, plus one where
		// the key byte is 1, minus the previous output character. So each step depends on the one
		// before it.
		if (keyBytes != null) {
		  char[] buffer = new char[length];
		  int previous;
		  for (SharedCounter.count = 0, previous = 0; SharedCounter.count < length; SharedCounter.count++) {
			if (keyBytes[SharedCounter.count] == 1) {
			  buffer[SharedCounter.count] = (char) ((chars[SharedCounter.count] << 1) + 1 - previous);
			} else {
			  buffer[SharedCounter.count] = (char) ((chars[SharedCounter.count] << 1) - previous);
			}
			previous = buffer[SharedCounter.count];
		  }
		  chars = buffer;
		}
		// Rotates left by rotation places. For example, length 5 with rotation 2 turns "abcde"
		// into "cdeab".
		if (rotation > 0) {
		  char[] buffer = new char[length];
		  System.arraycopy(chars, 0, buffer, 0, length);
		  System.arraycopy(buffer, 0, chars, length - rotation, rotation);
		  System.arraycopy(buffer, rotation, chars, 0, length - rotation);
		}
		if (reverse) {
		  char[] buffer = new char[length];
		  for (SharedCounter.count = 0; SharedCounter.count < length; SharedCounter.count++) {
			buffer[SharedCounter.count] = chars[length - SharedCounter.count - 1];
		  }
		  chars = buffer;
		}
		if (params[2] > 0) {
		  for (SharedCounter.count = 0; SharedCounter.count < length; SharedCounter.count++) {
			chars[SharedCounter.count] = (char) (chars[SharedCounter.count] - params[2]);
		  }
		}
		return new String(chars);
	  }
	} catch (UnsupportedEncodingException e) {
	  throw MeasurementParameterTypeProxy.<RuntimeException>sneakyThrow(e);
	}
  }

  // Rethrows a checked exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	throw (T) thrown;
  }

  static {
	// initTable must run before the constants are built, because each constant's name comes from
	// decode reading table.
	modCount = 1;
	initTable();
	MPT_DistancePrecision = new MeasurementParameterTypeProxy(decode("", true, new int[0]).intern());
	MPT_Mode = new MeasurementParameterTypeProxy(decode("", true, new int[0]).intern());
	MPT_EdmTimeout = new MeasurementParameterTypeProxy(decode(null, true, new int[0]).intern());
	MPT_PointList = new MeasurementParameterTypeProxy(decode("", false, new int[0]).intern());
	MPT_Angles = new MeasurementParameterTypeProxy(decode("", false, new int[0]).intern());
	MPT_Distance = new MeasurementParameterTypeProxy(decode("", false, new int[0]).intern());
	swigValues = new MeasurementParameterTypeProxy[] { MPT_DistancePrecision, MPT_Mode, MPT_EdmTimeout, MPT_PointList, MPT_Angles, MPT_Distance };
	// Resets auto-numbering after the six constants have taken codes 0 to 5.
	swigNext = 0;
	int i = counter + 101;
	modCount = i % 128;
  }

  public static void initTable() {
	table = new char[] {  };
  }
}
