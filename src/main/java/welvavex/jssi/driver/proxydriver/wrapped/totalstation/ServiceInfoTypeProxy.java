/*
 * A fixed set of seven service-info type constants, each pairing a name with an int shared with
 * native code. Constants get values 0 to 6 in declaration order from swigNext, and swigToEnum maps
 * an int back to its constant, first by array index and then by a scan. Names are built at class
 * load by decode, which needs key to be set by initKey first. Every method also updates the shared
 * static counters flowCounter and flowState.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.LocationState;

public final class ServiceInfoTypeProxy {

  /**
   * XORed into every decoded character; the int and char casts keep only its low 16 bits.
   */
  private static long key;

  // Counters driving the opaque branch checks below.
  private static int flowCounter = 1;

  private static int flowState;

  public final static ServiceInfoTypeProxy SIT_NextServiceDate;
  public final static ServiceInfoTypeProxy SIT_RuntimeInfo;
  public final static ServiceInfoTypeProxy SIT_RuntimeLeftInfo;
  public final static ServiceInfoTypeProxy SIT_ServiceRequiredInfo;
  public final static ServiceInfoTypeProxy SIT_LaserNeedsService;
  public final static ServiceInfoTypeProxy SIT_LaserLowPowerRuntime;
  public final static ServiceInfoTypeProxy SIT_LaserHighPowerRuntime;

  /**
   * Ordered as declared, so each constant's index equals its swigValue and swigToEnum can look it
   * up directly.
   */
  private static ServiceInfoTypeProxy[] swigValues;

  private static int swigNext;

  static {
    // Runs first because decode reads key, which holds 0 until initKey sets it.
    initKey();
    SIT_NextServiceDate = new ServiceInfoTypeProxy(decode("", View.resolveSize(0, 0) + 30427).intern());
    SIT_RuntimeInfo = new ServiceInfoTypeProxy(decode("", 24247 - View.combineMeasuredStates(0, 0)).intern());
    SIT_RuntimeLeftInfo = new ServiceInfoTypeProxy(decode("", Color.green(0) + 65449).intern());
    SIT_ServiceRequiredInfo = new ServiceInfoTypeProxy(decode("", Drawable.resolveOpacity(0, 0) + 5737).intern());
    SIT_LaserNeedsService = new ServiceInfoTypeProxy(decode("", (KeyEvent.getMaxKeyCode() >> 16) + 55249).intern());
    SIT_LaserLowPowerRuntime = new ServiceInfoTypeProxy(decode("", 53813 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern());
    SIT_LaserHighPowerRuntime = new ServiceInfoTypeProxy(decode("", 25261 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern());
    swigValues = new ServiceInfoTypeProxy[] { SIT_NextServiceDate, SIT_RuntimeInfo, SIT_RuntimeLeftInfo, SIT_ServiceRequiredInfo, SIT_LaserNeedsService, SIT_LaserLowPowerRuntime, SIT_LaserHighPowerRuntime };
    swigNext = 0;
    int step = flowCounter + 41;
    flowState = step % 128;
    if (step % 2 != 0) {
      int trap = 66 / 0;
    }
  }

  public final int swigValue() {
    int counter = flowCounter;
    int step = counter + 1;
    flowState = step % 128;
    int value = this.swigValue;
    if (step % 2 != 0) {
      int trap = 98 / 0;
    }
    counter += 101;
    flowState = counter % 128;
    if (counter % 2 != 0) {
      int trap = 61 / 0;
    }
    return value;
  }

  /**
   * For example, the constant whose value is 3 is SIT_ServiceRequiredInfo, the fourth declared; a
   * value that no constant holds ends in IllegalArgumentException.
   */
  public static ServiceInfoTypeProxy swigToEnum(int swigValue) {
    int state = flowState;
    flowCounter = (state + 101) % 128;
    if (swigValue < swigValues.length) {
      int check = state + 11;
      flowCounter = check % 128;
      if (check % 2 == 0) {
        throw null;
      }
      // Checks the value stored at that index, so a table whose values and positions differ still
      // falls through to the scan.
      if (swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
    }
    state += 59;
    flowCounter = state % 128;
    // Linear scan returning the first constant whose value matches, which covers negative values
    // and any the index check rejected.
    for (int i = 0; i < swigValues.length; i++) {
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
      flowState = (flowCounter + 1) % 128;
    }
    StringBuilder builder = new StringBuilder()
        .append(decode("", 37337 - KeyEvent.keyCodeFromString("")).intern()).append(ServiceInfoTypeProxy.class);
    throw new IllegalArgumentException(MessageFormatter.format(decode("", 24781 - TextUtils.getOffsetAfter("", 0)), builder, swigValue));
  }

  @Override
  public final String toString() {
    int state = flowState;
    int step = state + 105;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      String name = this.swigName;
      state += 103;
      flowCounter = state % 128;
      return name;
    }
    throw null;
  }

  /**
   * Used by every constant here: takes the next number from swigNext and advances it.
   */
  private ServiceInfoTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Sets an explicit value and moves swigNext just past it, so later sequential constants continue
   * from there.
   */
  private ServiceInfoTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Copies another constant's value, making an alias that the swigToEnum scan resolves to
   * whichever holder comes first in swigValues.
   */
  private ServiceInfoTypeProxy(String swigName, ServiceInfoTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;

  private final String swigName;

  /**
   * Must run before any decode call; calling it again sets key to the same value.
   */
  public static void initKey() {
    key = 4325705547071378381L;
  }

  /**
   * Each output char is the input char XOR (multiplier times its index) XOR key, cut to 16 bits;
   * at index 0 the product is 0, so only key changes that char. A null input fails at chars.length
   * with a NullPointerException.
   */
  private static String decode(String encoded, int multiplier)
  {
    char[] chars;
    if (encoded != null)
      chars = encoded.toCharArray();
    else
      chars = (char[]) (Object) encoded;
    // The loop keeps its multiplier and index in the shared LocationState fields, so the lock
    // stops concurrent decodes from overwriting each other's position.
    synchronized (LocationState.lock)
    {
      LocationState.value1 = multiplier;
      char[] decoded = new char[chars.length];
      LocationState.value2 = 0;
      while (LocationState.value2 < chars.length)
      {
        // Multiplication binds tighter than XOR, and because key is a long the whole expression is
        // computed in 64 bits before the casts.
        decoded[LocationState.value2] = ((char)(int)(chars[LocationState.value2] ^ LocationState.value1 * LocationState.value2 ^ key));
        LocationState.value2 += 1;
      }
      return new String(decoded);
    }
  }
}
