/*
 * Typesafe enumeration of five tilt states, each pairing a name string with the integer code
 * exchanged with native code. The static initializer fills the character table and builds each
 * constant's name through decode. It numbers the constants 0 to 4 in declaration order and stores
 * them in swigValues in that same order. swigToEnum turns a native code back into a constant, and
 * swigValue hands the code to callers such as TiltStateVector.add. swigToEnum, swigValue, toString
 * and the static initializer all read and rewrite flowCounter and flowState, so the branches they
 * take depend on earlier calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.util.ClassNameAppender;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.SharedCounter;

public final class TiltStateProxy {

   // Counters driving the obfuscated control flow.
   private static int flowCounter = 1;
   private static int flowState;
   /**
    * Source characters for decode, which copies a slice of this array, so every offset plus length
    * passed in params must lie inside it.
    */
   private static char[] charTable;
   public static final TiltStateProxy TS_Ok;
   public static final TiltStateProxy TS_OutOfRange;
   public static final TiltStateProxy TS_Unknown;
   public static final TiltStateProxy TS_NeedsCalibration;
   public static final TiltStateProxy TS_NeedsCheck;
   /**
    * Lookup table for swigToEnum: position i holds the constant whose code is i, which lets the
    * fast path index it directly.
    */
   private static TiltStateProxy[] swigValues;
   /**
    * Next code for the one-argument constructor; the other two constructors move it past their
    * value so later constants continue the sequence.
    */
   private static int swigNext = 0;
   private final String swigName;
   private final int swigValue;

   /**
    * Takes the next sequential code, e.g. the first constant built here gets 0 and leaves swigNext
    * at 1.
    */
   private TiltStateProxy(String swigName) {
      this.swigName = swigName;
      int value = swigNext++;
      this.swigValue = value;
   }

   /**
    * Uses an explicit code and restarts numbering after it: a value of 7 makes the next
    * auto-numbered constant 8.
    */
   private TiltStateProxy(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue + 1;
   }

   /**
    * Reuses another constant's code, so two names share one number and a lookup by that code can
    * return only one of them.
    */
   private TiltStateProxy(String swigName, TiltStateProxy proxy) {
      this.swigName = swigName;
      int value = proxy.swigValue;
      this.swigValue = value;
      swigNext = value + 1;
   }

   // Decodes an obfuscated string from the character table.
   private static String decode(String s, boolean reverse, int[] params) {
      try {
         byte[] bytes = s != null ? s.getBytes("ISO-8859-1") : null;
         String result;
         // SharedCounter.count is the loop index for every stage, so the whole transformation runs
         // under SharedCounter.lock to keep another thread from moving it mid-loop.
         synchronized(SharedCounter.lock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            // The ISO-8859-1 bytes of s act as one flag per character. Each output is twice the
            // table char, plus one where the flag is 1, minus the previous output. For example,
            // chars 10 and 20 with flags 1 and 0 give 21, then 40 - 21 = 19.
            if(bytes != null) {
               char[] decoded = new char[length];
               SharedCounter.count = 0;
               char previous = '\0';

               while(true) {
                  int i = SharedCounter.count;
                  if(i >= length) {
                     break;
                  }

                  if(bytes[i] == 1) {
                     decoded[i] = (char)((chars[i] << 1) + 1 - previous);
                  } else {
                     decoded[i] = (char)((chars[i] << 1) - previous);
                  }

                  previous = decoded[i];
                  i++;
                  SharedCounter.count = i;
               }

               chars = decoded;
            }

            // Rotates left by rotation positions: with length 5 and rotation 2, split is 3, so
            // abcde becomes cdeab.
            if(rotation > 0) {
               char[] copy = new char[length];
               System.arraycopy(chars, 0, copy, 0, length);
               int split = length - rotation;
               System.arraycopy(copy, 0, chars, split, rotation);
               System.arraycopy(copy, rotation, chars, 0, split);
            }

            if(reverse) {
               char[] reversed = new char[length];
               SharedCounter.count = 0;

               while(true) {
                  int i = SharedCounter.count;
                  if(i >= length) {
                     break;
                  }

                  reversed[i] = chars[length - i - 1];
                  i++;
                  SharedCounter.count = i;
               }

               chars = reversed;
            }

            // Each character drops by the shift amount; because the arithmetic is on char, values
            // below the shift wrap around modulo 65536.
            if(shift > 0) {
               SharedCounter.count = 0;

               while(true) {
                  int i = SharedCounter.count;
                  if(i >= length) {
                     break;
                  }

                  chars[i] -= params[2];
                  i++;
                  SharedCounter.count = i;
               }
            }

            result = new String(chars);
         }
         return result;
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Must run before any decode call, which is why the static initializer calls it first.
    */
   public static void initCharTable() {
      charTable = new char[0];
   }

   /**
    * Maps a native code back to its constant. It first tries swigValues[value] and accepts it only
    * if that constant's code matches. Otherwise it scans all constants, and it throws
    * IllegalArgumentException when none matches. Negative or too-large values go straight to the
    * scan.
    */
   public static TiltStateProxy swigToEnum(int value) {
      TiltStateProxy[] values = swigValues;
      if(value < values.length && value >= 0) {
         int state = flowState + 93;
         flowCounter = state % 128;
         if(state % 2 == 0) {
            int current = values[value].swigValue;
            throw null;
         }

         TiltStateProxy proxy = values[value];
         if(proxy.swigValue == value) {
            return proxy;
         }
      }

      int state = flowCounter + 123;
      flowState = state % 128;
      int index = 0;

      // The scan covers codes that differ from their array positions, as the explicit-value and
      // aliasing constructors can produce.
      while(true) {
         TiltStateProxy[] all = swigValues;
         if(index >= all.length) {
            // The exception message is assembled from the class name and the unmatched value.
            StringBuilder builder = new StringBuilder();
            ClassNameAppender.append(decode("", true, new int[0]), builder, TiltStateProxy.class);
            String message = MessageFormatter.format(decode(null, true, new int[0]), builder, value);
            throw new IllegalArgumentException(message);
         }

         int counter = flowCounter;
         int next = counter + 81;
         flowState = next % 128;
         TiltStateProxy proxy = all[index];
         if(proxy.swigValue == value) {
            int step = counter + 31;
            flowState = step % 128;
            counter += 91;
            flowState = counter % 128;
            if(counter % 2 != 0) {
               int failure = 76 / 0;
               return proxy;
            }

            return proxy;
         }

         ++index;
      }
   }

   /**
    * Returns the code passed to native calls such as TiltStateVector.add, after advancing the
    * shared counters.
    */
   public final int swigValue() {
      int counter = flowCounter;
      int step = counter + 23;
      flowState = step % 128;
      int value = this.swigValue;
      int next = counter + 25;
      flowState = next % 128;
      if(next % 2 == 0) {
         return value;
      }

      throw null;
   }

   @Override
   public final String toString() {
      int step = flowCounter + 29;
      int state = flowState = step % 128;
      String name = this.swigName;
      int next = state + 113;
      flowCounter = next % 128;
      if(next % 2 != 0) {
         return name;
      }

      int failure = 98 / 0;
      return name;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // The table must exist before the decode calls below read it.
      initCharTable();
      TS_Ok = new TiltStateProxy(decode("", false, new int[0]).intern());
      TS_OutOfRange = new TiltStateProxy(decode("", true, new int[0]).intern());
      TS_Unknown = new TiltStateProxy(decode("", true, new int[0]).intern());
      TS_NeedsCalibration = new TiltStateProxy(decode("", false, new int[0]).intern());
      TS_NeedsCheck = new TiltStateProxy(decode("", true, new int[0]).intern());
      swigValues = new TiltStateProxy[]{TS_Ok, TS_OutOfRange, TS_Unknown, TS_NeedsCalibration, TS_NeedsCheck};
      // After the five constants swigNext stands at 5; it is set back to 0 here.
      swigNext = 0;
      int step = flowCounter + 5;
      flowState = step % 128;
   }
}
