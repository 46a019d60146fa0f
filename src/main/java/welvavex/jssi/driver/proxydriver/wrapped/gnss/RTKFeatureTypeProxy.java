/*
 * Represents a fixed set of feature-type constants as objects that pair a name with an integer
 * value, and maps an integer back to its constant. The static initializer sets the key, builds
 * each constant with a name produced by decode, and stores the constants in swigValues in
 * declaration order. swigToEnum tries the value as an array index first, then falls back to a
 * linear search, and throws IllegalArgumentException with a formatted message when nothing
 * matches. The shared static counters lastState and guardState are advanced modulo 128 by the
 * accessors, and in swigValue and toString they do not change what is returned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.CharPermuter;

public final class RTKFeatureTypeProxy {
  public static final RTKFeatureTypeProxy RTKFeatureType_XFill;
  public static final RTKFeatureTypeProxy RTKFeatureType_UserIdentification;

  public static final RTKFeatureTypeProxy RTKFeatureType_PPP_Service;

  public final int swigValue() {
    int state = guardState;
    lastState = (state + 29) % 128;
    int swigValue = this.swigValue;
    guardState = (lastState + 79) % 128;
    return swigValue;
  }

  @Override
  public final String toString() {
    int state2 = lastState;
    guardState = (state2 + 17) % 128;
    String swigName = this.swigName;
    guardState = (state2 + 103) % 128;
    return swigName;
  }

  /**
   * Fast path: when values were assigned consecutively from zero, the constant at index swigValue
   * holds that same value, so 1 returns RTKFeatureType_UserIdentification. The swigValue >= 0
   * check guards negative input before the array is indexed.
   */
  public static RTKFeatureTypeProxy swigToEnum(int swigValue) {
    RTKFeatureTypeProxy[] swigValues = RTKFeatureTypeProxy.swigValues;
    if (swigValue < swigValues.length) {
      int state2 = lastState + 117;
      guardState = state2 % 128;
      if (state2 % 2 != 0) {
        int unused = 7 / 0;
      }
      if (swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
        return swigValues[swigValue];
      }
    }
    // The fallback scan handles constants whose values differ from their position, and the first
    // match in array order wins.
    for (int i = 0; i < swigValues.length; ++i) {
      int state4 = guardState;
      int state5 = (state4 + 111) % 128;
      lastState = state5;
      if (swigValues[i].swigValue == swigValue) {
        lastState = (state4 + 63) % 128;
        return swigValues[i];
      }
      guardState = (state5 + 63) % 128;
    }
    // No constant matched, so the exception message is built by MessageFormatter with the class
    // name and the requested value as arguments.
    int myPid = Process.myPid();
    StringBuilder sb = new StringBuilder();
    sb.append(decode("", myPid >> 22).intern());
    sb.append(RTKFeatureTypeProxy.class);
    String format = MessageFormatter.format(decode("", Process.getThreadPriority(0) + 20 >> 6), sb, swigValue);
    throw new IllegalArgumentException(format);
  }

  // Unmasks every char from index 4 on with one of the first four chars and the key.
  private static String decode(String str, int i) {
    char[] charArray = str != null ? str.toCharArray() : null;
    // permute and the loop both use CharPermuter's shared static fields as working state, so the
    // whole decode holds CharPermuter.LOCK to keep concurrent calls from overwriting each other's
    // indices.
    synchronized (CharPermuter.LOCK) {
      char[] decode$ = CharPermuter.permute(xorKey, charArray, i);
      CharPermuter.stateA = 4;
      while (true) {
        int i2 = CharPermuter.stateA;
        if (i2 < decode$.length) {
          CharPermuter.stateB = (i2 + -4);
          int i3 = CharPermuter.stateA;
          // Besides the prefix char, each position is also XORed with (index - 4) times the key,
          // truncated to a char.
          decode$[i3] = (char) (decode$[i3] ^ decode$[i3 % 4] ^ (CharPermuter.stateB * xorKey));
          CharPermuter.stateA++;
        } else {
          return new String(decode$, 4, decode$.length - 4);
        }
      }
    }
  }

  /**
   * Must run before any decode call, because decode reads xorKey.
   */
  public static void initKey() {
    xorKey = 3369445566938399484L;
  }

  /**
   * Explicit-value constructors set swigNext to one past the given value, so a name-only constant
   * created next continues from there; value 5 makes the next one 6.
   */
  private RTKFeatureTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }

  private RTKFeatureTypeProxy(String swigName, RTKFeatureTypeProxy proxy) {
    this.swigName = swigName;
    this.swigValue = proxy.swigValue;
    swigNext = this.swigValue + 1;
  }

  /**
   * Takes the next value from swigNext and advances it, so successive name-only constants starting
   * from zero get 0, 1 and 2.
   */
  private RTKFeatureTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext;
    swigNext++;
  }

  private final String swigName;

  private final int swigValue;

  private static RTKFeatureTypeProxy[] swigValues;

  private static int swigNext;

  private static int lastState;

  private static int guardState;

  private static long xorKey;

  static {
    // Order matters here: the key is set before the decode calls, and swigValues is filled only
    // after all the constants exist.
    lastState = 1;
    initKey();
    RTKFeatureType_XFill = new RTKFeatureTypeProxy(decode("", ViewConfiguration.getKeyRepeatDelay() >> 16).intern());
    RTKFeatureType_UserIdentification = new RTKFeatureTypeProxy(decode("", Process.myTid() >> 22).intern());
    RTKFeatureType_PPP_Service = new RTKFeatureTypeProxy(decode("", TextUtils.indexOf("", "", 0, 0)).intern());
    RTKFeatureTypeProxy[] RTKFeatureTypeProxyArr = {RTKFeatureType_XFill, RTKFeatureType_UserIdentification, RTKFeatureType_PPP_Service};
    swigValues = RTKFeatureTypeProxyArr;
    swigNext = 0;
    lastState = ((guardState + 121) % 128);
  }
}
