/*
 * Defines a two-constant enumeration whose values are exchanged with native code as ints. Each
 * constant has a name string and a value taken from the swigNext counter, so Active gets 0 and
 * Inactive gets 1. swigToEnum maps an int back to its constant. Constant names are rebuilt by
 * decode from the keys table, so the static block that fills keys must run before the constant
 * fields.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.util.ClassNameAppender;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.SharedCounter;

public final class LogActivityStateProxy {
  private static int mod = 1;
  private static int seed = 0;
  /**
   * Both fields are fixed per constant. swigValue is the int that swigToEnum matches on.
   */
  private final String swigName;
  private final int swigValue;

  public final int swigValue() {
    int i = seed + 59;
    mod = i % 128;
    int i2 = seed + 11;
    mod = i2 % 128;
    if (i2 % 2 == 0) {
      throw null;
    }
    return this.swigValue;
  }

  @Override
  public final String toString() {
    int i = seed + 63;
    mod = i % 128;
    String str = this.swigName;
    int i2 = seed + 115;
    mod = i2 % 128;
    return str;
  }

  /**
   * The fast path assumes each value equals its array index, which holds here: for example, i = 1
   * returns swigValues[1] at once. Any other value falls through to a linear scan. If nothing
   * matches, an IllegalArgumentException is thrown.
   */
  public static LogActivityStateProxy swigToEnum(int i) {
    LogActivityStateProxy[] logActivityStateProxyArr = swigValues;
    // The bounds test comes first so that a negative or too-large i never indexes the array.
    if (i < logActivityStateProxyArr.length && i >= 0) {
      if (logActivityStateProxyArr[i].swigValue == i) {
        int i2 = seed + 3;
        mod = i2 % 128;
        int i3 = i2 % 2;
        return logActivityStateProxyArr[i];
      }
    }
    // The scan still finds constants whose values were set by the two-argument constructors and so
    // do not match their index.
    int index = 0;
    while (true) {
      LogActivityStateProxy[] logActivityStateProxyArr2 = swigValues;
      if (index >= logActivityStateProxyArr2.length) {
        StringBuilder builder = new StringBuilder();
        ClassNameAppender.append(decode(null, true, new int[]{}), builder, LogActivityStateProxy.class);
        // The message is built from decoded text, the builder holding this class and the rejected
        // value i.
        String message = MessageFormatter.format(decode("", false, new int[]{}), builder, i);
        throw new IllegalArgumentException(message);
      } else if (logActivityStateProxyArr2[index].swigValue == i) {
        int i4 = mod + 99;
        seed = i4 % 128;
        int i7 = i4 % 2;
        return logActivityStateProxyArr2[index];
      } else {
        index++;
      }
    }
  }

  /**
   * The character table that decode slices; it must be filled before any constant name is decoded.
   */
  private static char[] keys;

  static {
    // Static initializers run in textual order, so keys is set before the constant fields below
    // call decode.
    initKeys();
  }

  /**
   * The one-argument constructor assigns the next counter value, so declaration order fixes the
   * values: Active is 0 and Inactive is 1.
   */
  public static final LogActivityStateProxy LogActivityState_Active = new LogActivityStateProxy(decode("", false, new int[0]).intern());
  public static final LogActivityStateProxy LogActivityState_Inactive = new LogActivityStateProxy(decode("", true, new int[0]).intern());
  /**
   * The array order must match the values for the fast path in swigToEnum.
   */
  private static LogActivityStateProxy[] swigValues = {LogActivityState_Active, LogActivityState_Inactive};
  /**
   * This initializer runs after both constants are built, so the counter is back to 0 once class
   * setup ends.
   */
  private static int swigNext = 0;

  static {
    int i = seed + 71;
    mod = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
  }

  private LogActivityStateProxy(String str) {
    this.swigName = str;
    // The counter is read and then advanced, so each implicitly numbered constant takes the next
    // free int.
    int i = swigNext;
    swigNext = i + 1;
    this.swigValue = i;
  }

  private LogActivityStateProxy(String str, int i) {
    this.swigName = str;
    this.swigValue = i;
    // Later implicitly numbered constants continue from i + 1.
    swigNext = i + 1;
  }

  private LogActivityStateProxy(String str, LogActivityStateProxy logActivityStateProxy) {
    this.swigName = str;
    // Makes an alias sharing another constant's value, and numbering resumes after that value.
    this.swigValue = logActivityStateProxy.swigValue;
    swigNext = this.swigValue + 1;
  }

  public static void initKeys() {
    // Replaces the table, which affects every later decode call.
    keys = new char[] {};
  }

  // Decodes a slice of the key table: optional bit unpacking, rotation, reversal and shift.
  private static String decode(String x, boolean y, int[] z) {
    try {
      // A null x skips the unpacking step. ISO-8859-1 gives one byte per char, so bytes[k] acts as
      // a per-position flag.
      byte[] bytes = x != null ? x.getBytes("ISO-8859-1") : null;
      String result;
      // The loops use the shared static SharedCounter.count as their index, so they run under
      // SharedCounter.lock.
      synchronized(SharedCounter.lock) {
        // z holds start, length, shift and rotation, and that slice of keys is copied out.
        int start = z[0];
        int length = z[1];
        int shift = z[2];
        int rotation = z[3];
        char[] kys = keys;
        char[] chars = new char[length];
        System.arraycopy(kys, start, chars, 0, length);
        if(bytes != null) {
          char[] unpacked = new char[length];
          char previous = 0;
          for(SharedCounter.count = 0; SharedCounter.count < length; ++SharedCounter.count){
            if(bytes[SharedCounter.count] == 1) {
              // Each output char is 2·c + flag − previous output; for example, c = 5, flag 1,
              // previous 3 gives 8.
              unpacked[SharedCounter.count] = (char)(chars[SharedCounter.count] * 2 + 1 - previous);
            } else {
              unpacked[SharedCounter.count] = (char)(chars[SharedCounter.count] * 2 - previous);
            }
            previous = unpacked[SharedCounter.count];
          }
          chars = unpacked;
        }
        // Rotates left by rotation; for example, "abcde" with rotation 2 becomes "cdeab".
        if(rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int rest = length - rotation;
          System.arraycopy(copy, 0, chars, rest, rotation);
          System.arraycopy(copy, rotation, chars, 0, rest);
        }
        if(y) {
          char[] reversed = new char[length];
          for(SharedCounter.count = 0; SharedCounter.count < length; ++SharedCounter.count){
            reversed[SharedCounter.count] = chars[length - SharedCounter.count - 1];
          }
          chars = reversed;
        }
        if(shift > 0) {
          for(SharedCounter.count = 0; SharedCounter.count < length; ++SharedCounter.count){
            chars[SharedCounter.count] = (char)(chars[SharedCounter.count] - z[2]);
          }
        }
        result = new String(chars);
      }
      return result;
    } catch (Throwable e) {
      // Rethrows any checked exception unchecked, so decode needs no throws clause.
      throw rethrow(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
