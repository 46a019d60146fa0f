/*
 * Typesafe enumeration of three check-id mode constants whose names come from decode when the
 * class initializes. Static initializers run in textual order, so the static block sets the key
 * before the constants are built. Each constant takes the next code from swigNext, giving 0, 1 and
 * 2 in declaration order. swigToEnum turns a native code back into its constant, first by direct
 * index and then by a scan, and throws for an unknown code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.CharPermuter;

public final class Welvavex360CheckIdModeProxy {
  // The decoding key has to be set before the constant names are decoded
  static {
    initKey();
  }

  public final static Welvavex360CheckIdModeProxy TCID_Search = new Welvavex360CheckIdModeProxy(decode("",-TextUtils.lastIndexOf("", '0', 0, 0)).intern());
  public final static Welvavex360CheckIdModeProxy TCID_SearchAndMeasure = new Welvavex360CheckIdModeProxy(decode("",(ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern());
  public final static Welvavex360CheckIdModeProxy TCID_Always = new Welvavex360CheckIdModeProxy(decode("",Gravity.getAbsoluteGravity(0, 0) + 1).intern());

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Codes match their indices here, so a code of 1 returns swigValues[1] directly; the loop only
   * matters for a code that differs from its position, and a code such as 7 or -1 reaches the
   * exception.
   */
  public static Welvavex360CheckIdModeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    StringBuilder builder = new StringBuilder().append(decode("",1 - Color.red(0)).intern()).append(Welvavex360CheckIdModeProxy.class);
    throw new java.lang.IllegalArgumentException(MessageFormatter.format(decode("",Color.alpha(0) + 1), builder, swigValue));
  }

  public final String toString() {
    return swigName;
  }

  private static Welvavex360CheckIdModeProxy[] swigValues = { TCID_Search, TCID_SearchAndMeasure, TCID_Always };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;

  /**
   * All three constants use this constructor, so TCID_Search gets 0, TCID_SearchAndMeasure 1 and
   * TCID_Always 2.
   */
  private Welvavex360CheckIdModeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private Welvavex360CheckIdModeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private Welvavex360CheckIdModeProxy(String swigName, Welvavex360CheckIdModeProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue+1;
  }


	private static long key;

	public static void initKey() {
		key = -3199929189431440613L;
	}
	
	/**
	 * Takes a char array from CharPermuter.permute, then XORs each char from index 4 on with the
	 * char at index mod 4 and with key times (index - 4). The char cast keeps the low 16 bits. The
	 * first four chars only feed this mixing and are left out of the result. The loop counters are
	 * shared CharPermuter fields, so the whole step holds CharPermuter.LOCK.
	 */
	private static String decode(String localKey,int len) {
		char[] buffer, buffer2;
        
		if (localKey != null) {
			buffer2 = localKey.toCharArray();
		} else {
			buffer2 = null;
		}
		synchronized (CharPermuter.LOCK) {
			buffer = CharPermuter.permute(key,
					buffer2, len);
			CharPermuter.stateA = 4;
			while (CharPermuter.stateA < buffer.length) {
				CharPermuter.stateB = CharPermuter.stateA - 4;
				buffer[CharPermuter.stateA] = (char) ((char) ((buffer[CharPermuter.stateA]) ^ buffer[CharPermuter.stateA % 4] ^ (key * CharPermuter.stateB)));
				CharPermuter.stateA++;
			}
		}
		String str = new String(buffer, 4, buffer.length - 4);
		return str;
	}
}
