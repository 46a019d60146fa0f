/*
 * Java handle around a native vector of frame types, addressed by swigCPtr. The no-argument
 * constructor allocates and owns the native vector. size, get and add forward the pointer through
 * WelvavexSsiVisionJNI, and elements cross as FrameTypeProxy integer codes.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.FrameTypeProxy;

public class FrameTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public FrameTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FrameTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public FrameTypeVector() {
    this(WelvavexSsiVisionJNI.new_FrameTypeVector(), true);
  }

  public long size() {
    return WelvavexSsiVisionJNI.FrameTypeVector_size(swigCPtr, this);
  }

  /**
   * Uses FrameTypeProxy.swigToEnum to turn the native code into a constant.
   */
  public FrameTypeProxy get(int n) {
    return FrameTypeProxy.swigToEnum(WelvavexSsiVisionJNI.FrameTypeVector_get(swigCPtr, this, n));
  }

  public void add(FrameTypeProxy x) {
    WelvavexSsiVisionJNI.FrameTypeVector_add(swigCPtr, this, x.swigValue());
  }

  /**
   * Frees native memory only when this handle owns it, then clears the pointer so that a second
   * delete or finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_FrameTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public boolean equals(Object obj) {
    // Equality and hashCode both rest on the native address alone.
    return obj instanceof FrameTypeVector && ((FrameTypeVector) obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
}
