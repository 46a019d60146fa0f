/*
 * Maps license-type integers to Java constants in the typesafe-enum style: the static block builds
 * two constants, lists them in swigValues, and swigToEnum resolves an int back to its constant.
 * Constant names come from unscramble, which turns char pairs back into text using the four keys,
 * so initKeys runs before any constant is built.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

import welvavex.jssi.util.ClassNameAppender;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.SharedCounter;

public final class LicenseTypeProxy {
  private static int stateA = 1;
  private static char keyA;
  private static char keyB;
  private static char keyC;
  private static char keyD;
  private static int stateB;

  private final String swigName;
  private final int swigValue;

  private static LicenseTypeProxy[] swigValues;
  private static int swigNext;

  public final static LicenseTypeProxy LicenseType_V1;
  public final static LicenseTypeProxy LicenseType_V2;

  public final int swigValue() {
    int previous = stateB;
    stateA = (previous + 45) % 128;
    int value = swigValue;
    stateA = (previous + 77) % 128;
    return value;
  }

  @Override
  public final String toString() {
    int previous = stateB;
    int counter = previous + 67;
    stateA = counter % 128;
    if (counter % 2 != 0) {
      String name = swigName;
      previous += 37;
      stateA = previous % 128;
      if (previous % 2 != 0) {
        return name;
      }
    }
    // throws a NullPointerException
    throw null;
  }

  /**
   * Tries the array slot whose index equals the value first, then scans every constant, and only
   * if no constant has that value throws IllegalArgumentException with a message that names the
   * class and the value.
   */
  public static LicenseTypeProxy swigToEnum(int swigValue) {
    int counter = stateB + 77;
    int state = counter % 128;
    stateA = state;
    if (swigValue < swigValues.length && swigValue >= 0) {
      int branch = state + 45;
      stateB = branch % 128;
      if (branch % 2 != 0) {
        int found = swigValues[swigValue].swigValue;
        // always throws an ArithmeticException
        int trap = 35 / 0;
        if (found == swigValue) {
          stateB = (state + 53) % 128;
          return swigValues[swigValue];
        }
      } else if (swigValues[swigValue].swigValue == swigValue) {
        stateB = (state + 53) % 128;
        return swigValues[swigValue];
      }
    }
    // The scan still finds a constant when values have gaps or do not start at 0, so index and
    // value no longer match.
    for (final LicenseTypeProxy value : swigValues) {
      if (value.swigValue == swigValue) {
        stateB = (stateA + 53) % 128;
        return value;
      }
    }
    StringBuilder stringBuilder = new StringBuilder();
    ClassNameAppender.append(unscramble("",
        (ViewConfiguration.getWindowTouchSlop() >> 8) + 8), stringBuilder, LicenseTypeProxy.class);
    String message = MessageFormatter.format(unscramble("", 12 - TextUtils.getCapsMode("", 0, 0)), stringBuilder, swigValue);
    throw new IllegalArgumentException(message);
  }

  /**
   * Auto-numbers from swigNext: the first such constant gets 0 and leaves swigNext at 1, the next
   * gets 1.
   */
  private LicenseTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Moves swigNext to the value plus one, so a later auto-numbered constant continues after it,
   * e.g. value 5 leaves swigNext at 6.
   */
  private LicenseTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Creates an alias that shares another constant's value, and numbering continues after that
   * value.
   */
  private LicenseTypeProxy(String swigName, LicenseTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must run before unscramble, because every round of unscramble mixes these keys in.
   */
  public static void initKeys() {
    keyA = (char)0x23db;
    keyB = (char)0xd07e;
    keyC = (char)0xd898;
    keyD = (char)0xd492;
  }

  static {
    initKeys();
    LicenseType_V1 = new LicenseTypeProxy(unscramble("",
        MotionEvent.axisFromString("") + 15).intern());
    LicenseType_V2 = new LicenseTypeProxy(unscramble("",
        Gravity.getAbsoluteGravity(0, 0) + 14).intern());
    // The order matches the auto-numbers 0 and 1, so the index fast path in swigToEnum finds both
    // constants.
    swigValues = new LicenseTypeProxy[] { LicenseType_V1, LicenseType_V2 };
    swigNext = 0;
    int seed = stateA + 53;
    stateB = seed % 128;
    if (seed % 2 != 0) {
      throw null;
    }
  }

  // Decodes pairs of chars with 16 rounds of a TEA-like cipher.
  private static String unscramble(String value, int count) {
    char[] valueArray = null;
    if (value != null) valueArray = value.toCharArray();
    // The lock is needed because the loop index is the shared static SharedCounter.count, which
    // other callers of that lock also reset.
    synchronized (SharedCounter.lock) {
      char tmpChar;
      char unscrambledChars[] = new char[valueArray.length];
      SharedCounter.count = 0;
      char xorChars[] = new char[2];
      // Each pass reads two chars, so the input length must be even.
      while (SharedCounter.count < valueArray.length) {
        xorChars[0] = valueArray[SharedCounter.count+0];
        xorChars[1] = valueArray[SharedCounter.count+1];
        int k = 58224;
        // Each round first updates the second char from the first, then the first from the new
        // second, with k stepping down between rounds; char casts make all the arithmetic wrap
        // modulo 65536.
        for (int i = 0; i < 16; i++) {
          char left = xorChars[0];
          tmpChar = (char)(xorChars[1] - ((left + k) ^ ((left << 4) + keyC) ^ ((left >>> 5) + keyA)));
          xorChars[1] = tmpChar;
          xorChars[0] = (char)(left - (((tmpChar >>> 5) + keyD) ^ ((tmpChar + k) ^ ((tmpChar << 4) + keyB))));
          k -= 40503;
        }
        unscrambledChars[SharedCounter.count+0] = xorChars[0];
        unscrambledChars[SharedCounter.count+1] = xorChars[1];
        SharedCounter.count += 2;
      }
      // Only the first count chars are returned, and any decoded chars after them are dropped.
      return new String(unscrambledChars, 0, count);
    }
  }

}
