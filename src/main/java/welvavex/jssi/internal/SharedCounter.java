/*
 * Holds one static integer count starting at zero and a lock object.
 */
package welvavex.jssi.internal;

public final class SharedCounter
{
  public static int count = 0;
  public static final Object lock = new Object();
}
