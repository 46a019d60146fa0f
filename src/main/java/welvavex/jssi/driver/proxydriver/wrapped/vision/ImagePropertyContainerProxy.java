package welvavex.jssi.driver.proxydriver.wrapped.vision;

/**
 * A property container for image related properties.
 */
public class ImagePropertyContainerProxy {
  /**
   * Constructs a new container for image related properties.
   *
   * @param initialize flag passed on to the native constructor
   */
  public ImagePropertyContainerProxy(boolean initialize) {
    this(WelvavexSsiVisionJNI.new_ImagePropertyContainerProxy__SWIG_0(initialize), true);
  }

  /**
   * Constructs a new empty property container for JNI.
   */
  public ImagePropertyContainerProxy() {
    this(WelvavexSsiVisionJNI.new_ImagePropertyContainerProxy__SWIG_1(), true);
  }

  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ImagePropertyContainerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ImagePropertyContainerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
/**
 * Adds an image property to the property container.
 *
 * @param pProperty the property to add
 */
public void addProperty(IImagingPropertyProxy pProperty) {
	WelvavexSsiVisionJNI.ImagePropertyContainerProxy_addProperty(swigCPtr, this, IImagingPropertyProxy.getCPtr(pProperty), pProperty);
}

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ImagePropertyContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return ((obj instanceof ImagePropertyContainerProxy) && ((ImagePropertyContainerProxy)obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

/**
 * Retrieves a certain property from the property container.
 *
 * @param pType the type of requested property
 * @return the property or null if the type is not present in the property container
 */
public IImagingPropertyProxy getProperty(ImagingPropertyTypeProxy pType) {
	long cPtr = WelvavexSsiVisionJNI.ImagePropertyContainerProxy_getProperty(swigCPtr, this, pType.swigValue());
	return (cPtr == 0) ? null : new IImagingPropertyProxy(cPtr, false);
}

/**
 * Checks if a certain property is available.
 *
 * @param pType the property type to check
 * @return true if the type is present in the property container
 */
public boolean hasProperty(ImagingPropertyTypeProxy pType) {
	return WelvavexSsiVisionJNI.ImagePropertyContainerProxy_hasProperty(swigCPtr, this, pType.swigValue());
}

  public int hashCode() {
    return (int) swigCPtr;
  }

  public ImagingPropertyTypeVector listSupportedPropertyTypes() {
    return new ImagingPropertyTypeVector(WelvavexSsiVisionJNI.ImagePropertyContainerProxy_listSupportedPropertyTypes(swigCPtr, this), true);
  }

}
