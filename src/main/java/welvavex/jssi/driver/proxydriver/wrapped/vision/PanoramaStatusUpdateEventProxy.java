/*
 * Wraps a native event that holds a panorama estimate. The public constructor builds the native
 * event from the estimate's native address and owns the result. getEstimate returns a new
 * IPanoramaEstimateProxy for the estimate inside the event, and delete or finalize frees the event
 * only once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

/**
 * Event triggered when the panorama estimate is updated.
 */
public class PanoramaStatusUpdateEventProxy {
  /**
   * Constructor for JNI.
   *
   * @param pPanoramaEstimate    The panorama estimate.
   */
  public PanoramaStatusUpdateEventProxy(IPanoramaEstimateProxy pPanoramaEstimate) {
    this(WelvavexSsiVisionJNI.new_PanoramaStatusUpdateEventProxy(IPanoramaEstimateProxy.getCPtr(pPanoramaEstimate), pPanoramaEstimate), true);
  }

  private long swigCPtr;
  protected boolean swigCMemOwn;

  public PanoramaStatusUpdateEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PanoramaStatusUpdateEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_PanoramaStatusUpdateEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return ((obj instanceof PanoramaStatusUpdateEventProxy) && ((PanoramaStatusUpdateEventProxy)obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

/**
 * Gets the received panorama estimate.
 *
 * @return The panorama estimate.
 */
public IPanoramaEstimateProxy getEstimate() {
	// The returned wrapper is built with cMemoryOwn false, so it does not take ownership of the
	// native estimate.
	return new IPanoramaEstimateProxy(WelvavexSsiVisionJNI.PanoramaStatusUpdateEventProxy_getEstimate(swigCPtr, this), false);
}

  /**
   * The hash is the native address cast to an int, which matches equals, since that compares
   * addresses.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }

}
