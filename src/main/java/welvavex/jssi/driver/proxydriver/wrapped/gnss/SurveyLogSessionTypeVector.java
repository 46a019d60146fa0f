/*
 * Wraps a native vector of SurveyLogSessionTypeProxy values and forwards add, get and size to
 * WelvavexSsiGnssJNI. Only each constant's int value is stored natively. get rebuilds the constant
 * from that int with swigToEnum. The no-argument constructor creates and owns the native vector,
 * which delete or finalize frees once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SurveyLogSessionTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SurveyLogSessionTypeVector(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SurveyLogSessionTypeVector obj)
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
        WelvavexSsiGnssJNI.delete_SurveyLogSessionTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj)
  {
    return obj instanceof SurveyLogSessionTypeVector && ((SurveyLogSessionTypeVector) obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode()
  {
    return (int) swigCPtr;
  }

  public SurveyLogSessionTypeVector()
  {
    this(WelvavexSsiGnssJNI.new_SurveyLogSessionTypeVector(), true);
  }

  public void add(SurveyLogSessionTypeProxy x)
  {
    // Only x.swigValue() crosses to native code, so what get later returns is whatever constant
    // swigToEnum maps that int to.
    WelvavexSsiGnssJNI.SurveyLogSessionTypeVector_add(swigCPtr, this, x.swigValue());
  }

  public SurveyLogSessionTypeProxy get(int index)
  {
    return SurveyLogSessionTypeProxy.swigToEnum(WelvavexSsiGnssJNI.SurveyLogSessionTypeVector_get(swigCPtr, this, index));
  }

  public long size()
  {
    // The native count is returned as a long even though get takes an int index.
    return WelvavexSsiGnssJNI.SurveyLogSessionTypeVector_size(swigCPtr, this);
  }
}
