/*
 * Represents the progress-status constants as objects that hold a name and an integer value, and
 * looks up the constant for an integer. The static initializer fills the key table, creates each
 * constant with a name produced by decodeName, and stores them in swigValues in order. swigToEnum
 * first tries the value as an array index, then scans linearly, and otherwise throws
 * IllegalArgumentException with a formatted message. The shared static counters stateIndex and
 * opState are advanced modulo 128 by the accessors and by the lookup.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import welvavex.jssi.internal.HiddenStringCipher;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.MountPointState;

public final class RTKProgressStatusProxy {
  public static final RTKProgressStatusProxy RTKProgressStatus_RtkAvailable;
  public static final RTKProgressStatusProxy RTKProgressStatus_RtxAvailable;

  public final int swigValue() {
    int state = stateIndex;
    opState = (state + 73) % 128;
    int swigValue = this.swigValue;
    int state2 = state + 45;
    opState = state2 % 128;
    if (state2 % 2 != 0) {
      throw null;
    }
    return swigValue;
  }

  @Override
  public final String toString() {
    int state = opState + 119;
    int nextState = state % 128;
    stateIndex = nextState;
    String swigName = this.swigName;
    if (state % 2 == 0) {
      int unused = 5 / 0;
    }
    opState = (nextState + 97) % 128;
    return swigName;
  }

  public static RTKProgressStatusProxy swigToEnum(int swigValue) {
    RTKProgressStatusProxy[] swigValues = RTKProgressStatusProxy.swigValues;
    // Both bounds are checked before indexing, so negative or too-large values go straight to the
    // scan.
    if (swigValue < swigValues.length && swigValue >= 0) {
      if (swigValues[swigValue].swigValue == swigValue) {
        int state = stateIndex + 25;
        opState = state % 128;
        if (state % 2 == 0) {
          return swigValues[swigValue];
        }
        throw null;
      }
    }
    // The scan returns the first constant whose value equals swigValue.
    for (int i = 0; i < swigValues.length; ++i) {
      int state2 = opState;
      stateIndex = (state2 + 47) % 128;
      if (swigValues[i].swigValue == swigValue) {
        stateIndex = (state2 + 123) % 128;
        return swigValues[i];
      }
    }
    int repeatTimeout = ViewConfiguration.getKeyRepeatTimeout() >> 16;
    byte myPid = (byte) (Process.myPid() >> 22);
    StringBuilder sb = new StringBuilder();
    sb.append(decodeName(8 - repeatTimeout, (byte) (myPid + 60), "").intern());
    // The exception message is formatted by MessageFormatter with this prefix, the class name and
    // the requested value.
    sb.append(RTKProgressStatusProxy.class);
    float complexToFloat = TypedValue.complexToFloat(0);
    String format = MessageFormatter.format(decodeName(12 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), (byte) (101 - Drawable.resolveOpacity(0, 0)), ""), sb, swigValue);
    throw new IllegalArgumentException(format);
  }

  // Decodes char pairs through the key table, then removes the XOR mask from every char.
  private static String decodeName(int length, byte shift, String str) {
    char[] input = str != null ? str.toCharArray() : null;
    // The loop keeps its indices and intermediate values in MountPointState's shared static
    // fields, so the whole decode runs under its lock.
    synchronized (MountPointState.lock) {
      char[] table = keyChars;
      char divisor = keyChar;
      char[] output = new char[length];
      int pairLength;
      // An odd length leaves one trailing char that is decoded alone by subtracting shift, and the
      // rest is handled in pairs; length 5 gives pairLength 4 and output[4] = input[4] - shift.
      if (length % 2 != 0) {
        pairLength = length - 1;
        output[pairLength] = (char) (input[pairLength] - shift);
      } else {
        pairLength = length;
      }
      if (pairLength > 1) {
        MountPointState.value1 = 0;
        while (MountPointState.value1 < pairLength) {
          MountPointState.char1 = input[MountPointState.value1];
          MountPointState.char2 = input[MountPointState.value1 + 1];
          // A pair of identical chars is shifted down rather than looked up in the table.
          if (MountPointState.char1 == MountPointState.char2) {
            output[MountPointState.value1] = (char) (MountPointState.char1 - shift);
            output[MountPointState.value1 + 1] = (char) (MountPointState.char2 - shift);
          } else {
            // Each char is split into a row (quotient) and a column (remainder) of a grid that is
            // divisor wide and stored row-major in table; with divisor 6, char 20 is row 3, column
            // 2, and index 3 * 6 + 2 = 20.
            MountPointState.value2 = MountPointState.char1 / divisor;
            MountPointState.value3 = MountPointState.char1 % divisor;
            MountPointState.value4 = MountPointState.char2 / divisor;
            MountPointState.value5 = MountPointState.char2 % divisor;
            // When both chars are in the same column, each row is passed through
            // HiddenStringCipher.wrapIndex with the divisor before the lookup.
            if (MountPointState.value3 == MountPointState.value5) {
              MountPointState.value2 = HiddenStringCipher.wrapIndex(MountPointState.value2, divisor, 1, divisor);
              MountPointState.value4 = HiddenStringCipher.wrapIndex(MountPointState.value4, divisor, 1, divisor);
              int i4 = (MountPointState.value2 * divisor) + MountPointState.value3;
              int i5 = (MountPointState.value4 * divisor) + MountPointState.value5;
              output[MountPointState.value1] = table[i4];
              output[MountPointState.value1 + 1] = table[i5];
            } else if (MountPointState.value2 == MountPointState.value4) {
              MountPointState.value3 = HiddenStringCipher.wrapIndex(MountPointState.value3, divisor, 1, divisor);
              MountPointState.value5 = HiddenStringCipher.wrapIndex(MountPointState.value5, divisor, 1, divisor);
              int i6 = (MountPointState.value2 * divisor) + MountPointState.value3;
              int i7 = (MountPointState.value4 * divisor) + MountPointState.value5;
              output[MountPointState.value1] = table[i6];
              output[MountPointState.value1 + 1] = table[i7];
            } else {
              int i8 = (MountPointState.value2 * divisor) + MountPointState.value5;
              int i9 = (MountPointState.value4 * divisor) + MountPointState.value3;
              output[MountPointState.value1] = table[i8];
              output[MountPointState.value1 + 1] = table[i9];
            }
          }
          MountPointState.value1 += 2;
        }
      }
      // A final pass XORs every output char with a fixed mask, including the odd trailing one.
      for (int i10 = 0; i10 < length; i10++) {
        output[i10] = (char) (output[i10] ^ 13722);
      }
      str = new String(output);
    }
    return str;
  }

  /**
   * Must run before decodeName, which reads keyChars as the lookup table and keyChar as the grid
   * width.
   */
  public static void initTables() {
    keyChars = new char[]{};
    keyChar = 6;
  }

  /**
   * Explicit-value constructors set swigNext to one past the given value, so a following name-only
   * constant continues from there.
   */
  private RTKProgressStatusProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }

  private RTKProgressStatusProxy(String swigName, RTKProgressStatusProxy proxy) {
    this.swigName = swigName;
    this.swigValue = proxy.swigValue;
    swigNext = this.swigValue + 1;
  }

  /**
   * Takes the next value from swigNext and advances it, so name-only constants get consecutive
   * values.
   */
  private RTKProgressStatusProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext;
    swigNext++;
  }

  private final String swigName;

  private final int swigValue;

  private static RTKProgressStatusProxy[] swigValues;

  private static int swigNext;

  private static int stateIndex = 1;

  private static int opState;

  private static char[] keyChars;

  private static char keyChar;

  static {
    // The tables are set up first because the decodeName calls that follow depend on them.
    initTables();
    RTKProgressStatus_RtkAvailable = new RTKProgressStatusProxy(decodeName(30 - ExpandableListView.getPackedPositionGroup(0L), (byte) (ImageFormat.getBitsPerPixel(0) + 34), "").intern());
    RTKProgressStatus_RtxAvailable = new RTKProgressStatusProxy(decodeName(29 - TextUtils.lastIndexOf("", '0'), (byte) (45 - Drawable.resolveOpacity(0, 0)), "").intern());
    RTKProgressStatusProxy[] RTKProgressStatusProxyArr = {RTKProgressStatus_RtkAvailable, RTKProgressStatus_RtxAvailable};
    swigValues = RTKProgressStatusProxyArr;
    swigNext = 0;
    opState = (stateIndex + 49) % 128;
  }
}
