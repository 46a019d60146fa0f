/*
 * Wraps a native vector of ChannelProxy values stored as their integers. add sends each value's
 * swigValue to the native side, get maps the stored integer back through ChannelProxy.swigToEnum,
 * and size returns the native count as a long.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ChannelVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ChannelVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ChannelVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ChannelVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ChannelVector() {
    this(WelvavexSsiCommonJNI.new_ChannelVector(), true);
  }

  public ChannelProxy get(int i) {
    // An integer with no matching ChannelProxy constant makes swigToEnum throw
    // IllegalArgumentException.
    return ChannelProxy.swigToEnum(WelvavexSsiCommonJNI.ChannelVector_get(swigCPtr, this, i));
  }

  public void add(ChannelProxy value) {
    // Calls value.swigValue(), so a null value throws NullPointerException before reaching native
    // code.
    WelvavexSsiCommonJNI.ChannelVector_add(swigCPtr, this, value.swigValue());
  }

  public long size() {
    return WelvavexSsiCommonJNI.ChannelVector_size(swigCPtr, this);
  }

  @Override public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ChannelVector)
      equal = (((ChannelVector)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override public int hashCode() {
    return (int)swigCPtr;
  }

}
