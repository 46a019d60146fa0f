/*
 * Wraps a native list of InstrumentFaceProxy values that are stored as their int swigValue. add
 * converts each enum constant to that int, and get turns the stored int back into a constant
 * through InstrumentFaceProxy.swigToEnum. The vector made by the no-argument constructor is owned
 * and freed once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class InstrumentFaceVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public InstrumentFaceVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(InstrumentFaceVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public InstrumentFaceVector() {
    this(WelvavexSsiTotalStationJNI.new_InstrumentFaceVector(), true);
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_InstrumentFaceVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void add(InstrumentFaceProxy arg0) {
    // Only the int value crosses to native code. Passing a null constant throws
    // NullPointerException in Java before any native call is made.
    WelvavexSsiTotalStationJNI.InstrumentFaceVector_add(swigCPtr, this, arg0.swigValue());
  }
  
  public long size() {
    return WelvavexSsiTotalStationJNI.InstrumentFaceVector_size(swigCPtr, this);
  }
  
  public InstrumentFaceProxy get(int arg0) {
    // The element comes back as an int, and the enum's swigToEnum decides which constant it maps
    // to.
    return InstrumentFaceProxy.swigToEnum(WelvavexSsiTotalStationJNI.InstrumentFaceVector_get(swigCPtr, this, arg0));
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  @Override
  public boolean equals(Object obj) {
    return (obj instanceof InstrumentFaceVector)
      && (((InstrumentFaceVector) obj).swigCPtr == swigCPtr);
  }
}
