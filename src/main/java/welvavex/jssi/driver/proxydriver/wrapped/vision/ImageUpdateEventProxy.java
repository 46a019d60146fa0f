/*
 * Wraps a native image-update event for Java. The native object's address is kept in swigCPtr, and
 * each call goes through WelvavexSsiVisionJNI with that address. delete releases the native event
 * once, and only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

/**
 * Event triggered when the image is updated.
 */
public class ImageUpdateEventProxy {
  /**
   * Constructor for JNI.
   *
   * @param image    The received image.
   */
  public ImageUpdateEventProxy(IImageCaptureProxy image) {
    // The native event is made from the image's native address, and this wrapper takes ownership
    // of it, so delete or finalize frees it.
    this(WelvavexSsiVisionJNI.new_ImageUpdateEventProxy(IImageCaptureProxy.getCPtr(image), image), true);
  }

  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ImageUpdateEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ImageUpdateEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ImageUpdateEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return ((obj instanceof ImageUpdateEventProxy) && ((ImageUpdateEventProxy)obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

/**
 * Gets the received image.
 *
 * @return The received image.
 */
public IImageCaptureProxy getImage() {
	// The returned wrapper is built with cMemoryOwn false, so it does not take ownership of the
	// native image.
	return new IImageCaptureProxy(WelvavexSsiVisionJNI.ImageUpdateEventProxy_getImage(swigCPtr, this), false);
}

  public int hashCode() {
    return (int) swigCPtr;
  }

}
