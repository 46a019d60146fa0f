/*
 * Typesafe enumeration of two multi-track check-id mode constants, coded 0 and 1 in declaration
 * order through swigNext. Their names are produced by decode after the static block has set the
 * key. swigToEnum maps a native code back to its constant. For an unknown code it builds the
 * message with ClassNameAppender and MessageFormatter and throws IllegalArgumentException.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.util.ClassNameAppender;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.LocationState;

public final class WelvavexMultiTrackCheckIdModeProxy {
  // The decoding key has to be set before the constant names are decoded
  static {
    initKey();
  }

  public final static WelvavexMultiTrackCheckIdModeProxy TMTCIM_Active = new WelvavexMultiTrackCheckIdModeProxy(decode("",TextUtils.getCapsMode("", 0, 0) + 59497).intern());
  public final static WelvavexMultiTrackCheckIdModeProxy TMTCIM_SemiActive = new WelvavexMultiTrackCheckIdModeProxy(decode("",(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 44939).intern());

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Codes 0 and 1 are found by direct index. The scan covers any constant whose code differs from
   * its position, and any other code, such as 2, throws.
   */
  public static WelvavexMultiTrackCheckIdModeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    StringBuilder builder = new StringBuilder();
    ClassNameAppender.append(decode("",View.resolveSize(0, 0) + 62347), builder, WelvavexMultiTrackCheckIdModeProxy.class);
    throw new java.lang.IllegalArgumentException(MessageFormatter.format(decode("",TextUtils.indexOf("", '0', 0) + 6908), builder, swigValue));
  }

  public final String toString() {
    return swigName;
  }

  private static WelvavexMultiTrackCheckIdModeProxy[] swigValues = { TMTCIM_Active, TMTCIM_SemiActive };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;

  /**
   * Both constants use this constructor, so TMTCIM_Active gets 0 and TMTCIM_SemiActive gets 1.
   */
  private WelvavexMultiTrackCheckIdModeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private WelvavexMultiTrackCheckIdModeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private WelvavexMultiTrackCheckIdModeProxy(String swigName, WelvavexMultiTrackCheckIdModeProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue+1;
  }


	private static long key;

	public static void initKey() {
		key = 5555595922502045725L;
	}
	
	/**
	 * XORs the char at position i of localKey with len times i and with key, and the char cast
	 * keeps the low 16 bits; the output has the same length as localKey. For example, at position
	 * 2 with len 5 the char is XORed with 10 and then with key.
	 */
	private static String decode(String localKey, int len) {
		char[] buffer, buffer2;

		if (localKey != null) {
			buffer2 = localKey.toCharArray();
		} else {
			buffer2 = null;
		}
		// LocationState.value1 and value2 are shared static fields used as the multiplier and the
		// index, so the loop must hold LocationState.lock.
		synchronized (LocationState.lock) {
			LocationState.value1 = len;
			buffer = new char[buffer2.length];
			LocationState.value2 = 0;
			while (LocationState.value2 < buffer2.length) {
				buffer[LocationState.value2] = (char) ((char) (buffer2[LocationState.value2]
						^ (LocationState.value1 * LocationState.value2) ^ key));
				LocationState.value2++;
			}
		}
		String str = new String(buffer);
		return str;
	}
}
