/*
 * Holds two static integers, a byte and two chars, all starting at zero, plus a lock object.
 */
package welvavex.jssi.internal;

public final class TimeLimitState
{
  public static int value1 = 0;
  public static byte byteValue = 0;
  public static char char1 = '\000';
  public static char char2 = '\000';
  public static int value2 = 0;
  public static final Object lock = new Object();
}
