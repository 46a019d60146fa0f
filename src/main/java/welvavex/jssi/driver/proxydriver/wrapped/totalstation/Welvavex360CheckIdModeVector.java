/*
 * Java handle to a native vector of Welvavex360CheckIdModeProxy constants, which are stored
 * natively as their int codes. add sends x.swigValue(), get converts the stored code with
 * swigToEnum, and size returns the native element count. The no-argument constructor allocates a
 * vector that this object owns.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class Welvavex360CheckIdModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Welvavex360CheckIdModeVector(long cPtr, boolean cMemoryOwn) {
     swigCMemOwn = cMemoryOwn;
     swigCPtr = cPtr;
  }

  public static long getCPtr(Welvavex360CheckIdModeVector obj) {
     return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized, and it does nothing once the pointer is 0; a non-owning wrapper only forgets the
   * pointer without freeing the native vector.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_Welvavex360CheckIdModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
     if (obj instanceof Welvavex360CheckIdModeVector) {
         return ((Welvavex360CheckIdModeVector) obj).swigCPtr == swigCPtr;
     }
     return false;
  }

  public void finalize() {
      delete();
  }

  public Welvavex360CheckIdModeVector() {
     this(WelvavexSsiTotalStationJNI.new_Welvavex360CheckIdModeVector(), true);
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.Welvavex360CheckIdModeVector_size(swigCPtr, this);
  }

  /**
   * The index goes to native code as given. A code outside 0 to 2 makes swigToEnum throw
   * IllegalArgumentException.
   */
  public Welvavex360CheckIdModeProxy get(int i) {
    return Welvavex360CheckIdModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.Welvavex360CheckIdModeVector_get(swigCPtr, this, i));
  }

  public void add(Welvavex360CheckIdModeProxy x) {
    WelvavexSsiTotalStationJNI.Welvavex360CheckIdModeVector_add(swigCPtr, this, x.swigValue());
  }

public int hashCode() {
         return (int) swigCPtr;
     }

}
