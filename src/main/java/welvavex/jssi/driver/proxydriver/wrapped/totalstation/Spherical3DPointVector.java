/*
 * Java handle on a native list of spherical 3D points held by pointer. add passes the point's
 * native address together with its Java wrapper, and get wraps the returned address with ownership
 * false.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.Spherical3DPointProxy;

public class Spherical3DPointVector {
  public Spherical3DPointVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Creates and owns an empty native list, which delete or finalize frees.
   */
  public Spherical3DPointVector() {
    this(WelvavexSsiTotalStationJNI.new_Spherical3DPointVector(), true);
  }

  private long swigCPtr;

  protected boolean swigCMemOwn;

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_Spherical3DPointVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static long getCPtr(Spherical3DPointVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public boolean equals(Object o) {
    return ((o instanceof Spherical3DPointVector) && ((Spherical3DPointVector) o).swigCPtr == this.swigCPtr);
  }

  @Override
  public int hashCode () {
    return (int) this.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public void add(Spherical3DPointProxy value) {
    WelvavexSsiTotalStationJNI.Spherical3DPointVector_add(swigCPtr, this, Spherical3DPointProxy.getCPtr(value), value);
  }

  public Spherical3DPointProxy get(int index) {
    long f = WelvavexSsiTotalStationJNI.Spherical3DPointVector_get(swigCPtr, this, index);
    // A zero address becomes Java null rather than a wrapper around 0.
    return (f == 0) ? null : new Spherical3DPointProxy(f, false);
  }

  public long size() {
    // Returned as a long, while get takes an int index.
    return WelvavexSsiTotalStationJNI.Spherical3DPointVector_size(swigCPtr, this);
  }

}
