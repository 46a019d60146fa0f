/*
 * Maps the integer codes used by the native vision layer to two focus-state constants, FS_Idle and
 * FS_Focusing, and back. The static block first calls resetState, because decodeString reads the
 * key, keyChar and seed fields when it builds each constant's name. The constants are then created
 * in order, which numbers them 0 and 1. swigToEnum resolves a code against the swigValues table,
 * swigValue() goes the other way, and toString returns the decoded name.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.SatelliteState;

public final class FocusStateProxy {
  public static FocusStateProxy swigToEnum(int swigValue) {
    FocusStateProxy[] values = FocusStateProxy.swigValues;
    // Fast path: when constants are numbered from 0 in table order, a code equals its array index.
    // The equality check still guards slots whose constant was given an explicit value.
    if (swigValue < values.length) {
      // Opaque counter update
      int step = counter + 5;
      index = step % 128;
      if (swigValue >= 0) {
        FocusStateProxy proxy = values[swigValue];
        if (proxy.swigValue == swigValue)
          return proxy;
      }
    }
    // Fallback linear scan for codes that do not sit at their own index. With two constants this
    // takes at most two comparisons.
    for (int i = 0; i < swigValues.length; i++) {
      FocusStateProxy proxy = swigValues[i];
      if (proxy.swigValue == swigValue) {
        int step = counter + 25;
        int next = index = step % 128;
        next += 17;
        counter = next % 128;
        return proxy;
      }
    }
    // No constant matched, so an IllegalArgumentException is thrown whose message includes this
    // class and the rejected code.
    StringBuilder builder = new StringBuilder()
      .append(decodeString("", "", "", ViewConfiguration.getKeyRepeatTimeout() >> 16, (char) Color.green(0)).intern())
      .append(FocusStateProxy.class);
    long threadTime = SystemClock.currentThreadTimeMillis();
    String message = MessageFormatter.format(decodeString("", "", "",
      1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
      (char) (TextUtils.lastIndexOf("", '0') + 1)), builder, swigValue);
    throw new IllegalArgumentException(message);
  }

  /**
   * Auto-numbering constructor. swigNext is still 0 when FS_Idle is built, so FS_Idle gets 0 and
   * FS_Focusing gets 1.
   */
  private FocusStateProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  /**
   * Explicit-value constructor. It moves swigNext to value+1, so a value of 5 makes the next
   * auto-numbered constant 6.
   */
  private FocusStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Alias constructor: it shares the other constant's code and continues numbering after it.
   */
  private FocusStateProxy(String swigName, FocusStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  public final int swigValue() {
    int step = counter + 65;
    int next = index = step % 128;
    int value = swigValue;
    next += 51;
    counter = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return value;
  }

  @Override
  public final String toString() {
    int step = counter + 5;
    int next = step % 128;
    index = next;
    String name = swigName;
    if (step % 2 != 0) {
      int trap = 81 / 0;
    }
    next += 113;
    counter = next % 128;
    return name;
  }

  /**
   * keyChar, key and seed are XOR operands applied to every character decodeString produces.
   */
  private static char keyChar;
  private static int key;
  private static int counter = 1;
  private static long seed;

  public final static FocusStateProxy FS_Idle;
  public final static FocusStateProxy FS_Focusing;

  private static FocusStateProxy[] swigValues;
  private static int swigNext;
  private static int index;

  private final String swigName;
  private final int swigValue;

  static {
    // Must run before the two constants are built, because their names depend on the XOR operands
    // it sets.
    resetState();
    FS_Idle = new FocusStateProxy(decodeString("", "", "", 306190736 - Color.blue(0), (char) (ViewConfiguration.getScrollBarSize() >> 8)).intern());
    FS_Focusing = new FocusStateProxy(decodeString("", "", "", 591778937 - (ViewConfiguration.getTapTimeout() >> 16), (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern());
    // Table order matches the assigned codes 0 and 1, so swigToEnum's index fast path succeeds.
    swigValues = new FocusStateProxy[] { FS_Idle, FS_Focusing };
    swigNext = 0;
    int step = counter + 55;
    index = step % 128;
  }

  /**
   * Changing these fields afterwards changes the output of every later decodeString call.
   */
  public static void resetState() {
    key = 0;
    keyChar = '\ucab2';
    seed = 0L;
  }

  // Decodes an obfuscated string constant.
  private static String decodeString(
    final String key1,
    final String key2,
    final String input,
    final int complexity,
    final char moduler
  ) {
    char[] inputArray = input != null ? input.toCharArray() : null;
    char[] key2Array = key2 != null ? key2.toCharArray() : null;
    char[] key1Array = key1 != null ? key1.toCharArray() : null;

    // SatelliteState.value and charValue are shared statics used as the loop cursor, so the lock
    // keeps concurrent decodes from interleaving them.
    synchronized (SatelliteState.lock) {
      // Indices up to 3 are read from both key arrays, so each needs at least four characters.
      char[] seed1 = key1Array.clone();
      char[] seed2 = key2Array.clone();

      seed1[0] = (char) (moduler ^ seed1[0]);
      seed2[2] += (char) complexity;

      int length = inputArray.length;
      char[] result = new char[length];

      SatelliteState.value = 0;

      while (SatelliteState.value < length) {
        int pos = SatelliteState.value;
        // Each step reads seed1 at pos%4 and seed2 at (pos+2)%4, then rewrites slot (pos+3)%4 of
        // both. For example, pos 0 reads slots 0 and 2 and writes slot 3, so later characters
        // depend on earlier ones.
        int kPos = (pos + 2) % 4;
        int chunk = (pos + 3) % 4;

        int mixed = seed1[pos % 4] * 32718;
        char keyPart = seed2[kPos];
        char current = (char) ((mixed + keyPart) % 65535);
        SatelliteState.charValue = current;

        seed2[chunk] = (char) ((seed1[chunk] * 32718 + keyPart) / 65535);
        seed1[chunk] = current;

        int out = SatelliteState.value;
        // The long seed is XORed in as well, and only its low 16 bits survive the cast to char.
        result[out] = (char) (current ^ inputArray[out] ^ seed ^ key ^ keyChar);
        SatelliteState.value = out + 1;
      }
      return new String(result);
    }
  }
}
