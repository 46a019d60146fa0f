/*
 * Java handle to a native point with integer X and Y fields. Every getter and setter goes straight
 * to the native object, with nothing cached on the Java side. Both public constructors create and
 * own the native point, and delete frees it at most once. Equality compares native pointers, not
 * coordinates.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class PointProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public PointProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public PointProxy() {
    this(WelvavexSsiTotalStationJNI.new_PointProxy__SWIG_0(), true);
  }

  /**
   * Creates an owned native point with the given coordinates. The no-argument constructor leaves
   * the initial values to the native side.
   */
  public PointProxy(int x, int y) {
    this(WelvavexSsiTotalStationJNI.new_PointProxy__SWIG_1(x, y), true);
  }

  public static long getCPtr(PointProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({ "deprecation", "unused" })
  public void finalize() {
    delete();
  }

  /**
   * Frees the native point only when owned, then zeroes the pointer so later calls are no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_PointProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setX(int value) {
    WelvavexSsiTotalStationJNI.PointProxy_X_set(swigCPtr, this, value);
  }

  public int getX() {
    return WelvavexSsiTotalStationJNI.PointProxy_X_get(swigCPtr, this);
  }

  public void setY(int value) {
    WelvavexSsiTotalStationJNI.PointProxy_Y_set(swigCPtr, this, value);
  }

  public int getY() {
    return WelvavexSsiTotalStationJNI.PointProxy_Y_get(swigCPtr, this);
  }

  /**
   * Two wrappers with equal coordinates but different native points are not equal.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof PointProxy) {
      equal = ((PointProxy)obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
