/*
 * Defines three external-power-state constants as an enum-like class, each pairing a name with an
 * integer value. The static block calls initialize to set the lookup table and mode flags, builds
 * the constants through the auto-numbering constructor, stores them in swigValues and resets
 * swigNext. swigToEnum converts an integer back to its constant by direct index, falls back to a
 * linear scan, and throws IllegalArgumentException when none matches. The names come from decode,
 * which reads its input back to front and maps it through the table while holding
 * LocationState.lock.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

import android.graphics.Color;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.LocationState;

public final class ExternalPowerStateProxy {
  private static boolean useBytes;
  // Counters updated on each call; their parity selects the control path.
  private static int callCount;
  /**
   * Lookup table that decode indexes with each input code.
   */
  private static char[] table;
  private static int keyOffset;
  private static boolean useChars;
  public static final ExternalPowerStateProxy EPS_Unknown;
  public static final ExternalPowerStateProxy EPS_Ok;
  public static final ExternalPowerStateProxy EPS_Critical;
  /**
   * Lookup table for swigToEnum, kept in the same order as the values.
   */
  private static ExternalPowerStateProxy[] swigValues;
  private static int swigNext;
  private static int counter;

  private final String swigName;
  private final int swigValue;

  static {
    counter = 1;
    // This must run first, because decode reads table, keyOffset, useBytes and useChars, which
    // initialize sets.
    initialize();
    // swigNext is still 0, so EPS_Unknown, EPS_Ok and EPS_Critical receive 0, 1 and 2 in
    // declaration order.
    EPS_Unknown = new ExternalPowerStateProxy(decode("", null, null, 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern());
    EPS_Ok = new ExternalPowerStateProxy(decode("", null, null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127).intern());
    EPS_Critical = new ExternalPowerStateProxy(decode("", null, null, (ViewConfiguration.getLongPressTimeout() >> 16) + 127).intern());
    swigValues = new ExternalPowerStateProxy[]{EPS_Unknown, EPS_Ok, EPS_Critical};
    // Resets the counter after all three constants have taken their values.
    swigNext = 0;
    int i = callCount + 47;
    counter = i % 128;
  }

  public final int swigValue() {
    int i = callCount;
    int i2 = i + 37;
    int i3 = i2 % 128;
    counter = i3;
    if (i2 % 2 != 0) {
      int i5 = this.swigValue;
      callCount = (i3 + 29) % 128;
      return i5;
    }
    throw null;
  }

  @Override
  public final String toString() {
    int i = callCount;
    counter = (i + 11) % 128;
    String str = this.swigName;
    // This assignment replaces the one above, so counter ends as (callCount + 113) % 128; for
    // example, a callCount of 20 leaves counter at 5.
    counter = (i + 113) % 128;
    return str;
  }

  public static ExternalPowerStateProxy swigToEnum(int i) {
    ExternalPowerStateProxy[] externalPowerStateProxyArr = swigValues;
    int i3 = 0;
    // Only the upper bound is checked here; the lower bound is checked just before indexing, so -1
    // goes straight to the scan.
    if (i < externalPowerStateProxyArr.length) {
      int i2 = counter;
      int i4 = i2 + 33;
      callCount = i4 % 128;
      if (i4 % 2 != 0) {
        throw null;
      }
      if (i >= 0) {
        callCount = (i2 + 19) % 128;
        ExternalPowerStateProxy externalPowerStateProxy = externalPowerStateProxyArr[i];
        if (externalPowerStateProxy.swigValue == i) {
          int i5 = i2 + 103;
          callCount = i5 % 128;
          if (i5 % 2 != 0) {
            throw null;
          }
          return externalPowerStateProxy;
        }
      }
    }
    // i3 starts at 0. With the current table, any value that reaches this scan matches nothing, so
    // 7 ends in the exception.
    while (true) {
      ExternalPowerStateProxy[] externalPowerStateProxyArr2 = swigValues;
      if (i3 >= externalPowerStateProxyArr2.length) {
        break;
      }
      ExternalPowerStateProxy externalPowerStateProxy2 = externalPowerStateProxyArr2[i3];
      if (externalPowerStateProxy2.swigValue == i) {
        return externalPowerStateProxy2;
      }
      i3++;
    }
    // The message is a decoded prefix plus the class's string form, which is then formatted
    // together with the rejected value.
    StringBuilder builder = new StringBuilder().append(decode("", null, null, Color.argb(0, 0, 0, 0) + 127).intern()).append(ExternalPowerStateProxy.class);
    String message = MessageFormatter.format(decode("", null, null, 127 - Color.green(0)), builder, i);
    throw new IllegalArgumentException(message);
  }

  /**
   * Takes the current swigNext and then increments it, so constructors called in sequence get
   * consecutive values.
   */
  private ExternalPowerStateProxy(String str) {
    this.swigName = str;
    int i = swigNext;
    swigNext = i + 1;
    this.swigValue = i;
  }

  /**
   * Copies the other constant's value, so both names share one integer, and swigNext continues
   * after it.
   */
  private ExternalPowerStateProxy(String str, ExternalPowerStateProxy externalPowerStateProxy) {
    this.swigName = str;
    int i = externalPowerStateProxy.swigValue;
    this.swigValue = i;
    swigNext = i + 1;
  }

  /**
   * Stores the given value and sets swigNext one past it for later auto-numbered constants.
   */
  private ExternalPowerStateProxy(String str, int i) {
    this.swigName = str;
    this.swigValue = i;
    swigNext = i + 1;
  }

  // Decodes an obfuscated string through a character lookup table, reading the input backwards.
  private static String decode(String str, int[] iArr, String str2, int i) {
    // The catch passes any throwable, including the checked one from getBytes, to rethrow
    // unchanged.
    try {
      char[] charArray = str2 == null ? null : str2.toCharArray();
      // ISO-8859-1 gives one byte per char, and Java bytes are signed, so codes above 127 become
      // negative before i is added.
      byte[] bytes = str == null ? null : str.getBytes("ISO-8859-1");
      // The loop bound and index live in shared LocationState fields, so the whole decode holds
      // the lock.
      synchronized (LocationState.lock) {
        char[] cArr = table;
        int i2 = keyOffset;
        // useBytes wins over useChars; initialize sets both to true, so the byte path is the one
        // taken.
        if (useBytes) {
          byte[] bArr = bytes;
          int length = bArr.length;
          LocationState.value1 = length;
          char[] cArr3 = new char[length];
          LocationState.value2 = 0;
          while (LocationState.value2 < LocationState.value1) {
            int i3 = LocationState.value2;
            int last = LocationState.value1 - 1;
            int i4 = LocationState.value2;
            // Output slot k reads input slot length-1-k, adds i to index table, then subtracts
            // keyOffset; for length 3, slot 0 reads input 2.
            cArr3[i3] = (char) (cArr[bArr[last - i4] + i] - i2);
            LocationState.value2 = i4 + 1;
          }
          return new String(cArr3);
        } else if (useChars) {
          char[] cArr4 = charArray;
          int length2 = cArr4.length;
          LocationState.value1 = length2;
          char[] cArr5 = new char[length2];
          LocationState.value2 = 0;
          while (LocationState.value2 < LocationState.value1) {
            int i3 = LocationState.value2;
            int last = LocationState.value1 - 1;
            int i4 = LocationState.value2;
            // This is the same reversed lookup, except that i is subtracted from the char code
            // instead of added.
            cArr5[i3] = (char) (cArr[cArr4[last - i4] - i] - i2);
            LocationState.value2 = i4 + 1;
          }
          return new String(cArr5);
        } else {
          int[] iArr2 = iArr;
          int length3 = iArr2.length;
          LocationState.value1 = length3;
          char[] cArr6 = new char[length3];
          LocationState.value2 = 0;
          while (LocationState.value2 < LocationState.value1) {
            int i3 = LocationState.value2;
            int last = LocationState.value1 - 1;
            int i4 = LocationState.value2;
            // The int-array variant also subtracts i before indexing table.
            cArr6[i3] = (char) (cArr[iArr2[last - i4] - i] - i2);
            LocationState.value2 = i4 + 1;
          }
          return new String(cArr6);
        }
      }
    } catch (Throwable th) {
      // rethrow never returns normally; its RuntimeException return type lets the call sit in a
      // throw statement.
      throw rethrow(th);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    // The cast to T is erased at run time, so the original throwable propagates unwrapped without
    // being declared.
    throw (T) th;
  }

  public static void initialize() {
    useBytes = true;
    table = new char[]{};
    // decode subtracts this value from every char it looks up in table.
    keyOffset = 211;
    useChars = true;
  }
}
