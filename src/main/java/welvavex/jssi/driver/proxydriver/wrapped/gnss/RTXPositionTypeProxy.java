/*
 * Models five RTX position types as singleton objects that pair a decoded name with an integer
 * code. The first constant takes its code from native code and each later one takes the next
 * number, so the codes run consecutively from that native value. swigToEnum maps a code back
 * through swigValues and uses the array index directly only when it matches the code. Names come
 * from deduce, which reads the table, seed and mode flags that init sets.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import android.view.View;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.LocationState;

public final class RTXPositionTypeProxy {
  private final String swigName;
  private final int swigValue;
  private static int swigNext;
  private static RTXPositionTypeProxy[] swigValues;
  public static final RTXPositionTypeProxy PT_CenterPointFastInit;
  public static final RTXPositionTypeProxy PT_CenterPoint;
  public static final RTXPositionTypeProxy PT_RangePoint;
  public static final RTXPositionTypeProxy PT_FieldPoint;
  public static final RTXPositionTypeProxy PT_ViewPoint;

  private static char[] table;
  private static int seedIndex;
  /**
   * Mode flags for deduce: useBytes selects the byte path, useChars the char path, and with both
   * false the int-array path runs. init sets both to true, so the byte path is taken.
   */
  private static boolean useBytes;
  private static boolean useChars;
  // Control-flow counters; their parity selects the branches taken below.
  private static int tick;
  private static int slot;

  static {
    slot = 1;
    init();
    // The two-argument constructor sets swigNext to the native value plus 1, so the next four
    // constants continue from it. If the native value is 0, the codes are 0 to 4 and equal their
    // array indexes.
    PT_CenterPointFastInit = new RTXPositionTypeProxy(
        deduce("", null, null, 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(),
        WelvavexSsiGnssJNI.PT_CenterPointFastInit_get());
    PT_CenterPoint = new RTXPositionTypeProxy(
        deduce("", null, null, 127 - (ViewConfiguration.getTouchSlop() >> 8)).intern());
    PT_RangePoint = new RTXPositionTypeProxy(
        deduce("", null, null, View.combineMeasuredStates(0, 0) + 127).intern());
    PT_FieldPoint = new RTXPositionTypeProxy(
        deduce("", null, null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127).intern());
    PT_ViewPoint = new RTXPositionTypeProxy(
        deduce("", null, null, 127 - View.resolveSize(0, 0)).intern());
    swigValues = new RTXPositionTypeProxy[]{PT_CenterPointFastInit, PT_CenterPoint, PT_RangePoint, PT_FieldPoint,
        PT_ViewPoint};
    swigNext = 0;
    // tick is still 0 and slot starts at 1, so next is 97, slot becomes 97, and the odd value
    // skips the branch below.
    int next = tick + 97;
    slot = next % 128;
    if (next % 2 == 0) {
      try {
        int quotient = 12 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  private RTXPositionTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private RTXPositionTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }

  private RTXPositionTypeProxy(String swigName, RTXPositionTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }

  public static void init()
  {
	  useBytes = true;
	  table = new char[] {};
	  seedIndex = 1;
	  useChars = true;
  }

  // Decodes an encoded constant string through the lookup table.
  private static String deduce(String text, int[] codes, String chars, int pos) {
    try {
	  char []  strChars = chars != null ? chars.toCharArray() : null;
	  // ISO-8859-1 turns each char into one byte. Its checked UnsupportedEncodingException is
	  // passed on unchecked by the catch below.
	  byte []  strBytes = text != null ? text.getBytes("ISO-8859-1") : null;
	  String   result;

	  // LocationState.value1 and value2 are static and serve as length and loop index, so decoding
	  // holds LocationState.lock for the whole pass.
	  synchronized (LocationState.lock) {
		  char []  tblChars = table;
		  int      tblIndex = seedIndex;

		  // Each output char reads the input from the end backwards, uses the code offset by pos
		  // as an index into table, and subtracts seedIndex. The byte path adds pos, while the
		  // char and int-array paths subtract it.
		  if (useBytes) {
		      LocationState.value1 = strBytes.length;
		      char[] decoded = new char[LocationState.value1];
		      
		      for (LocationState.value2 = 0; LocationState.value2 < LocationState.value1; LocationState.value2++)
	              decoded[LocationState.value2] = (char)(tblChars[pos + strBytes[LocationState.value1 - 1 - LocationState.value2]] - tblIndex);
		      
             result = new String(decoded);
	           
		  }
		  else if (useChars) {
		      LocationState.value1 = strChars.length;
		      char[] decoded = new char[LocationState.value1];

              for (LocationState.value2 = 0; LocationState.value2 < LocationState.value1; LocationState.value2++)
                decoded[LocationState.value2] = (char)(tblChars[strChars[LocationState.value1 - 1 - LocationState.value2] - pos] - tblIndex);
              
              result = new String(decoded);
		  }
	      else {
		      LocationState.value1 = codes.length;
		      char[] decoded = new char[LocationState.value1];
		      
              for (LocationState.value2 = 0; LocationState.value2 < LocationState.value1; LocationState.value2++)
                decoded[LocationState.value2] = (char)(tblChars[codes[LocationState.value1 - 1 - LocationState.value2] - pos] - tblIndex);
                
              result = new String(decoded);
	      }
	  }
	  return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the code given to native calls; the counter updates around it don't change the result.
   */
  public final int swigValue() {
    int next = tick + 83;
    int current = slot = next % 128;
    int value = swigValue;
    int after = current + 77;
    tick = after % 128;
    return value;
  }

  @Override
  public final String toString() {
    int next = tick + 119;
    slot = next % 128;
    String name = swigName;
    if (next % 2 == 0) {
      try {
        int quotient = 61 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    return name;
  }

  public static RTXPositionTypeProxy swigToEnum(int swigValue) {
    // A code from 0 to length - 1 whose slot holds that same code returns at once. Otherwise, as
    // when the native first code is not 0, the loop compares every entry's code, and an unmatched
    // code throws IllegalArgumentException.
    if (swigValue < swigValues.length) {
      int current = tick;
      int next = current + 123;
      slot = next % 128;
      if (swigValue >= 0) {
        RTXPositionTypeProxy proxy = swigValues[swigValue];
        if (proxy.swigValue == swigValue) {
          current += 87;
          slot = current % 128;
          return proxy;
        }
      }
    }
    int i = 0;
    while (true) {
      if (i >= swigValues.length) {
        StringBuilder builder = new StringBuilder()
            .append(deduce("", null, null, (ViewConfiguration.getEdgeSlop() >> 16) + 127).intern())
            .append(RTXPositionTypeProxy.class);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The int passed to deduce is 128 minus the sign of the scroll friction: 127, 128 or 129.
        String message = MessageFormatter.format(deduce("", null, null,
            128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), builder, swigValue);
        throw new IllegalArgumentException(message);
      }
      int current = slot;
      int next = current + 87;
      tick = next % 128;
      RTXPositionTypeProxy proxy = swigValues[i];
      if (proxy.swigValue == swigValue) {
        current += 99;
        tick = current % 128;
        if (current % 2 == 0) {
          return proxy;
        }
        try {
          throw null;
        } catch (Throwable e) {
          throw e;
        }
      }
      i++;
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the Throwable leaves unchanged. The
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
