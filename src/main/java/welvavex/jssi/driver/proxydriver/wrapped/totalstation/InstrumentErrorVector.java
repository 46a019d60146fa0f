/*
 * Wraps a native list of instrument errors. Java code adds IInstrumentErrorProxy elements by
 * native address, reads the count, and fetches elements by index as wrappers that do not own their
 * memory. The vector created by the no-argument constructor is owned and is freed once by delete
 * or finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.IInstrumentErrorProxy;

public class InstrumentErrorVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public InstrumentErrorVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(InstrumentErrorVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public InstrumentErrorVector() {
    this(WelvavexSsiTotalStationJNI.new_InstrumentErrorVector(), true);
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_InstrumentErrorVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void add(IInstrumentErrorProxy arg0) {
    // The element is passed as its native address (0 for null) together with the Java object.
    WelvavexSsiTotalStationJNI.InstrumentErrorVector_add(swigCPtr, this, IInstrumentErrorProxy.getCPtr(arg0), arg0);
  }
  
  public long size() {
    return WelvavexSsiTotalStationJNI.InstrumentErrorVector_size(swigCPtr, this);
  }
  
  /**
   * The index is an int even though size returns a long. Indices past int range cannot be reached
   * through this method.
   */
  public IInstrumentErrorProxy get(int arg0) {
    long cPtr = WelvavexSsiTotalStationJNI.InstrumentErrorVector_get(swigCPtr, this, arg0);
    // A 0 address from the native side becomes null. Any other address is wrapped with ownership
    // false, so deleting the result never frees the element.
    return (cPtr == 0) ? null : new IInstrumentErrorProxy(cPtr, false);
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  @Override
  public boolean equals(Object obj) {
    return (obj instanceof InstrumentErrorVector)
      && (((InstrumentErrorVector) obj).swigCPtr == swigCPtr);
  }
}
