/*
 * Holds one static integer, one static char and a lock object.
 */
package welvavex.jssi.internal;

public final class SatelliteState
{
  public static int value = 0;
  public static char charValue = '\000';
  public static final Object lock = new Object();
}
