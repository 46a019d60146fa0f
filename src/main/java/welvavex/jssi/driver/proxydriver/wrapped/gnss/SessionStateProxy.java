/*
 * A type-safe enum of four session states. Each constant takes its int value from a native getter
 * in WelvavexSsiGnssJNI and its name from decode. swigToEnum maps an int back to a constant,
 * trying direct indexing first and a linear scan second. initKey must run before the constants are
 * built, because decode reads decodeKey. decode also writes shared LocationState fields while
 * holding LocationState.lock.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.LocationState;

public final class SessionStateProxy {
  /**
   * Read by decode on every call. It holds the default zero until initKey runs in the static
   * block.
   */
  private static long decodeKey;

  // The key must be set before the constants below decode their names.
  static {
    initKey();
  }

  public final static SessionStateProxy SessionState_Undefined = new SessionStateProxy(decode("", 64747 - Gravity.getAbsoluteGravity(0, 0)).intern(), WelvavexSsiGnssJNI.SessionState_Undefined_get());
  public final static SessionStateProxy SessionState_Waiting = new SessionStateProxy(decode("", (KeyEvent.getMaxKeyCode() >> 16) + 46807).intern(), WelvavexSsiGnssJNI.SessionState_Waiting_get());
  public final static SessionStateProxy SessionState_Active = new SessionStateProxy(decode("", 3862 - TextUtils.indexOf("", '0', 0)).intern(), WelvavexSsiGnssJNI.SessionState_Active_get());
  public final static SessionStateProxy SessionState_Ready = new SessionStateProxy(decode("", 6568 - MotionEvent.axisFromString("")).intern(), WelvavexSsiGnssJNI.SessionState_Ready_get());

  public final int swigValue()
  {
    return swigValue;
  }

  @Override
  public final String toString()
  {
    return swigName;
  }

  public static SessionStateProxy swigToEnum(int swigValue)
  {
    // The fast path applies when a constant's value equals its array position. For example, 2
    // returns swigValues[2] when that entry's value is 2. Otherwise the loop checks all four
    // constants in order.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Reached only when no constant carries the value. The message is formatted from a decoded
    // text, the class and the rejected int.
    StringBuilder builder = new StringBuilder().append(decode("", TextUtils.getTrimmedLength("") + 6287).intern()).append(SessionStateProxy.class);
    float minVolume = AudioTrack.getMinVolume();
    throw new IllegalArgumentException(MessageFormatter.format(decode("", 20323 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), builder, swigValue));
  }

  private SessionStateProxy(String swigName)
  {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SessionStateProxy(String swigName, int swigValue)
  {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Updates swigNext so that a later name-only constructor would continue numbering from this
    // value.
    swigNext = swigValue+1;
  }

  private SessionStateProxy(String swigName, SessionStateProxy swigEnum)
  {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Static initializers run in textual order, so this array is filled after the four constants
   * exist. swigNext is then reset to 0. swigToEnum's fast path depends on this declaration order.
   */
  private static SessionStateProxy[] swigValues = { SessionState_Undefined, SessionState_Waiting, SessionState_Active, SessionState_Ready };
  private static int swigNext = 0;

  public static void initKey() {
    decodeKey = 8349699061506859556L;
  }

  // Decodes an obfuscated string constant with the given key.
  static private String decode(String str, int key) {
    // Each output char is the input char XORed with key times its index and with decodeKey, then
    // narrowed to 16 bits. The key and the loop index live in shared LocationState fields, so the
    // whole loop runs under LocationState.lock.
    char[] temp = str != null ? str.toCharArray() : null;

    synchronized (LocationState.lock) {
      LocationState.value1 = key;

      char[] output = new char[temp.length];

      for(LocationState.value2 = 0; LocationState.value2 < temp.length; LocationState.value2++) {
        output[LocationState.value2] = (char) (temp[LocationState.value2] ^ (LocationState.value1 * LocationState.value2) ^ decodeKey);
      }
      return new String(output);
    }
  }
}
