package welvavex.jssi.driver.proxydriver.wrapped.vision;

/**
 * Provides images for a to be built panorama image.
 */
public class PanoramaUpdateEventProxy {
  /**
   * Constructor for JNI.
   *
   * @param capture   Capture object, which holds the events and the properties
   * @param imageIndex  index of the image within the panorama
   */
  public PanoramaUpdateEventProxy(ICaptureProxy capture,int imageIndex) {
    this(WelvavexSsiVisionJNI.new_PanoramaUpdateEventProxy(ICaptureProxy.getCPtr(capture), capture, imageIndex), true);
  }

  private long swigCPtr;
  protected boolean swigCMemOwn;

  public PanoramaUpdateEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PanoramaUpdateEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_PanoramaUpdateEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return ((obj instanceof PanoramaUpdateEventProxy) && ((PanoramaUpdateEventProxy)obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  /**
   * Gets the captured image holder.
   *
   * @return The capture object, holding the events and properties.
   */
  public ICaptureProxy getCapture() {
    return new ICaptureProxy(WelvavexSsiVisionJNI.PanoramaUpdateEventProxy_getCapture(swigCPtr, this), false);
  }

  /**
   * Return the image index.
   *
   * @return The index of this image within the panorama.
   */
  public int getImageIndex() {
    return WelvavexSsiVisionJNI.PanoramaUpdateEventProxy_getImageIndex(swigCPtr, this);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
