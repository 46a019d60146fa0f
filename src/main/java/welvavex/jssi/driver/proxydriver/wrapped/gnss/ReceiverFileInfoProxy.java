/*
 * Wraps a native file record that holds a name, a size and a creation value, reached through a
 * handle; every getter and setter forwards to the native object. Wrappers made by the public value
 * and copy constructors own their native object and free it in delete or finalize. clone returns a
 * wrapper that does not own its copy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ReceiverFileInfoProxy {
  protected boolean swigCMemOwn;
  
  private long swigCPtr;
  
  public ReceiverFileInfoProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  @Override
  public ReceiverFileInfoProxy clone() {
    // The returned wrapper is built with cMemoryOwn false, so its delete and finalize zero the
    // handle without freeing the native object.
    return new ReceiverFileInfoProxy(WelvavexSsiGnssJNI.ReceiverFileInfoProxy_clone(this.swigCPtr, this), false);
  }
  
  public ReceiverFileInfoProxy(String fileName, long size, long created) {
    this(WelvavexSsiGnssJNI.new_ReceiverFileInfoProxy__SWIG_0(fileName, size, created), true);
  }
  
  /**
   * Passes the handle of other, or 0 when other is null, and owns the new native copy.
   */
  public ReceiverFileInfoProxy(ReceiverFileInfoProxy other) {
    this(WelvavexSsiGnssJNI.new_ReceiverFileInfoProxy__SWIG_1(getCPtr(other), other), true);
  }
  
  public static long getCPtr(ReceiverFileInfoProxy proxy) {
    return (proxy == null) ? 0L : proxy.swigCPtr;
  }
  
  /**
   * Frees at most once: the flag is cleared before the native delete, and once the handle is zero
   * later calls do nothing.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ReceiverFileInfoProxy(this.swigCPtr);
      } 
      this.swigCPtr = 0L;
    } 
  }
  
  @Override
  public boolean equals(Object obj) {
    // Two wrappers are equal only when they hold the same native handle. Separate native records
    // with the same name, size and creation value are not equal.
    return (obj instanceof ReceiverFileInfoProxy) && ((ReceiverFileInfoProxy)obj).swigCPtr == this.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public long getCreated() {
    return WelvavexSsiGnssJNI.ReceiverFileInfoProxy_getCreated(this.swigCPtr, this);
  }
  
  public String getFileName() {
    return WelvavexSsiGnssJNI.ReceiverFileInfoProxy_getFileName(this.swigCPtr, this);
  }
  
  public long getSize() {
    return WelvavexSsiGnssJNI.ReceiverFileInfoProxy_getSize(this.swigCPtr, this);
  }
  
  @Override
  public int hashCode() {
    return (int)this.swigCPtr;
  }
  
  public void setCreated(long created) {
    WelvavexSsiGnssJNI.ReceiverFileInfoProxy_setCreated(this.swigCPtr, this, created);
  }
  
  public void setFileName(String fileName) {
    WelvavexSsiGnssJNI.ReceiverFileInfoProxy_setFileName(this.swigCPtr, this, fileName);
  }
  
  public void setSize(long size) {
    WelvavexSsiGnssJNI.ReceiverFileInfoProxy_setSize(this.swigCPtr, this, size);
  }
}
