/*
 * Defines five survey-state constants as an enum-like class, each pairing a name produced by
 * decode at class load with an integer value. The static initializer sets the decoder keys, builds
 * the constants in order with the one-argument constructor so their values come from the shared
 * swigNext counter, and stores them in swigValues. swigToEnum maps an integer from native code
 * back to a constant, first by direct indexing and then by a linear scan. The static cursor and
 * sequence counters are rewritten by each accessor and steer some of the branches in swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.SharedCounter;

public final class SurveyStateProxy {
  // Keys for the string decoder
  private static char keyB;
  private static char keyD;
  // cursor and sequence are flow-obfuscation counters
  private static int sequence;
  private static char keyC;
  private static char keyA;
  public static final SurveyStateProxy SurveyState_NotRunning;
  public static final SurveyStateProxy SurveyState_Starting;
  public static final SurveyStateProxy SurveyState_Running;
  public static final SurveyStateProxy SurveyState_Ending;
  public static final SurveyStateProxy SurveyState_LinkDown;
  private static SurveyStateProxy[] swigValues;
  private static int swigNext;
  private static int cursor;
  private final String swigName;
  private final int swigValue;

  static {
    cursor = 1;
    // decode reads keyA through keyD, so initKeys has to run before the first constant is built;
    // moving it lower would decode the names before the keys are set.
    initKeys();
    // swigNext has no initializer and is still 0 here, so the one-argument constructor gives
    // NotRunning 0, Starting 1, Running 2, Ending 3 and LinkDown 4 in declaration order. The
    // second argument to decode is the length of the returned string.
    SurveyState_NotRunning = new SurveyStateProxy(decode("",
        22 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
    SurveyState_Starting = new SurveyStateProxy(decode("",
        20 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern());
    SurveyState_Running = new SurveyStateProxy(decode("",
        Color.green(0) + 19).intern());
    SurveyState_Ending = new SurveyStateProxy(decode("",
        View.MeasureSpec.getMode(0) + 18).intern());
    SurveyState_LinkDown = new SurveyStateProxy(decode("",
        (ViewConfiguration.getTapTimeout() >> 16) + 20).intern());
    // The array order matches the values just assigned, so swigValues[i].swigValue equals i, which
    // lets swigToEnum use its direct-index path.
    swigValues = new SurveyStateProxy[] {
      SurveyState_NotRunning, SurveyState_Starting, SurveyState_Running, SurveyState_Ending, SurveyState_LinkDown
    };
    swigNext = 0;
    int step = sequence + 121;
    cursor = step % 128;
    int parity = step % 2;
  }

  /**
   * Takes the current counter value and advances it, so consecutive calls give consecutive values.
   */
  private SurveyStateProxy(String s) {
    swigName = s;
    swigValue = swigNext++;
  }

  /**
   * Sets an explicit value and moves swigNext past it, so a later one-argument construction
   * continues from there; for example, j = 7 leaves swigNext at 8.
   */
  private SurveyStateProxy(String s, int j) {
    swigName = s;
    swigValue = j;
    swigNext = j + 1;
  }

  /**
   * Copies the value of an existing constant, making an alias with a different name, and continues
   * numbering after it.
   */
  private SurveyStateProxy(String s, SurveyStateProxy surveyStateProxy) {
    swigName = s;
    swigValue = surveyStateProxy.swigValue;
    swigNext = swigValue + 1;
  }

  public static void initKeys() {
    keyA = '\u56c8';
    keyB = '\ud965';
    keyC = '\ud795';
    keyD = '\u8bfe';
  }

  // Decrypts the string two chars at a time
  private static String decode(String as, int j) {
    char[] ac = (char[]) (as != null ? as.toCharArray() : as);
    synchronized (SharedCounter.lock) {
      char[] out = new char[ac.length];
      // SharedCounter.count serves as the loop position and is shared static state, so it is reset
      // at the start and only used while the lock is held.
      SharedCounter.count = 0;
      char[] ac1 = new char[2];
      while (true) {
        int position = SharedCounter.count;
        if (position >= ac.length) {
          return new String(out, 0, j);
        }
        ac1[0] = ac[position];
        position++;
        ac1[1] = ac[position];
        // k restarts for every pair, so each pair uses the same sequence of round constants.
        int k = 58224;
        for (int l = 0; l < 16; l++) {
          char second = ac1[1];
          char first = ac1[0];
          // The second half is undone first using the current first half, and then the first half
          // is undone using the new second half; swapping these steps would change the output.
          char decoded = (char) (second
              - (first + k ^ (first << 4) + keyC ^ (first >>> 5) + keyA));
          ac1[1] = decoded;
          int mixed = decoded + k ^ (decoded << 4) + keyB;
          ac1[0] = (char) (first - ((decoded >>> 5) + keyD ^ mixed));
          k -= 40503;
        }
        int writePosition = SharedCounter.count;
        out[writePosition] = ac1[0];
        out[writePosition + 1] = ac1[1];
        SharedCounter.count = writePosition + 2;
      }
    }
  }

  /**
   * Returns the constant whose swigValue equals i; for i = 2 the direct path returns
   * SurveyState_Running because swigValues[2].swigValue is 2. Values outside 0..4 reach the scan,
   * find no match and end in an IllegalArgumentException whose message is built from decoded text,
   * the class and i.
   */
  public static SurveyStateProxy swigToEnum(int i) {
    int current = SurveyStateProxy.cursor;
    int step = current + 75;
    int next = step % 128;
    sequence = next;
    int parity = step % 2;
    SurveyStateProxy[] values = SurveyStateProxy.swigValues;
    if (i < values.length && i >= 0) {
      SurveyStateProxy proxy = values[i];
      // The indexed entry is accepted only when its stored value matches the index, so a constant
      // built with an explicit value still resolves through the scan.
      if (proxy.swigValue == i) {
        next += 103;
        SurveyStateProxy.cursor = next % 128;
        // The branch depends on the parity of (cursor + 75) % 128 + 103. With cursor 1, next is 76
        // and then 179, which is odd, so proxy is returned and cursor becomes 51.
        if (next % 2 != 0) {
          return proxy;
        }
        try {
          throw null;
        } catch (Throwable e) {
          throw e;
        }
      }
    }
    current += 107;
    sequence = current % 128;
    int searchParity = current % 2;
    int index = 0;
    while (true) {
      SurveyStateProxy[] allValues = SurveyStateProxy.swigValues;
      if (index >= allValues.length) {
        StringBuilder builder = new StringBuilder()
            .append(decode("",
            ImageFormat.getBitsPerPixel(0) + 9).intern()).append(SurveyStateProxy.class);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        String message = MessageFormatter.format(decode("",
            11 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)), builder, i);
        throw new IllegalArgumentException(message);
      }
      int loopStep = sequence + 109;
      SurveyStateProxy.cursor = loopStep % 128;
      // The parity of loopStep picks the branch. With sequence 0, loopStep is 109, which is odd,
      // so the 12 arm is taken and the current entry is compared with i.
      if ((loopStep % 2 == 0 ? 24 : 12) != 24) {
        SurveyStateProxy proxy = allValues[index];
        if (proxy.swigValue == i) {
          return proxy;
        }
        index++;
        continue;
      }
      int swigValue = allValues[index].swigValue;
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  /**
   * Returns the stored value; the counter updates before and after it do not change that value.
   */
  public final int swigValue() {
    int step = cursor + 77;
    int next = sequence = step % 128;
    int parity = step % 2;
    int value = this.swigValue;
    int nextStep = next + 71;
    cursor = nextStep % 128;
    int nextParity = nextStep % 2;
    return value;
  }

  @Override
  public final String toString() {
    int current = SurveyStateProxy.cursor;
    int step = current + 37;
    sequence = step % 128;
    int parity = step % 2;
    String str = this.swigName;
    int nextStep = current + 107;
    sequence = nextStep % 128;
    int nextParity = nextStep % 2;
    return str;
  }
}
