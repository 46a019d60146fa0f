/*
 * Wraps a native vector of SatelliteTypeProxy values and forwards add, get and size to
 * WelvavexSsiGnssJNI. Each element is stored as its swigValue() int and mapped back with
 * swigToEnum. The no-argument constructor creates and owns a new native vector, which delete or
 * finalize later frees.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SatelliteTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SatelliteTypeVector(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SatelliteTypeVector obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize()
  {
    delete();
  }

  public synchronized void delete()
  {
    // The owner flag is cleared before the native delete and the address is zeroed afterwards.
    // Because of this, repeated calls, including the later finalize, do nothing.
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_SatelliteTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj)
  {
    return obj instanceof SatelliteTypeVector && ((SatelliteTypeVector) obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode()
  {
    return (int) swigCPtr;
  }

  public SatelliteTypeVector()
  {
    this(WelvavexSsiGnssJNI.new_SatelliteTypeVector(), true);
  }

  public void add(SatelliteTypeProxy x)
  {
    WelvavexSsiGnssJNI.SatelliteTypeVector_add(swigCPtr, this, x.swigValue());
  }

  public SatelliteTypeProxy get(int index)
  {
    return SatelliteTypeProxy.swigToEnum(WelvavexSsiGnssJNI.SatelliteTypeVector_get(swigCPtr, this, index));
  }

  public long size()
  {
    return WelvavexSsiGnssJNI.SatelliteTypeVector_size(swigCPtr, this);
  }
}
