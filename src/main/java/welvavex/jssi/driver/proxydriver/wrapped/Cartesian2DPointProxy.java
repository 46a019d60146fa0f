/*
 * Wraps a native two-dimensional Cartesian point. The constructor passes the upcast pointer to the
 * I2DPointProxy base and keeps the derived pointer here for its own native calls. Coordinates are
 * read and written through native getters and setters.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class Cartesian2DPointProxy extends I2DPointProxy {
  private long swigCPtr;

  public Cartesian2DPointProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.Cartesian2DPointProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Cartesian2DPointProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Frees the derived native object when this wrapper owns it, then always calls the base class's
   * delete; because swigCMemOwn is cleared first, only this level issues the native delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_Cartesian2DPointProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Passes arguments to the native factory in northing, easting order, whereas
   * Cartesian3DPointProxy's constructor takes easting first.
   */
  public Cartesian2DPointProxy(double northing, double easting) {
    this(WelvavexSsiCommonJNI.new_Cartesian2DPointProxy__SWIG_0(northing, easting), true);
  }

  public Cartesian2DPointProxy(Cartesian2DPointProxy another) {
    // Copies from another point by passing both its pointer and the wrapper; getCPtr yields 0 for
    // null.
    this(WelvavexSsiCommonJNI.new_Cartesian2DPointProxy__SWIG_1(Cartesian2DPointProxy.getCPtr(another), another), true);
  }

  public double getX() {
    return WelvavexSsiCommonJNI.Cartesian2DPointProxy_getX(swigCPtr, this);
  }

  public double getY() {
    return WelvavexSsiCommonJNI.Cartesian2DPointProxy_getY(swigCPtr, this);
  }

  public void setX(double x) {
    WelvavexSsiCommonJNI.Cartesian2DPointProxy_setX(swigCPtr, this, x);
  }

  public void setY(double y) {
    WelvavexSsiCommonJNI.Cartesian2DPointProxy_setY(swigCPtr, this, y);
  }

  /**
   * Compares only this level's pointer, so two distinct wrappers over the same native point are
   * equal.
   */
  @Override public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof Cartesian2DPointProxy)
      equal = (((Cartesian2DPointProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override public int hashCode() {
    return (int)swigCPtr;
  }

}
