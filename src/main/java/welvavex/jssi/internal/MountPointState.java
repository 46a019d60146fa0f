/*
 * Holds five static integers and two static chars, all starting at zero, plus a shared lock
 * object.
 */
package welvavex.jssi.internal;

public final class MountPointState
{
  public static int value1 = 0;
  public static int value2 = 0;
  public static int value3 = 0;
  public static int value4 = 0;
  public static int value5 = 0;
  public static char char1 = '\000';
  public static char char2 = '\000';
  public static final Object lock = new Object();
}
