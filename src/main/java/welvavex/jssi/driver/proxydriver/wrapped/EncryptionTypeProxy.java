/*
 * Defines three encryption-type constants as an enum-like class, each pairing a name with an
 * integer value. The static block first calls initialize, then builds the constants through the
 * auto-numbering constructor, stores them in swigValues and resets swigNext. swigToEnum maps an
 * integer back to its constant, first by direct index and then by a linear scan, and throws
 * IllegalArgumentException when nothing matches. The constant names come from decodeString, which
 * needs the key fields that initialize sets.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

import welvavex.jssi.util.ClassNameAppender;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.SatelliteState;

public final class EncryptionTypeProxy {
  /**
   * Key fields that decodeString XORs into every output char; initialize sets them.
   */
  private static char keyChar;
  private static int keyOffset;
  private static long keyMask;
  // Counters updated on each call; their parity selects the control path.
  private static int checkCount;
  public static final EncryptionTypeProxy ET_None;
  public static final EncryptionTypeProxy ET_Wep;
  public static final EncryptionTypeProxy ET_Wpa;
  /**
   * Lookup table for swigToEnum, kept in the same order as the values.
   */
  private static EncryptionTypeProxy[] swigValues;
  /**
   * Next value for the auto-numbering constructor; every constructor moves it.
   */
  private static int swigNext;
  private static int accessCount;

  private final String swigName;
  private final int swigValue;

  static {
    accessCount = 1;
    // This must run before the first decodeString call, because the decoder reads the key fields.
    initialize();
    // swigNext still holds its default 0 here, so ET_None gets 0, ET_Wep 1 and ET_Wpa 2.
    ET_None = new EncryptionTypeProxy(decodeString("", "", "", 1093116661 - MotionEvent.axisFromString(""), (char) Color.blue(0)).intern());
    ET_Wep = new EncryptionTypeProxy(decodeString("", "", "", TextUtils.getOffsetAfter("", 0), (char) ((ViewConfiguration.getTapTimeout() >> 16) + 1916)).intern());
    ET_Wpa = new EncryptionTypeProxy(decodeString("", "", "", ViewConfiguration.getTouchSlop() >> 8, (char) (TextUtils.getOffsetBefore("", 0) + 29206)).intern());
    // Each index equals that constant's value (swigValues[i].swigValue == i), which the direct
    // lookup in swigToEnum relies on.
    swigValues = new EncryptionTypeProxy[]{ET_None, ET_Wep, ET_Wpa};
    swigNext = 0;
    int i = checkCount + 37;
    accessCount = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
  }

  public final int swigValue() {
    int i = accessCount;
    int i2 = i + 31;
    int i3 = i2 % 128;
    checkCount = i3;
    if (i2 % 2 != 0) {
      throw null;
    }
    int i4 = this.swigValue;
    int i5 = i3 + 79;
    accessCount = i5 % 128;
    if (i5 % 2 == 0) {
      int unused = 56 / 0;
    }
    return i4;
  }

  @Override
  public final String toString() {
    int i = checkCount;
    accessCount = (i + 1) % 128;
    boolean z = true;
    String str = this.swigName;
    int i2 = i + 33;
    accessCount = i2 % 128;
    if (i2 % 2 == 0) {
      z = false;
    }
    if (z) {
      return str;
    }
    throw null;
  }

  public static EncryptionTypeProxy swigToEnum(int i) {
    int i2 = accessCount + 9;
    int i3 = i2 % 128;
    checkCount = i3;
    if (i2 % 2 != 0) {
      throw null;
    }
    EncryptionTypeProxy[] encryptionTypeProxyArr = swigValues;
    // Both bounds are checked before indexing; for example, 1 reads swigValues[1], whose value is
    // 1, so ET_Wep is returned.
    if (i < encryptionTypeProxyArr.length && i >= 0) {
      accessCount = (i3 + 5) % 128;
      EncryptionTypeProxy encryptionTypeProxy = encryptionTypeProxyArr[i];
      if (encryptionTypeProxy.swigValue == i) {
        return encryptionTypeProxy;
      }
    }
    int i4 = 0;
    // With the current table, any value that reaches this scan matches nothing, so 5 or -1 ends in
    // the exception.
    while (true) {
      EncryptionTypeProxy[] encryptionTypeProxyArr2 = swigValues;
      if (i4 >= encryptionTypeProxyArr2.length) {
        break;
      }
      EncryptionTypeProxy encryptionTypeProxy = encryptionTypeProxyArr2[i4];
      if (encryptionTypeProxy.swigValue == i) {
        return encryptionTypeProxy;
      }
      i4++;
    }
    StringBuilder builder = new StringBuilder();
    // The message combines a decoded string, the builder and this class through ClassNameAppender,
    // then formats it with the rejected value.
    ClassNameAppender.append(decodeString("", "", "", ViewConfiguration.getKeyRepeatTimeout() >> 16, (char) (android.os.Process.myTid() >> 22)), builder, EncryptionTypeProxy.class);
    String message = MessageFormatter.format(decodeString("", "", "", -1 - TextUtils.lastIndexOf("", '0', 0), (char) (ViewConfiguration.getEdgeSlop() >> 16)), builder, i);
    throw new IllegalArgumentException(message);
  }

  /**
   * Besides storing the value, this sets swigNext one past it, so later auto-numbered constants
   * continue from there.
   */
  private EncryptionTypeProxy(String str, int i) {
    this.swigName = str;
    this.swigValue = i;
    swigNext = i + 1;
  }

  /**
   * Copies the other constant's value, so both names map to one integer.
   */
  private EncryptionTypeProxy(String str, EncryptionTypeProxy encryptionTypeProxy) {
    this.swigName = str;
    int i = encryptionTypeProxy.swigValue;
    this.swigValue = i;
    swigNext = i + 1;
  }

  private EncryptionTypeProxy(String str) {
    this.swigName = str;
    int i = swigNext;
    swigNext = i + 1;
    this.swigValue = i;
  }

  // Decodes an obfuscated string with a keyed stream cipher.
  private static String decodeString(String str, String str2, String str3, int i, char c) {
    char[] charArray = str3 == null ? null : str3.toCharArray();
    char[] charArray2 = str2 == null ? null : str2.toCharArray();
    char[] charArray3 = str == null ? null : str.toCharArray();
    // The loop index and the last keystream char live in shared SatelliteState fields, so each
    // decode holds the lock.
    synchronized (SatelliteState.lock) {
      char[] clone = charArray3.clone();
      char[] clone2 = charArray2.clone();
      // The arrays are cloned so the callers' arrays stay untouched; c and i perturb the state
      // before the stream starts.
      clone[0] = (char) (clone[0] ^ c);
      clone2[2] = (char) (clone2[2] + i);
      int length = charArray.length;
      char[] cArr = new char[length];
      SatelliteState.value = 0;
      while (true) {
        int i2 = SatelliteState.value;
        if (i2 >= length) {
          return new String(cArr);
        }
        // At step 0 the carry is read from clone2[2], slot 3 is updated, and clone[0] is
        // multiplied.
        int i3 = (i2 + 2) % 4;
        int i4 = (i2 + 3) % 4;
        int i5 = i2 % 4;
        char c2 = clone2[i3];
        // The remainder modulo 65535 becomes the keystream char, and the quotient is stored as the
        // next carry.
        char c3 = (char) (((clone[i5] * 32718) + c2) % 65535);
        SatelliteState.charValue = c3;
        clone2[i4] = (char) (((clone[i4] * 32718) + c2) / 65535);
        clone[i4] = c3;
        int i6 = SatelliteState.value;
        // The output char is keystream XOR input XOR the key fields, narrowed back to char.
        cArr[i6] = (char) ((int) (c3 ^ charArray[i6] ^ keyMask ^ keyOffset ^ keyChar));
        SatelliteState.value = i6 + 1;
      }
    }
  }

  public static void initialize() {
    // keyOffset and keyMask are zero, so only keyChar changes the decoded chars.
    keyOffset = 0;
    keyChar = '\ud3f6';
    keyMask = 0L;
  }
}
