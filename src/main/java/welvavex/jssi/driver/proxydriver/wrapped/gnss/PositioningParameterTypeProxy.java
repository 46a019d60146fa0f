package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.HiddenStringCipher;

import welvavex.jssi.internal.MountPointState;

public final class PositioningParameterTypeProxy {
   private static char[] keyChars;
   private static char keyStep;
   private static int slotCounter = 1;
   public static final PositioningParameterTypeProxy PPT_MotionState;
   public static final PositioningParameterTypeProxy PPT_PositionRate;
   private final String swigName;
   private final int swigValue;
   private static PositioningParameterTypeProxy[] swigValues;
   private static int swigNext;
   private static int lastSlot;

   static {
      initKeys();
      PPT_MotionState = new PositioningParameterTypeProxy(unscramble(TextUtils.indexOf("", '0') + 16, (byte)((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 51), "").intern());
      PPT_PositionRate = new PositioningParameterTypeProxy(unscramble(16 - Gravity.getAbsoluteGravity(0, 0), (byte)(63 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), "").intern());
      PositioningParameterTypeProxy[] values = new PositioningParameterTypeProxy[]{PPT_MotionState, PPT_PositionRate};
      swigValues = values;
      swigNext = 0;
      // Counter bookkeeping; an odd sum fails with a NullPointerException.
      int counter = slotCounter + 61;
      lastSlot = counter % 128;
      if(counter % 2 != 0) {
         throw new NullPointerException();
      }
   }

   private PositioningParameterTypeProxy(String swigName) {
      this.swigName = swigName;
      int value = swigNext++;
      this.swigValue = value;
   }

   private PositioningParameterTypeProxy(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue + 1;
   }

   private PositioningParameterTypeProxy(String swigName, PositioningParameterTypeProxy proxy) {
      this.swigName = swigName;
      this.swigValue = proxy.swigValue;
      swigNext = this.swigValue + 1;
   }

   public static void initKeys() {
      char[] chars = new char[]{};
      keyChars = chars;
      keyStep = '\u0005';
   }

   private static String unscramble(int length, byte shift, String scrambled) {
      char[] chars;
      if(scrambled != null) {
         chars = scrambled.toCharArray();
      } else {
         chars = null;
      }

      Object lock = MountPointState.lock;
      synchronized(lock) {
         char[] table = keyChars;
         char step = keyStep;
         int pairLength = length;
         char[] decoded = new char[length];
         if(pairLength % 2 != 0) {
            pairLength += -1;
            decoded[pairLength] = (char)((char)chars[pairLength] - shift);
         }

         int firstIndex;
         if(pairLength > 1) {
            MountPointState.value1 = 0;

            while(true) {
               int position = MountPointState.value1;
               if(position >= pairLength) {
                  break;
               }

               MountPointState.char1 = chars[position];
               MountPointState.char2 = chars[1 + MountPointState.value1];
               if(MountPointState.char1 == MountPointState.char2) {
                  firstIndex = MountPointState.value1;
                  decoded[firstIndex] = (char)((char)MountPointState.char1 - shift);
                  int nextIndex = 1 + MountPointState.value1;
                  decoded[nextIndex] = (char)((char)MountPointState.char2 - shift);
               } else {
                  MountPointState.value2 = MountPointState.char1 / step;
                  MountPointState.value3 = MountPointState.char1 % step;
                  MountPointState.value4 = MountPointState.char2 / step;
                  MountPointState.value5 = MountPointState.char2 % step;
                  if(MountPointState.value3 == MountPointState.value5) {
                     MountPointState.value2 = HiddenStringCipher.wrapIndex(MountPointState.value2, step, 1, step);
                     MountPointState.value4 = HiddenStringCipher.wrapIndex(MountPointState.value4, step, 1, step);
                     firstIndex = MountPointState.value2 * step + MountPointState.value3;
                     int secondIndex = step * MountPointState.value4 + MountPointState.value5;
                     int position2 = MountPointState.value1;
                     decoded[position2] = (char)table[firstIndex];
                     decoded[position2 + 1] = (char)table[secondIndex];
                  } else if(MountPointState.value2 == MountPointState.value4) {
                     MountPointState.value3 = HiddenStringCipher.wrapIndex(MountPointState.value3, step, 1, step);
                     MountPointState.value5 = HiddenStringCipher.wrapIndex(MountPointState.value5, step, 1, step);
                     firstIndex = MountPointState.value2 * step + MountPointState.value3;
                     int secondIndex = step * MountPointState.value4 + MountPointState.value5;
                     decoded[MountPointState.value1] = (char)table[firstIndex];
                     decoded[1 + MountPointState.value1] = (char)table[secondIndex];
                  } else {
                     firstIndex = MountPointState.value2 * step + MountPointState.value5;
                     int secondIndex = step * MountPointState.value4 + MountPointState.value3;
                     decoded[MountPointState.value1] = (char)table[firstIndex];
                     decoded[1 + MountPointState.value1] = (char)table[secondIndex];
                  }
               }

               MountPointState.value1 = 2 + MountPointState.value1;
            }
         }

         for(firstIndex = 0; firstIndex < length; ++firstIndex) {
            decoded[firstIndex] = (char)(0x359a ^ decoded[firstIndex]);
         }

         String result = new String(decoded);
         return result;
      }
   }

   public static PositioningParameterTypeProxy swigToEnum(int value) {
      PositioningParameterTypeProxy[] values = swigValues;
      if(value < values.length) {
         // Counter bookkeeping; an odd sum fails with a NullPointerException.
         int counter = slotCounter + 87;
         int slot = counter % 128;
         lastSlot = slot;
         if(counter % 2 != 0) {
            throw new NullPointerException();
         }

         if(value >= 0) {
            PositioningParameterTypeProxy proxy = values[value];
            if(proxy.swigValue == value) {
               slot += 23;
               slotCounter = slot % 128;
               return proxy;
            }
         }
      }

      int index = 0;

      while(true) {
         PositioningParameterTypeProxy[] allValues = swigValues;
         if(index >= allValues.length) {
            StringBuilder builder = (new StringBuilder()).append(unscramble(Color.green(0) + 8, (byte)(61 - View.getDefaultSize(0, 0)), "").intern()).append(PositioningParameterTypeProxy.class);
            String prefix = unscramble(Color.alpha(0) + 12, (byte)(22 - TextUtils.indexOf("", "", 0, 0)), "");
            String message = MessageFormatter.format(prefix, builder, value);
            throw new IllegalArgumentException(message);
         }

         PositioningParameterTypeProxy proxy = allValues[index];
         if(proxy.swigValue == value) {
            return proxy;
         }

         ++index;
      }
   }

   public final int swigValue() {
      int counter = lastSlot + 113;
      int slot = slotCounter = counter % 128;
      int value = this.swigValue;
      int nextCounter = slot + 39;
      lastSlot = nextCounter % 128;
      // Counter bookkeeping; an odd sum fails with a NullPointerException.
      if(nextCounter % 2 == 0) {
         return value;
      }
      throw new NullPointerException();
   }

   public final String toString() {
      int counter = slotCounter;
      lastSlot = (counter + 15) % 128;
      String name = this.swigName;
      int nextCounter = counter + 91;
      lastSlot = nextCounter % 128;
      // Counter bookkeeping; an odd sum fails with a division by zero.
      if(nextCounter % 2 != 0) {
         throw new ArithmeticException("/ by zero");
      }
      return name;
   }
}
