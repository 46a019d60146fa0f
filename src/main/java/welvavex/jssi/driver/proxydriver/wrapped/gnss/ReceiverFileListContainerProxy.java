/*
 * Wraps a native container that pairs a list of file records with an available-memory value.
 * Records go in through addReceiverFileInfo or the list constructor and are removed together by
 * clearReceiverFileList. getList returns the list as a new owning vector wrapper. Ownership,
 * equality and hashing follow the native handle, as in the other wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ReceiverFileListContainerProxy {
  protected boolean swigCMemOwn;
  
  private long swigCPtr;
  
  public ReceiverFileListContainerProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  /**
   * A null fileList passes handle 0 to the native constructor.
   */
  public ReceiverFileListContainerProxy(ReceiverFileInfoVector fileList, long availableMemory) {
    this(WelvavexSsiGnssJNI.new_ReceiverFileListContainerProxy__SWIG_0(ReceiverFileInfoVector.getCPtr(fileList), fileList, availableMemory), true);
  }
  
  public ReceiverFileListContainerProxy() {
    this(WelvavexSsiGnssJNI.new_ReceiverFileListContainerProxy__SWIG_1(), true);
  }
  
  /**
   * Copies the native object of other, and the new wrapper owns that copy.
   */
  public ReceiverFileListContainerProxy(ReceiverFileListContainerProxy other) {
    this(WelvavexSsiGnssJNI.new_ReceiverFileListContainerProxy__SWIG_2(getCPtr(other), other), true);
  }
  
  public static long getCPtr(ReceiverFileListContainerProxy proxy) {
    return (proxy == null) ? 0L : proxy.swigCPtr;
  }
  
  public void addReceiverFileInfo(ReceiverFileInfoProxy fileInfo) {
    WelvavexSsiGnssJNI.ReceiverFileListContainerProxy_addReceiverFileInfo(this.swigCPtr, this, ReceiverFileInfoProxy.getCPtr(fileInfo), fileInfo);
  }
  
  public void clearReceiverFileList() {
    WelvavexSsiGnssJNI.ReceiverFileListContainerProxy_clearReceiverFileList(this.swigCPtr, this);
  }
  
  /**
   * Frees only when it owns the handle, and clears the flag first so the native delete runs at
   * most once.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ReceiverFileListContainerProxy(this.swigCPtr);
      } 
      this.swigCPtr = 0L;
    } 
  }
  
  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ReceiverFileListContainerProxy) && ((ReceiverFileListContainerProxy)obj).swigCPtr == this.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public long getAvailableMemory() {
    return WelvavexSsiGnssJNI.ReceiverFileListContainerProxy_getAvailableMemory(this.swigCPtr, this);
  }
  
  public ReceiverFileInfoVector getList() {
    // Each call wraps the handle returned by that call with cMemoryOwn true, so deleting or
    // finalizing the returned vector frees that handle.
    return new ReceiverFileInfoVector(WelvavexSsiGnssJNI.ReceiverFileListContainerProxy_getList(this.swigCPtr, this), true);
  }
  
  @Override
  public int hashCode() {
    return (int)this.swigCPtr;
  }
  
  public void setAvailableMemory(long availableMemory) {
    WelvavexSsiGnssJNI.ReceiverFileListContainerProxy_setAvailableMemory(this.swigCPtr, this, availableMemory);
  }
}
