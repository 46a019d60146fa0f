/*
 * Wraps a native list of imaging property types. add appends an enum's integer value, get turns
 * the integer at an index back into an ImagingPropertyTypeProxy, and size reports the count as a
 * long. The no-argument constructor makes a new native list that this wrapper owns. The (cPtr,
 * cMemoryOwn) constructor adopts an existing list, as listSupportedPropertyTypes does with
 * ownership set to true.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ImagingPropertyTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ImagingPropertyTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ImagingPropertyTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ImagingPropertyTypeVector(swigCPtr);
      }
      // With the address reset to 0, later calls to delete, including the one from finalize, do
      // nothing.
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return ((obj instanceof ImagingPropertyTypeVector) && ((ImagingPropertyTypeVector)obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public ImagingPropertyTypeProxy get(int index) {
    return ImagingPropertyTypeProxy.swigToEnum(WelvavexSsiVisionJNI.ImagingPropertyTypeVector_get(swigCPtr, this, index));
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public ImagingPropertyTypeVector() {
    this(WelvavexSsiVisionJNI.new_ImagingPropertyTypeVector(), true);
  }

  public void add(ImagingPropertyTypeProxy i) {
    WelvavexSsiVisionJNI.ImagingPropertyTypeVector_add(swigCPtr, this, i.swigValue());
  }

  public long size() {
    return WelvavexSsiVisionJNI.ImagingPropertyTypeVector_size(swigCPtr, this);
  }

}
