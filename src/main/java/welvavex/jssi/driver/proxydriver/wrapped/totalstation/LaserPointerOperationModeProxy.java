/*
 * Defines the four laser pointer operation modes as fixed constants, each holding a display name
 * and an integer code that is passed to and read back from native code. The static block builds
 * the names through decode, which reads the parcelData table, so initParcelData has to run first.
 * The one-argument constructor numbers the constants 0 to 3 in declaration order. swigToEnum turns
 * a native code back into its constant, and swigValue supplies the code in the other direction.
 * The flow counters are static state that these calls update in turn.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.util.ClassNameAppender;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.SharedCounter;

/**
 * Describes the different modes for the operation of the laser pointer.
 */
public final class LaserPointerOperationModeProxy {
  // Control-flow state; the branches that throw are never taken.
  private static int flowCounter = 1;
  private static char[] parcelData;
  public final static LaserPointerOperationModeProxy LPOM_Off;
  public final static LaserPointerOperationModeProxy LPOM_LowLight;
  public final static LaserPointerOperationModeProxy LPOM_Standard;
  public final static LaserPointerOperationModeProxy LPOM_ExtendedRangeFlashing;
  private static LaserPointerOperationModeProxy[] swigValues;
  private static int swigNext;
  private static int flowIndex;
  private final String swigName;
  private final int swigValue;

  static {
    // decode copies from parcelData, so the table must be set before any name is built.
    initParcelData();
    LPOM_Off = new LaserPointerOperationModeProxy(decode(null, true, new int[] {}).intern());
    LPOM_LowLight = new LaserPointerOperationModeProxy(decode("", true, new int[] {}).intern());
    LPOM_Standard = new LaserPointerOperationModeProxy(decode("", false, new int[] {}).intern());
    LPOM_ExtendedRangeFlashing = new LaserPointerOperationModeProxy(decode("", true, new int[] {}).intern());
    // The array order matches the codes 0 to 3, so swigToEnum can usually find a constant by using
    // its code as the index.
    swigValues = new LaserPointerOperationModeProxy[] { LPOM_Off, LPOM_LowLight, LPOM_Standard, LPOM_ExtendedRangeFlashing };
    swigNext = 0;
    // With flowCounter at 1, step is 24, so flowIndex becomes 24 and the even step skips the
    // throw.
    int step = flowCounter + 23;
    flowIndex = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
  }

	 /**
    * @internalapi 
  */  

  private LaserPointerOperationModeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

	 /**
    * @internalapi 
  */ 

  private LaserPointerOperationModeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

	 /**
    * @internalapi 
  */  

  private LaserPointerOperationModeProxy(String swigName, LaserPointerOperationModeProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue+1;
  }

	 /**
    * @internalapi 
  */  

  public static LaserPointerOperationModeProxy swigToEnum(int swigValue) {
    LaserPointerOperationModeProxy[] values = swigValues;
    if (swigValue < values.length) {
      int step = flowIndex + 65;
      flowCounter = step % 128;
      if (step % 2 == 0) {
        throw null;
      }
      // Fast path: a code that is in range and equals its slot's stored value returns that slot
      // directly.
      if (swigValue >= 0) {
        LaserPointerOperationModeProxy proxy = values[swigValue];
        if (proxy.swigValue == swigValue) {
          return proxy;
        }
      }
    }
    int step = flowIndex + 37;
    flowCounter = step % 128;
    // A linear scan covers codes that do not match their array position.
    for (int i = 0; i < swigValues.length; i++) {
      int counter = flowCounter;
      flowIndex = (counter + 75) % 128;
      LaserPointerOperationModeProxy proxy = swigValues[i];
      if (proxy.swigValue == swigValue) {
        return proxy;
      }
      flowIndex = (counter + 51) % 128;
    }
    // A code that matches no constant ends in an IllegalArgumentException whose message is built
    // from the class name and the code.
    StringBuilder builder = new StringBuilder();
    ClassNameAppender.append(decode("", true, new int[] {}), builder, LaserPointerOperationModeProxy.class);
    throw new IllegalArgumentException(MessageFormatter.format(decode("", true, new int[] {}), builder, swigValue));
  }

	 /**
    * @internalapi 
  */  
  public final int swigValue() {
    int index = flowIndex;
    int step = index + 57;
    flowCounter = step % 128;
    int value = this.swigValue;
    step = index + 13;
    flowCounter = step % 128;
    if (step % 2 == 0) {
      int trap = 73 / 0;
      return value;
    }
    return value;
  }

  @Override
  public final String toString() {
    int step = flowCounter + 71;
    flowIndex = step % 128;
    String name = this.swigName;
    step = flowIndex + 61;
    flowCounter = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return name;
  }

  public static void initParcelData() {
    parcelData = new char[] {};
  }

  /** Decodes a string from the encoded character table. */
  private static String decode(String mask, boolean reverse, int[] params) {
    try {
      byte[] bits = mask != null ? mask.getBytes("ISO-8859-1") : null;
      // The loop index SharedCounter.count is a shared static field, so the lock keeps concurrent
      // decodes from corrupting each other's counting.
      synchronized (SharedCounter.lock) {
        // params holds the offset and length of the slice in parcelData, then the shift and
        // rotation amounts.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(parcelData, offset, chars, 0, length);
        if (bits != null) {
          char[] decoded = new char[length];
          char previous = 0;
          for (SharedCounter.count = 0; SharedCounter.count < length; SharedCounter.count++) {
            if (bits[SharedCounter.count] == 1) {
              // Each character is doubled, plus one where the mask byte is 1, minus the previous
              // result; for example, char 5 with bit 1 and previous 3 gives 11 - 3 = 8.
              decoded[SharedCounter.count] = (char) (((chars[SharedCounter.count] << 1) + 1) - previous);
            } else {
              decoded[SharedCounter.count] = (char) ((chars[SharedCounter.count] << 1) - previous);
            }
            previous = decoded[SharedCounter.count];
          }
          chars = decoded;
        }
        // Rotates left by rotation places; with length 4 and rotation 1, "abcd" becomes "bcda".
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          System.arraycopy(copy, 0, chars, length - rotation, rotation);
          System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
          char[] reversed = new char[length];
          for (SharedCounter.count = 0; SharedCounter.count < length; SharedCounter.count++) {
            reversed[SharedCounter.count] = chars[(length - SharedCounter.count) - 1];
          }
          chars = reversed;
        }
        // The shift is subtracted last, after any rotation and reversal.
        if (shift > 0) {
          for (SharedCounter.count = 0; SharedCounter.count < length; SharedCounter.count++) {
            chars[SharedCounter.count] = (char) (chars[SharedCounter.count] - shift);
          }
        }
        return new String(chars);
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * The unchecked cast to T is erased at runtime, so checked exceptions such as the encoding
   * failure from getBytes pass through unchanged without being declared.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T  {
    throw (T) x;
  }
}
