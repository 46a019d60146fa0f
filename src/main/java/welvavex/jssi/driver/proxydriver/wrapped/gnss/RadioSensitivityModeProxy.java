/*
 * Defines four fixed radio sensitivity modes as instances that carry a name and an int code, in
 * the style of a SWIG-wrapped native enum. The static block builds each name through decode. It
 * numbers the instances through the shared swigNext counter in the order they are constructed,
 * then stores them in swigValues. swigToEnum maps a native int back to its instance, and swigValue
 * and toString expose the code and the name.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.LocationState;

public final class RadioSensitivityModeProxy {
  /**
   * XOR key read by decode. It stays zero until initXorKey runs, so initXorKey must run before any
   * decode call.
   */
  private static long getCompileTimeStringKey;
  
  public static final RadioSensitivityModeProxy RS_High;
  
  public static final RadioSensitivityModeProxy RS_Low;
  
  public static final RadioSensitivityModeProxy RS_Medium;
  
  public static final RadioSensitivityModeProxy RS_Off;
  
  // Counters driving the control-flow checks in this class.
  private static int branchState;
  
  private static int branchSeed = 1;
  
  /**
   * Holds the instances in code order, so for the four built here the array index equals
   * swigValue. This lets swigToEnum try a direct index before scanning.
   */
  private static RadioSensitivityModeProxy[] swigValues;
  
  /**
   * Next code handed out by the one-argument constructor. The two-argument constructors reset it
   * to one past their own value.
   */
  private static int swigNext;
  
  private final int swigValue;
  
  private final String swigName;
  
  static {
    // Sets the key before the decode calls below read it.
    initXorKey();
    // Construction order, not declaration order, fixes the codes: RS_High gets 0, RS_Medium 1,
    // RS_Low 2 and RS_Off 3.
    RS_High = new RadioSensitivityModeProxy(decode("", 17376 - MotionEvent.axisFromString("")).intern());
    RS_Medium = new RadioSensitivityModeProxy(decode("", 11177 - Drawable.resolveOpacity(0, 0)).intern());
    RS_Low = new RadioSensitivityModeProxy(decode("", Color.alpha(0) + 43867).intern());
    RS_Off = new RadioSensitivityModeProxy(decode("", 25012 - ImageFormat.getBitsPerPixel(0)).intern());
    swigValues = new RadioSensitivityModeProxy[] { RS_High, RS_Medium, RS_Low, RS_Off };
    swigNext = 0;
    int i = branchSeed + 93;
    branchState = i % 128;
    if (i % 2 != 0)
      throw null;
  }
  
  private RadioSensitivityModeProxy(String name) {
    this.swigName = name;
    int i = swigNext;
    swigNext = i + 1;
    this.swigValue = i;
  }
  
  /**
   * Gives an explicit code, and later auto-numbered instances continue from value + 1; for
   * example, value 5 makes the next one 6.
   */
  private RadioSensitivityModeProxy(String name, int value) {
    this.swigName = name;
    this.swigValue = value;
    swigNext = value + 1;
  }
  
  /**
   * Reuses the code of other under a new name, and later auto-numbering continues after that code.
   */
  private RadioSensitivityModeProxy(String name, RadioSensitivityModeProxy other) {
    this.swigName = name;
    this.swigValue = other.swigValue;
    swigNext = this.swigValue + 1;
  }
  
  // XOR-decodes an obfuscated string.
  private static String decode(String encoded, int step) {
    char[] chars = (encoded != null) ? encoded.toCharArray() : null;
    // Each output char is the input char XORed with step * i and with the key, truncated to 16
    // bits. At i = 0 the step term is zero, so the first char depends only on the key. The step
    // and loop index live in shared LocationState fields, which is why the whole loop runs under
    // LocationState.lock.
    synchronized (LocationState.lock) {
      LocationState.value1 = step;
      char[] decoded = new char[chars.length];
      LocationState.value2 = 0;
      while (LocationState.value2 < chars.length) {
        int i = LocationState.value2;
        decoded[i] = (char)(int)(chars[i] ^ LocationState.value1 * i ^ getCompileTimeStringKey);
        LocationState.value2++;
      }
      return new String(decoded);
    }
  }
  
  public static void initXorKey() {
    getCompileTimeStringKey = 739382397598639060L;
  }
  
  /**
   * Uses swigValues[value] directly when value is in 0..length-1 and that entry's code matches.
   * Otherwise it scans every entry and throws IllegalArgumentException, naming the class and the
   * value, if none matches. For example, 2 returns RS_Low from the direct lookup, while 7 or -1
   * fails the range check, finds nothing in the scan and throws.
   */
  public static RadioSensitivityModeProxy swigToEnum(int value) {
    int i = branchSeed + 111;
    int state = i % 128;
    branchState = state;
    lookup: {
      if (i % 2 != 0) {
        int length = swigValues.length;
        int trap = 53 / 0;
        if (value >= length)
          break lookup;
      } else if (value >= swigValues.length) {
        break lookup;
      }
      if (value >= 0) {
        RadioSensitivityModeProxy radioSensitivityModeProxy = swigValues[value];
        if (radioSensitivityModeProxy.swigValue == value) {
          state += 97;
          branchSeed = state % 128;
          if (state % 2 == 0) {
            int trap = 23 / 0;
            return radioSensitivityModeProxy;
          }
          return radioSensitivityModeProxy;
        }
      }
    }
    for (int j = 0; j < swigValues.length; j++) {
      if (swigValues[j].swigValue == value)
        return swigValues[j];
    }
    StringBuilder builder = new StringBuilder().append(decode("", TextUtils.lastIndexOf("", '0') + 59922).intern()).append(RadioSensitivityModeProxy.class);
    throw new IllegalArgumentException(MessageFormatter.format(decode("", 17977 - (ViewConfiguration.getJumpTapTimeout() >> 16)), builder, value));
  }
  
  /**
   * Returns the int code that crosses to native calls, as in RadioSensitivityModeVector.add.
   */
  public final int swigValue() {
    int state = branchState;
    int i = state + 89;
    branchSeed = i % 128;
    int value = this.swigValue;
    int j = state + 105;
    branchSeed = j % 128;
    if (j % 2 != 0)
      return value;
    throw null;
  }
  
  @Override
  public final String toString() {
    int i = branchState + 41;
    int j = i % 128;
    branchSeed = j;
    if (i % 2 != 0) {
      String name = this.swigName;
      j += 35;
      branchState = j % 128;
      if (j % 2 == 0)
        return name;
      throw null;
    }
    throw null;
  }
}
