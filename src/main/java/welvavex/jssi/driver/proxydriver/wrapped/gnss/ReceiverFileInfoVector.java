/*
 * Wraps a native vector of file records held by a handle. add passes the element's handle and
 * wrapper, size reports the native count, and get hands elements back as non-owning wrappers. The
 * vector itself is freed by delete or finalize only when this wrapper owns its handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ReceiverFileInfoVector {
  protected boolean swigCMemOwn;
  
  private long swigCPtr;
  
  public ReceiverFileInfoVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public ReceiverFileInfoVector() {
    this(WelvavexSsiGnssJNI.new_ReceiverFileInfoVector(), true);
  }
  
  public static long getCPtr(ReceiverFileInfoVector vector) {
    return (vector == null) ? 0L : vector.swigCPtr;
  }
  
  public void add(ReceiverFileInfoProxy fileInfo) {
    WelvavexSsiGnssJNI.ReceiverFileInfoVector_add(this.swigCPtr, this, ReceiverFileInfoProxy.getCPtr(fileInfo), fileInfo);
  }
  
  /**
   * Once the handle is zero, repeated calls do nothing; the native delete runs only while the flag
   * is still set.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ReceiverFileInfoVector(this.swigCPtr);
      } 
      this.swigCPtr = 0L;
    } 
  }
  
  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ReceiverFileInfoVector) && ((ReceiverFileInfoVector)obj).swigCPtr == this.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public ReceiverFileInfoProxy get(int index) {
    long cPtr = WelvavexSsiGnssJNI.ReceiverFileInfoVector_get(this.swigCPtr, this, index);
    // A zero handle from the native side becomes null. Otherwise the wrapper is built with
    // cMemoryOwn false, so deleting it never frees the element.
    return (cPtr == 0L) ? null : new ReceiverFileInfoProxy(cPtr, false);
  }
  
  @Override
  public int hashCode() {
    return (int)this.swigCPtr;
  }
  
  public long size() {
    return WelvavexSsiGnssJNI.ReceiverFileInfoVector_size(this.swigCPtr, this);
  }
}
