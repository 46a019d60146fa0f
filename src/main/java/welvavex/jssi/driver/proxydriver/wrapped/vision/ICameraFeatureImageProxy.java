/*
 * Java face of a native camera image feature that takes captures. Both captureImage overloads
 * return a new ICaptureProxy that owns the native capture, or null if none was produced. delete
 * clears this level's pointer and then the ICameraFeatureProxy base.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICameraFeatureImageProxy extends ICameraFeatureProxy {
  private long swigCPtr;

  public ICameraFeatureImageProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICameraFeatureImageProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraFeatureImageProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Parameters are passed as the vector's native pointer, and a null vector sends 0. The capture
   * is wrapped as owned, so its delete or finalize frees it.
   */
  public ICaptureProxy captureImage(ICaptureParameterVector parameter)
  {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureImageProxy_captureImage__SWIG_1(swigCPtr, this, ICaptureParameterVector.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ICaptureProxy(cPtr, true);
  }

  /**
   * Overload without parameters; it also returns null when the native result is 0.
   */
  public ICaptureProxy captureImage()
  {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureImageProxy_captureImage__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new ICaptureProxy(cPtr, true);
  }

  /**
   * Frees the image-feature object only when owned, then runs the base class cleanup.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraFeatureImageProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof ICameraFeatureImageProxy && ((ICameraFeatureImageProxy) obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
}
