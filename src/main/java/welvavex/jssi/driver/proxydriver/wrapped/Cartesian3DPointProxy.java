/*
 * Wraps a native three-dimensional point as a subclass of the 2D wrapper, adding the Z coordinate.
 * Each level keeps its own private swigCPtr: the constructor stores the derived pointer and passes
 * the upcast one down the chain. Deletion runs from this level down to the base.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class Cartesian3DPointProxy extends Cartesian2DPointProxy {
  private long swigCPtr;

  public Cartesian3DPointProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.Cartesian3DPointProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Cartesian3DPointProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Issues the 3D native delete only if owned, clears ownership so the 2D level skips its own
   * native delete, then hands on to Cartesian2DPointProxy.delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_Cartesian3DPointProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Cartesian3DPointProxy(double easting, double northing, double height) {
    // Takes easting, northing, height in that order, which differs from the 2D constructor's
    // northing, easting order.
    this(WelvavexSsiCommonJNI.new_Cartesian3DPointProxy__SWIG_0(easting, northing, height), true);
  }

  public Cartesian3DPointProxy(Cartesian3DPointProxy another) {
    this(WelvavexSsiCommonJNI.new_Cartesian3DPointProxy__SWIG_1(Cartesian3DPointProxy.getCPtr(another), another), true);
  }

  public double getZ() {
    return WelvavexSsiCommonJNI.Cartesian3DPointProxy_getZ(swigCPtr, this);
  }

  public void setZ(double z) {
    WelvavexSsiCommonJNI.Cartesian3DPointProxy_setZ(swigCPtr, this, z);
  }

  @Override public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof Cartesian3DPointProxy)
      equal = (((Cartesian3DPointProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override public int hashCode() {
    return (int)swigCPtr;
  }

}
