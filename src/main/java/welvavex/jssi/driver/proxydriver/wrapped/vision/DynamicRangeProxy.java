package welvavex.jssi.driver.proxydriver.wrapped.vision;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import welvavex.jssi.internal.HiddenStringCipher;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.MountPointState;

public final class DynamicRangeProxy {
  private static char[] keyChars;
  private static char keyChar;
  private static int readState = 1;
  public final static DynamicRangeProxy DR_LOW;
  public final static DynamicRangeProxy DR_HIGH;
  private static DynamicRangeProxy[] swigValues;
  private static int swigNext;
  private static int writeState;
  private final String swigName;
  private final int swigValue;

  static {
    initKeys();
    DR_LOW = new DynamicRangeProxy(buildText(6 - (ViewConfiguration.getFadingEdgeLength() >> 16), (byte)(10 - TextUtils.indexOf("", '0')), "").intern());
    DR_HIGH = new DynamicRangeProxy(buildText((ViewConfiguration.getTouchSlop() >> 8) + 7, (byte)((ViewConfiguration.getPressedStateDuration() >> 16) + 34), "").intern());
    swigValues = new DynamicRangeProxy[]{DR_LOW, DR_HIGH};
    swigNext = 0;
    writeState = (readState + 117) % 128;
  }

  private DynamicRangeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private DynamicRangeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }

  private DynamicRangeProxy(String swigName, DynamicRangeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }

  public static void initKeys() {
    keyChars = new char[]{};
    keyChar = '\u0005';
  }

  // Decodes a scrambled name pairwise through the shared key table, then XORs every char.
  private static String buildText(int offsetDiff, byte b, String str) {
    char[] array = str != null ? str.toCharArray() : null;
    String str2;
    synchronized (MountPointState.lock) {
      char[] arr = keyChars;
      char ch = keyChar;
      char[] arr2 = new char[offsetDiff];
      int pairLength;
      if (offsetDiff % 2 != 0) {
        pairLength = offsetDiff - 1;
        arr2[pairLength] = (char)(array[pairLength] - b);
      } else {
        pairLength = offsetDiff;
      }
      if (pairLength > 1) {
        MountPointState.value1 = 0;
        while (MountPointState.value1 < pairLength) {
          MountPointState.char1 = array[MountPointState.value1];
          MountPointState.char2 = array[MountPointState.value1 + 1];
          if (MountPointState.char1 == MountPointState.char2) {
            arr2[MountPointState.value1] = (char)(MountPointState.char1 - b);
            arr2[MountPointState.value1 + 1] = (char)(MountPointState.char2 - b);
          } else {
            MountPointState.value2 = MountPointState.char1 / ch;
            MountPointState.value3 = MountPointState.char1 % ch;
            MountPointState.value4 = MountPointState.char2 / ch;
            MountPointState.value5 = MountPointState.char2 % ch;
            if (MountPointState.value3 == MountPointState.value5) {
              MountPointState.value2 = HiddenStringCipher.wrapIndex(MountPointState.value2, ch, 1, ch);
              MountPointState.value4 = HiddenStringCipher.wrapIndex(MountPointState.value4, ch, 1, ch);
              int firstIndex = MountPointState.value2 * ch + MountPointState.value3;
              int secondIndex = MountPointState.value4 * ch + MountPointState.value5;
              int position = MountPointState.value1;
              arr2[position] = arr[firstIndex];
              arr2[position + 1] = arr[secondIndex];
            } else if (MountPointState.value2 == MountPointState.value4) {
              MountPointState.value3 = HiddenStringCipher.wrapIndex(MountPointState.value3, ch, 1, ch);
              MountPointState.value5 = HiddenStringCipher.wrapIndex(MountPointState.value5, ch, 1, ch);
              int firstIndex = MountPointState.value2 * ch + MountPointState.value3;
              int secondIndex = MountPointState.value4 * ch + MountPointState.value5;
              int position = MountPointState.value1;
              arr2[position] = arr[firstIndex];
              arr2[position + 1] = arr[secondIndex];
            } else {
              int firstIndex = MountPointState.value2 * ch + MountPointState.value5;
              int secondIndex = MountPointState.value4 * ch + MountPointState.value3;
              int position = MountPointState.value1;
              arr2[position] = arr[firstIndex];
              arr2[position + 1] = arr[secondIndex];
            }
          }
          MountPointState.value1 += 2;
        }
      }
      for (int i = 0; i < offsetDiff; i++) {
        arr2[i] ^= 13722;
      }
      str2 = new String(arr2);
    }
    return str2;
  }

  public static DynamicRangeProxy swigToEnum(int swigValue) {
    DynamicRangeProxy[] swigValues = DynamicRangeProxy.swigValues;
    if (swigValue < swigValues.length) {
      readState = (writeState + 69) % 128;
      if (swigValue >= 0) {
        DynamicRangeProxy proxy = swigValues[swigValue];
        if (proxy.swigValue == swigValue) {
          return proxy;
        }
      }
    }
    int index = 0;
    while (true) {
      DynamicRangeProxy[] values = DynamicRangeProxy.swigValues;
      if (index >= values.length) {
        StringBuilder sb = new StringBuilder()
            .append(buildText(TextUtils.getTrimmedLength("") + 8, (byte) (ViewConfiguration.getEdgeSlop() >> 16), "").intern())
            .append(DynamicRangeProxy.class);
        String message = MessageFormatter.format(buildText(12 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (byte) (100 - TextUtils.getCapsMode("", 0, 0)), ""), sb, swigValue);
        throw new IllegalArgumentException(message);
      }
      int i = writeState + 1;
      int state = i % 128;
      readState = state;
      if (i % 2 == 0) {
        // Even counter path fails on purpose.
        throw new NullPointerException();
      }
      DynamicRangeProxy proxy = values[index];
      if (proxy.swigValue == swigValue) {
        return proxy;
      }
      index++;
      state += 69;
      writeState = state % 128;
    }
  }

  public final int swigValue() {
    int i = writeState + 53;
    readState = i % 128;
    if (i % 2 == 0) {
      // Even counter path fails on purpose.
      throw new ArithmeticException("/ by zero");
    }
    return swigValue;
  }

  @Override
  public final String toString() {
    int state = writeState;
    int i = state + 99;
    readState = i % 128;
    if (i % 2 != 0) {
      String str = swigName;
      state += 9;
      readState = state % 128;
      if (state % 2 != 0) {
        return str;
      }
    }
    // Even counter paths fail on purpose.
    throw new NullPointerException();
  }

}
