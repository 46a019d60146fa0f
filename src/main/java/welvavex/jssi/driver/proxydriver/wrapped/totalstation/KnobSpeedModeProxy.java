/*
 * Enumeration class with two constants, each holding a name and a sequential int value. Static
 * initializers run in textual order: the key is set, the constants get their names from
 * decodeText, the lookup array is filled, and indexState is reset. swigToEnum maps an int back to
 * a constant, first by direct index and then by linear search, and throws IllegalArgumentException
 * when nothing matches. swigToEnum, swigValue and toString each advance the shared static counters
 * modulo 128.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.CharPermuter;

public final class KnobSpeedModeProxy {
  /**
   * Static key read by decodeText and set only in initXorKey.
   */
  private static long xorKey;

  // Control-flow state counters updated by the lookups below
  private static int stateCounter;
  private static int indexState = 1;

  static {
    // This block has to stay above the constants, because their initializers call decodeText,
    // which reads xorKey.
    initXorKey();
  }

  /**
   * Uses the one-argument constructor, so values follow declaration order. swigNext starts at its
   * default 0, so KSM_Normal gets 0 and KSM_ConstantSpeed gets 1.
   */
  public static final KnobSpeedModeProxy KSM_Normal = new KnobSpeedModeProxy(
      decodeText("", TextUtils.indexOf("", "", 0, 0)).intern());
  public static final KnobSpeedModeProxy KSM_ConstantSpeed = new KnobSpeedModeProxy(
      decodeText("", Gravity.getAbsoluteGravity(0, 0)).intern());

  public static KnobSpeedModeProxy swigToEnum(int swigValue) {
    // The counters move by fixed steps modulo 128. For example, stateCounter 0 sets indexState to
    // 11.
    int next = stateCounter + 11;
    int state = next % 128;
    indexState = state;
    if (swigValue < swigValues.length) {
      state += 125;
      int counter = state % 128;
      stateCounter = counter;
      if (state % 2 != 0) {
        throw null;
      }
      // Fast path: a value in range whose constant sits at the same array position is returned
      // directly, for example 1 gives KSM_ConstantSpeed.
      if (swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
        counter += 111;
        indexState = counter % 128;
        return swigValues[swigValue];
      }
    }
    // The fallback scan covers negative values and values that do not match their array position.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue) {
        indexState = (stateCounter + 115) % 128;
        return swigValues[i];
      }
    StringBuilder builder = new StringBuilder()
        .append(decodeText("", TextUtils.getTrimmedLength("")).intern())
        .append(KnobSpeedModeProxy.class);
    float maxVolume = AudioTrack.getMaxVolume();
    // The message combines decoded text, the class and the rejected value. The key argument is the
    // sign of AudioTrack.getMaxVolume() (1, 0 or -1) minus one.
    String message = MessageFormatter.format(decodeText("",
        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), builder, swigValue);
    throw new IllegalArgumentException(message);
  }

  private KnobSpeedModeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private KnobSpeedModeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }

  private KnobSpeedModeProxy(String swigName, KnobSpeedModeProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue + 1;
  }

  public final int swigValue() {
    int next = indexState + 49;
    stateCounter = next % 128;
    if (next % 2 != 0) {
      int fault = 70 / 0;
    }
    return swigValue;
  }

  @Override
  public final String toString() {
    int next = indexState + 107;
    stateCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return swigName;
  }

  private final String swigName;
  private final int swigValue;
  /**
   * This array is declared after the constants, so it holds non-null references. Its order has to
   * match the values for the fast path in swigToEnum.
   */
  private static KnobSpeedModeProxy[] swigValues = {KSM_Normal,
      KSM_ConstantSpeed};
  /**
   * This initializer runs after both constants were built and sets swigNext back to 0.
   */
  private static int swigNext = 0;

  static {
    // Runs after every field above it. stateCounter is still 0 at this point, so indexState
    // becomes 13 and replaces the initial 1.
    indexState = (stateCounter + 13) % 128;
  }

  // Decodes an obfuscated string literal; the first four chars of the decoded buffer act as the key prefix
  private static String decodeText(String param, int xorKey) {
    String text = "";
    char[] textBytes = null;
    if (param != null)
      textBytes = param.toCharArray();

    char[] decrypt = null;
    // The loop index and offset live in static fields of CharPermuter, so the lock keeps
    // concurrent calls from sharing them.
    synchronized (CharPermuter.LOCK) {
      decrypt = CharPermuter.permute(KnobSpeedModeProxy.xorKey,
          textBytes, xorKey);
      CharPermuter.stateA = 4;
      while (CharPermuter.stateA < decrypt.length) {
        CharPermuter.stateB = CharPermuter.stateA - 4;
        // The expression mixes char, int and long, then keeps only the low 16 bits. For example,
        // index 5 is XORed with the char at index 1 and with 1 × xorKey.
        decrypt[CharPermuter.stateA] = (char) (int) (decrypt[CharPermuter.stateA]
            ^ decrypt[CharPermuter.stateA % 4]
            ^ CharPermuter.stateB * KnobSpeedModeProxy.xorKey);
        CharPermuter.stateA++;
      }
      // The first four chars are dropped. A permuted buffer shorter than four chars makes this
      // String constructor throw an IndexOutOfBoundsException.
      text = new String(decrypt, 4, decrypt.length - 4);
    }
    return text;
  }
  /**
   * Public, so it can be called after class initialization. It always stores the same constant.
   */
  public static void initXorKey() {
    KnobSpeedModeProxy.xorKey = 8315159066887116008L;
  }
}
