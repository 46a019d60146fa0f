package welvavex.jssi.internal;

public final class CharPermuter {
  public static int stateA;
  public static int stateB;
  public static final Object LOCK = new Object();
  
  /**
   * Moves up to four characters whose mask bit equals {@code n} to the front;
   * the others fill the array from index four on.
   */
  public static char[] permute(long input, char[] chars, int n) {
    char[] res = new char[chars.length];
    int mts = 0; int mfs = 4;
    for (int i = 0 ; i < chars.length; i++) {
      if (((input >>> i) & 1L) == n && mts < 4 || mfs >= res.length) {
        res[mts] = chars[i];
        mts++;
      } else {
        res[mfs] = chars[i];
        mfs++;
      }
    }
    return res;
  }
}
