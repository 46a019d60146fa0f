/*
 * Defines four survey-type constants whose names are decoded at class load and whose values come
 * from native getters through the two-argument constructor. swigToEnum maps a native integer back
 * to a constant, and swigValue and toString return the stored fields. decode is a sixteen-round
 * Feistel block routine over pairs of 32-bit words. It uses a copy of keyTable that is passed
 * through HiddenStringCipher.keySchedule around each block, and it keeps its working state in
 * SharedValues under that class's lock.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.util.ClassNameAppender;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.SharedValues;
import welvavex.jssi.internal.HiddenStringCipher;

public final class SurveyTypeProxy {
  // Key table for the string decoder
  private static int[] keyTable;
  // cursor and sequence are flow-obfuscation counters
  private static int cursor = 1;
  public static final SurveyTypeProxy SurveyType_NoSurvey;
  public static final SurveyTypeProxy SurveyType_Static;
  public static final SurveyTypeProxy SurveyType_FastStatic;
  public static final SurveyTypeProxy SurveyType_ContKinematic;
  private static SurveyTypeProxy[] swigValues;
  private static int swigNext;
  private static int sequence;
  private final String swigName;
  private final int swigValue;

  static
  {
    // initKeys has to fill keyTable before decode clones it.
    initKeys();
    // The values come from native getters rather than declaration order, so swigValues[i] does not
    // necessarily hold value i. The two-argument constructor also moves swigNext past each value.
    SurveyType_NoSurvey = new SurveyTypeProxy(decode(new int[] {},
        TextUtils.lastIndexOf("", '0') + 20).intern(), WelvavexSsiGnssJNI.SurveyType_NoSurvey_get());
    SurveyType_Static = new SurveyTypeProxy(decode(new int[] {},
        17 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(),
        WelvavexSsiGnssJNI.SurveyType_Static_get());
    SurveyType_FastStatic = new SurveyTypeProxy(decode(new int[] {}, 21 - KeyEvent.keyCodeFromString("")).intern(),
        WelvavexSsiGnssJNI.SurveyType_FastStatic_get());
    SurveyType_ContKinematic = new SurveyTypeProxy(decode(new int[] {}, (KeyEvent.getMaxKeyCode() >> 16) + 24).intern(),
        WelvavexSsiGnssJNI.SurveyType_ContKinematic_get());
    swigValues = (new SurveyTypeProxy[] {
      SurveyType_NoSurvey, SurveyType_Static, SurveyType_FastStatic, SurveyType_ContKinematic
    });
    swigNext = 0;
    int i = cursor + 17;
    sequence = i % 128;
    // cursor is set to 1 by its field initializer before this block runs, so i is 18, which is
    // even; the arm yields 19, the condition is false and loading continues.
    if ((i % 2 != 0 ? 77 : 19) != 19)
    {
      try
      {
        throw null;
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
  }

  private SurveyTypeProxy(String s)
  {
    swigName = s;
    swigValue = swigNext++;
  }

  private SurveyTypeProxy(String s, int i)
  {
    swigName = s;
    swigValue = i;
    swigNext = i + 1;
  }

  private SurveyTypeProxy(String s, SurveyTypeProxy surveyTypeProxy)
  {
    swigName = s;
    swigValue = surveyTypeProxy.swigValue;
    swigNext = swigValue + 1;
  }

  // Decrypts the string one 64-bit block (four chars) at a time
  private static String decode(int[] as, int i)
  {
    synchronized (SharedValues.lock)
    {
      char[] ac = new char[4];
      char[] ac1 = new char[as.length << 1];
      // The routine works on a clone, so keyTable keeps what initKeys stored no matter what
      // keySchedule does to the array.
      int[] ai = (int[]) keyTable.clone();
      SharedValues.value1 = 0;
      while (true)
      {
        int index = SharedValues.value1;
        if (index >= as.length)
        {
          return new String(ac1, 0, i);
        }
        int word = as[index];
        char c = ac[0] = (char) (word >> 16);
        char c1 = ac[1] = (char) word;
        char c2 = ac[2] = (char) (as[index + 1] >> 16);
        index++;
        char c3 = ac[3] = (char) as[index];
        // This rebuilds the 32-bit word from its two chars; for example, chars 1 and 2 give (1 <<
        // 16) + 2 = 65538.
        SharedValues.value2 = (c << 16) + c1;
        SharedValues.value3 = (c2 << 16) + c3;
        // ai is not recopied between blocks, so whatever keySchedule does to it before and after a
        // block carries into the next block.
        HiddenStringCipher.keySchedule(ai);
        for (int round = 0; round < 16; round++)
        {
          SharedValues.value3 = HiddenStringCipher.round(SharedValues.value2 ^= ai[round])
              ^ SharedValues.value3;
          int left = SharedValues.value2;
          SharedValues.value2 = SharedValues.value3;
          SharedValues.value3 = left;
        }
        // This undoes the swap from the last round before the final two key words are applied to
        // the halves.
        int left = SharedValues.value2;
        SharedValues.value2 = SharedValues.value3;
        SharedValues.value3 = left;
        SharedValues.value3 = left ^ ai[16];
        SharedValues.value2 ^= ai[17];
        int blockPosition = SharedValues.value1;
        int decodedLeft = SharedValues.value2;
        ac[0] = (char) (decodedLeft >>> 16);
        ac[1] = (char) decodedLeft;
        int decodedRight = SharedValues.value3;
        ac[2] = (char) (decodedRight >>> 16);
        ac[3] = (char) decodedRight;
        HiddenStringCipher.keySchedule(ai);
        int writePosition = SharedValues.value1;
        ac1[writePosition << 1] = ac[0];
        ac1[(writePosition << 1) + 1] = ac[1];
        ac1[(writePosition << 1) + 2] = ac[2];
        ac1[(writePosition << 1) + 3] = ac[3];
        // The loop advances two ints per block and stops once value1 reaches as.length, so the
        // input length is expected to be even.
        SharedValues.value1 = writePosition + 2;
      }
    }
  }

  /**
   * Values here come from native code, so the direct-index check can fail and the lookup then
   * falls back to the scan. On a scan match with cursor 1, step is 100, which is even; the trap
   * arm is skipped, sequence becomes 14 and proxy is returned.
   */
  public static SurveyTypeProxy swigToEnum(int i)
  {
    SurveyTypeProxy[] values = SurveyTypeProxy.swigValues;
    if (i < values.length && (i >= 0 ? 0 : 1) == 0)
    {
      SurveyTypeProxy proxy = values[i];
      if (proxy.swigValue == i)
      {
        return proxy;
      }
    }
    int index = 0;
    while (true)
    {
      SurveyTypeProxy[] allValues = SurveyTypeProxy.swigValues;
      if (index >= allValues.length)
      {
        StringBuilder builder = new StringBuilder();
        ClassNameAppender.append(decode(new int[] {},
            8 - (KeyEvent.getMaxKeyCode() >> 16)), builder, SurveyTypeProxy.class);
        String message = MessageFormatter.format(decode(new int[] {}, 12 - (ViewConfiguration.getPressedStateDuration() >> 16)), builder, i);
        throw new IllegalArgumentException(message);
      }
      SurveyTypeProxy proxy = allValues[index];
      if (proxy.swigValue == i)
      {
        int current = SurveyTypeProxy.cursor;
        int step = current + 99;
        sequence = step % 128;
        if ((step % 2 != 0 ? 20 : 43) == 20)
        {
          try
          {
            int trap = 89 / 0;
          }
          catch (Throwable e)
          {
            throw e;
          }
        }
        current += 13;
        sequence = current % 128;
        int parity = current % 2;
        return proxy;
      }
      index++;
    }
  }

  /**
   * This is public and can be called again; any later decode call clones whatever table it leaves.
   */
  public static void initKeys()
  {
    keyTable = new int[] {};
  }

  /**
   * For example, with sequence 18 after class load, j is 133, cursor becomes 5 and nextStep is 70,
   * which is even; the test yields 1, the trap is skipped and the stored value is returned.
   */
  public final int swigValue() {
    int j = sequence + 115;
    int next = cursor = j % 128;
    int parity = j % 2;
    int i = swigValue;
    int nextStep = next + 65;
    sequence = nextStep % 128;
    if ((nextStep % 2 != 0 ? 0 : 1) != 1)
    {
      try
      {
        int trap = 90 / 0;
        return i;
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
    return i;
  }

  @Override
  public final String toString() {
    // Only cursor is written here; the returned name is the string decoded during class load.
    int current = SurveyTypeProxy.sequence;
    int j = current + 83;
    cursor = j % 128;
    int parity = j % 2;
    String str = swigName;
    int nextStep = current + 79;
    cursor = nextStep % 128;
    int nextParity = nextStep % 2;
    return str;
  }
}
