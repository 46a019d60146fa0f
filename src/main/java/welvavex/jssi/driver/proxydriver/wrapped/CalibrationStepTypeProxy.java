/*
 * Defines an enum-like class with three constants whose integers are taken in declaration order
 * from swigNext, so CST_Manual, CST_Automatic and CST_Result get 0, 1 and 2. Each constant's name
 * is built by decodeString from a slice of encodedChars, so the static block must fill that table
 * before the constants are created. swigToEnum turns a native integer back into a constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

import welvavex.jssi.util.ClassNameAppender;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.SharedCounter;

public final class CalibrationStepTypeProxy {
  static {
    // Runs before the constant initializers below because each of them reads from encodedChars.
    initEncodedChars();
  }

  public final static CalibrationStepTypeProxy CST_Manual = new CalibrationStepTypeProxy(decodeString(null, true, new int[] {  }).intern());
  public final static CalibrationStepTypeProxy CST_Automatic = new CalibrationStepTypeProxy(decodeString("", false, new int[] {  }).intern());
  public final static CalibrationStepTypeProxy CST_Result = new CalibrationStepTypeProxy(decodeString("", false, new int[] {  }).intern());

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  public static CalibrationStepTypeProxy swigToEnum(int swigValue) {
    // Fast path for when a constant's integer equals its array index; swigToEnum(1) returns
    // swigValues[1], CST_Automatic.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Fallback scan for integers that do not match their index; if nothing matches, as for 7, an
    // IllegalArgumentException carrying the class name and the value is thrown.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    StringBuilder builder = new StringBuilder();
    ClassNameAppender.append(decodeString("", true, new int[] {  }), builder, CalibrationStepTypeProxy.class);
    throw new IllegalArgumentException(MessageFormatter.format(decodeString("", false, new int[] {  }), builder, swigValue));
  }

  private CalibrationStepTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private CalibrationStepTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Moves the counter past an explicit value, so a later one-argument constant continues from
    // there: value 5 makes the next one 6.
    swigNext = swigValue+1;
  }

  private CalibrationStepTypeProxy(String swigName, CalibrationStepTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static CalibrationStepTypeProxy[] swigValues = { CST_Manual, CST_Automatic, CST_Result };
  /**
   * This initializer runs after the three constants are built, so they drew 0, 1 and 2 from the
   * default value before this sets the counter back to 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;

    public static void initEncodedChars()
  {
    encodedChars = new char[]{  };
  }

  // Rebuilds a string from a slice of the encoded character table.
  private static String decodeString(String flags, boolean reverse, int[] spec)
  {
    // Takes spec as index, length, addition and rotation. It copies that slice, then rebuilds each
    // character from the previous output when flags is given, rotates left, optionally reverses,
    // and finally subtracts the addition from each character.
    try
    {
      byte[] encodedBytes = flags == null ? null : flags.getBytes("ISO-8859-1");

      // The loops index through the shared static SharedCounter.count, so the lock keeps
      // concurrent decodes from advancing each other's index.
      synchronized (SharedCounter.lock)
      {
        int index = spec[0];
        int length = spec[1];
        int addition = spec[2];
        int rotation = spec[3];

        char[] extracted = new char[length];
        System.arraycopy(encodedChars, index, extracted, 0, length);
        if (encodedBytes != null)
        {
          char[] decoded = new char[length];
          char interim = '\000';

          for (SharedCounter.count = 0; SharedCounter.count < length; SharedCounter.count++) {
            if (encodedBytes[SharedCounter.count] == 1) {
              // Doubles the encoded character, adds 1 where the flag byte is 1, and subtracts the
              // previously decoded character.
              decoded[SharedCounter.count] = (char)((extracted[SharedCounter.count] << '\001') + '\001' - interim);
            } else {
              decoded[SharedCounter.count] = (char)((extracted[SharedCounter.count] << '\001') - interim);
            }
            interim = decoded[SharedCounter.count];
          }
          extracted = decoded;
        }
        if (rotation > 0)
        {
          char[] rotated = new char[length];
          System.arraycopy(extracted, 0, rotated, 0, length);
          // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab.
          System.arraycopy(rotated, 0, extracted, length - rotation, rotation);
          System.arraycopy(rotated, rotation, extracted, 0, length - rotation);
        }
        if (reverse)
        {
          char[] reversed = new char[length];
          for (SharedCounter.count = 0; SharedCounter.count < length; SharedCounter.count++) {
            reversed[SharedCounter.count] = extracted[(length - SharedCounter.count - 1)];
          }
          extracted = reversed;
        }
        if (addition > 0) {
          for (SharedCounter.count = 0; SharedCounter.count < length; SharedCounter.count++) {
            extracted[SharedCounter.count] = (char)(extracted[SharedCounter.count] - spec[2]);
          }
        }
        return new String(extracted);
      }
    }
    catch (Throwable thrown)
    {
      // Passes any failure, including a checked encoding exception from getBytes, straight to the
      // caller.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without wrapping it or declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // T is inferred as an unchecked type at the call site, so checked throwables leave without a
    // throws clause; the return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }

  /**
   * Having no initializer, this field keeps the array that the static block set.
   */
  private static char[] encodedChars;
}
