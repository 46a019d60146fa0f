/*
 * Wraps a native event that carries a panorama state. The public constructor sends the state's
 * integer value to create a native event that this wrapper owns. getState reads that integer back
 * and turns it into a PanoramaStateProxy constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class PanoramaStateUpdateEventProxy {
  public PanoramaStateUpdateEventProxy(PanoramaStateProxy state) {
    this(WelvavexSsiVisionJNI.new_PanoramaStateUpdateEventProxy(state.swigValue()), true);
  }

  private long swigCPtr;
  protected boolean swigCMemOwn;

  public PanoramaStateUpdateEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PanoramaStateUpdateEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_PanoramaStateUpdateEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return ((obj instanceof PanoramaStateUpdateEventProxy) && ((PanoramaStateUpdateEventProxy)obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public PanoramaStateProxy getState() {
    // swigToEnum first tries the value as an index into the constants, then scans all of them. It
    // throws IllegalArgumentException when none matches.
    return PanoramaStateProxy.swigToEnum(WelvavexSsiVisionJNI.PanoramaStateUpdateEventProxy_getState(swigCPtr, this));
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
