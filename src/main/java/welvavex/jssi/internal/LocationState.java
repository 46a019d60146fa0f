/*
 * Holds two static integers starting at zero and a lock object.
 */
package welvavex.jssi.internal;

public final class LocationState
{
  public static int value1 = 0;
  public static int value2 = 0;
  public static final Object lock = new Object();
}
