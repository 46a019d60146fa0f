/*
 * Wraps a native vector of SatelliteMaskParameterTypeProxy values and forwards every call to
 * WelvavexSsiGnssJNI with the stored address. Elements cross the boundary as ints: add sends
 * swigValue() and get turns the returned int back into a constant with swigToEnum. The native
 * memory is freed by delete, called directly or from finalize, and only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SatelliteMaskParameterTypeVector {
  /**
   * Native address of the vector. It becomes zero once delete has run, and later calls then pass
   * address zero.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SatelliteMaskParameterTypeVector(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SatelliteMaskParameterTypeVector obj)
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
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_SatelliteMaskParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj)
  {
    return obj instanceof SatelliteMaskParameterTypeVector && ((SatelliteMaskParameterTypeVector) obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode()
  {
    // Keeps only the low 32 bits of the address. Equal addresses still give equal hashes, so this
    // agrees with equals.
    return (int) swigCPtr;
  }

  public SatelliteMaskParameterTypeVector()
  {
    this(WelvavexSsiGnssJNI.new_SatelliteMaskParameterTypeVector(), true);
  }

  public void add(SatelliteMaskParameterTypeProxy x)
  {
    WelvavexSsiGnssJNI.SatelliteMaskParameterTypeVector_add(swigCPtr, this, x.swigValue());
  }

  public SatelliteMaskParameterTypeProxy get(int index)
  {
    return SatelliteMaskParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.SatelliteMaskParameterTypeVector_get(swigCPtr, this, index));
  }

  public long size()
  {
    return WelvavexSsiGnssJNI.SatelliteMaskParameterTypeVector_size(swigCPtr, this);
  }
}
