package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import android.graphics.drawable.Drawable;
import android.os.Process;
import android.view.View;
import android.view.ViewConfiguration;

import welvavex.jssi.internal.LocationState;

import welvavex.jssi.util.MessageFormatter;

public final class GreenHighPowerLaserModeProxy {
  private static char[] charTable;
  private static int key;
  private static boolean useBytes;
  private static boolean useChars;
  private static int counter;
  private static int sequence;
  private final String swigName;
  private final int swigValue;
  private static GreenHighPowerLaserModeProxy[] swigValues;
  private static int swigNext;
  public static final GreenHighPowerLaserModeProxy GPLM_Off;

    public static final GreenHighPowerLaserModeProxy GPLM_Low;
  public static final GreenHighPowerLaserModeProxy GPLM_High;
  static {
      sequence = 1;
      initTables();
      GPLM_Off = new GreenHighPowerLaserModeProxy(decode("",(int[]) null, (String) null, (Drawable.resolveOpacity(0,0)) + 127).intern());
      GPLM_Low = new GreenHighPowerLaserModeProxy(decode("",(int[]) null, (String) null, (127 - ((Process.getThreadPriority(0)) + 20 >> 6))).intern());
      GPLM_High = new GreenHighPowerLaserModeProxy(decode("",(int[]) null, (String) null, (127 - (View.resolveSizeAndState(0,0,0)))).intern());
      swigValues = new GreenHighPowerLaserModeProxy[]{GPLM_Off, GPLM_Low, GPLM_High};
      swigNext = 0;
      int j = counter + 51;
      sequence = j % 128;
      if (j % 2 == 0) {
          try {
              throw new NullPointerException((String) null);
          } catch (Throwable th) {
              throw th;
          }
      }
  }

    private GreenHighPowerLaserModeProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext;
        swigNext++;
    }

    private GreenHighPowerLaserModeProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    private GreenHighPowerLaserModeProxy(String swigName, GreenHighPowerLaserModeProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    public final int swigValue() {
        int i = sequence;
        int i2 = i + 51;
        counter = i2 % 128;
        int i3 = i2 % 2;
        int value = this.swigValue;
        int i4 = i + 91;
        counter = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }

    @Override
    public final String toString() {
        int i = counter;
        int i2 = i + 95;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        String str = this.swigName;
        int i4 = i + 7;
        sequence = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    public static GreenHighPowerLaserModeProxy swigToEnum(int swigValue) {
        GreenHighPowerLaserModeProxy greenHighPowerLaserModeProxy;
        int i = counter + 83;
        int i1 = i % 128;
        sequence = i1;
        if (i % 2 != 0) {
            GreenHighPowerLaserModeProxy[] values = swigValues;
            if (swigValue < values.length && swigValue >= 0) {
                i1 += 89;
                counter = i1 % 128;
                if (i1 % 2 != 0) {
                    int found = values[swigValue].swigValue;
                    int trap = 3 / 0;
                    if (found == swigValue) {
                        return values[swigValue];
                    }
                } else if (values[swigValue].swigValue == swigValue) {
                    return values[swigValue];
                }
            }
            int i2 = 0;
            while (true) {
                if (i2 >= swigValues.length) {
                    StringBuilder stringBuilder = new StringBuilder(decode("",(int[]) null, (String) null, (127 + (ViewConfiguration.getScrollBarSize() >> 8))).intern());
                    stringBuilder.append(GreenHighPowerLaserModeProxy.class);
                    throw new IllegalArgumentException(MessageFormatter.format(decode("",(int[]) null, (String) null, (127 + (ViewConfiguration.getWindowTouchSlop() >> 8))), stringBuilder, swigValue));
                }
                greenHighPowerLaserModeProxy = swigValues[i2];
                if (greenHighPowerLaserModeProxy.swigValue != swigValue) {
                    i2++;
                    continue;
                }
                int i3 = counter + 25;
                sequence = i3 % 128;
                if (i3 % 2 != 0) {
                    return greenHighPowerLaserModeProxy;
                }
                try {
                    throw new NullPointerException((String) null);
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        int length = swigValues.length;
        try {
            throw new NullPointerException((String) null);
        } catch (Throwable th2) {
            throw th2;
        }
    }

    private static String decode(String str, int[] iArr, String str2, int arg) {
        try {
            char[] chars = str2 != null ? str2.toCharArray() : null;
            byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
            String str3;
            synchronized (LocationState.lock) {
                char[] locCharTable = charTable;
                int locKey = key;
                if (useBytes) {
                    char[] locAr = new char[LocationState.value1 = bytes.length];
                    LocationState.value2 = 0;
                    while (LocationState.value2 < LocationState.value1) {
                        int i2 = LocationState.value2;
                        locAr[i2] = (char) (locCharTable[bytes[(LocationState.value1 - 1) - i2] + arg] - locKey);
                        LocationState.value2 = i2 + 1;
                    }
                    return new String(locAr);
                }
                char[] locAr2;
                if (useChars) {
                    locAr2 = new char[LocationState.value1 = chars.length];
                    LocationState.value2 = 0;
                    while (LocationState.value2 < LocationState.value1) {
                        int i2 = LocationState.value2;
                        locAr2[i2] = (char) (locCharTable[chars[(LocationState.value1 - 1) - i2] - arg] - locKey);
                        LocationState.value2 = i2 + 1;
                    }
                    return new String(locAr2);
                }
                locAr2 = new char[LocationState.value1 = iArr.length];
                LocationState.value2 = 0;
                while (LocationState.value2 < LocationState.value1) {
                    int i = LocationState.value2;
                    locAr2[i] = (char) (locCharTable[iArr[(LocationState.value1 - 1) - i] - arg] - locKey);
                    LocationState.value2 = i + 1;
                }
                str3 = new String(locAr2);
            }
            return str3;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void initTables() {
            useBytes = true;
            charTable = new char[]{};
            key = 167;
            useChars = true;
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
