/*
 * Typesafe enumeration of two track-light states, each pairing a decoded name with an integer code
 * for native calls. The static initializer sets xorKey, decodes both names and numbers them 0 and
 * 1 in order. It stores them in swigValues at matching positions. swigToEnum maps codes back to
 * constants, and swigValue hands codes to callers such as TrackLightStateVector.add. swigToEnum,
 * swigValue, toString and the static initializer all read and rewrite flowCounter and flowState,
 * so their branches depend on the order of earlier calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.LocationState;

public final class TrackLightStateProxy {

   /**
    * Mixed into every decoded character; set by initKey, which has to run before decode.
    */
   private static long xorKey;
   // Counters driving the obfuscated control flow.
   private static int flowCounter = 1;
   private static int flowState;
   public static final TrackLightStateProxy TLS_On;
   public static final TrackLightStateProxy TLS_Off;
   /**
    * Indexed by code for the fast path in swigToEnum.
    */
   private static TrackLightStateProxy[] swigValues;
   private static int swigNext = 0;
   private final String swigName;
   private final int swigValue;

   /**
    * Hands out codes in sequence: TLS_On gets 0 and TLS_Off gets 1.
    */
   private TrackLightStateProxy(String swigName) {
      this.swigName = swigName;
      int value = swigNext++;
      this.swigValue = value;
   }

   /**
    * Explicit code; the next sequential constant follows it, e.g. 4 makes the next one 5.
    */
   private TrackLightStateProxy(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue + 1;
   }

   /**
    * Copies another constant's code, so both names map to one number.
    */
   private TrackLightStateProxy(String swigName, TrackLightStateProxy proxy) {
      this.swigName = swigName;
      int value = proxy.swigValue;
      this.swigValue = value;
      swigNext = value + 1;
   }

   // Decodes an obfuscated string by XOR with the key and the character position.
   private static String decode(String s, int key) {
      char[] chars = s != null ? s.toCharArray() : null;
      synchronized(LocationState.lock) {
         LocationState.value1 = key;
         char[] decoded = new char[chars.length];
         LocationState.value2 = 0;

         while(LocationState.value2 < chars.length) {
            decoded[LocationState.value2] = (char)((int)((long)chars[LocationState.value2] ^ (long)(LocationState.value1 * LocationState.value2) ^ xorKey));
            ++LocationState.value2;
         }

         return new String(decoded);
      }
   }

   public static void initKey() {
      xorKey = 2100740350398477792L;
   }

   /**
    * Returns swigValues[value] when value is in range and that constant's code equals it. A
    * negative value breaks out of the labelled block to the linear scan. If no constant matches,
    * it throws IllegalArgumentException naming the class and the value.
    */
   public static TrackLightStateProxy swigToEnum(int value) {
      TrackLightStateProxy[] values = swigValues;
      checked: {
         if(value < values.length) {
            int counter = flowCounter;
            int step = counter + 103;
            flowState = step % 128;
            if(step % 2 == 0) {
               if(value < 0) {
                  break checked;
               }
            } else {
               int failure = 58 / 0;
               if(value < 0) {
                  break checked;
               }
            }

            counter += 49;
            int state = counter % 128;
            flowState = state;
            TrackLightStateProxy proxy = values[value];
            if(proxy.swigValue == value) {
               state += 33;
               flowCounter = state % 128;
               return proxy;
            }
         }
      }

      // The scan covers codes that do not equal their array positions.
      int index = 0;

      while(true) {
         TrackLightStateProxy[] all = swigValues;
         if(index >= all.length) {
            StringBuilder builder = new StringBuilder()
                  .append(decode("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 12781).intern())
                  .append(TrackLightStateProxy.class);
            String message = MessageFormatter.format(decode("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 7349), builder, value);
            throw new IllegalArgumentException(message);
         }

         int step = flowState + 101;
         int state = step % 128;
         flowCounter = state;
         if(step % 2 != 0) {
            TrackLightStateProxy proxy = all[index];
            if(proxy.swigValue == value) {
               state += 101;
               flowState = state % 128;
               return proxy;
            }

            ++index;
            continue;
         }

         int current = all[index].swigValue;
         throw null;
      }
   }

   /**
    * Returns the code passed to native calls, after advancing the shared counters.
    */
   public final int swigValue() {
      int step = flowState + 59;
      int counter = flowCounter = step % 128;
      int value = this.swigValue;
      int next = counter + 45;
      flowState = next % 128;
      if(next % 2 != 0) {
         int failure = 17 / 0;
         return value;
      }

      return value;
   }

   @Override
   public final String toString() {
      int step = flowState + 51;
      flowCounter = step % 128;
      if(step % 2 != 0) {
         return this.swigName;
      }

      throw null;
   }

   static {
      initKey();
      // Each name is decoded with its own key, built from a platform call plus a constant.
      TLS_On = new TrackLightStateProxy(decode("", TextUtils.indexOf("", '0', 0) + 40898).intern());
      TLS_Off = new TrackLightStateProxy(decode("", TextUtils.getOffsetBefore("", 0) + 37991).intern());
      swigValues = new TrackLightStateProxy[]{TLS_On, TLS_Off};
      // After two constants swigNext is 2; it is reset to 0 here.
      swigNext = 0;
      int step = flowCounter + 87;
      flowState = step % 128;
   }
}
