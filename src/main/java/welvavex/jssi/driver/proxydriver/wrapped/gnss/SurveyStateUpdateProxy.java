/*
 * Wraps a native survey-state update object held by its address, creating it from a
 * SurveyStateProxy value and reading the state back through JNI. The ownership flag decides
 * whether delete frees the native object. delete zeroes the address, so repeated calls, including
 * the call from finalize, free it at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SurveyStateUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SurveyStateUpdateProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public SurveyStateUpdateProxy(SurveyStateProxy surveyStateProxy)
  {
    // Only the integer value crosses into native code; a null state causes a NullPointerException
    // before the native call.
    this(WelvavexSsiGnssJNI.new_SurveyStateUpdateProxy(surveyStateProxy.swigValue()), true);
  }

  public static long getCPtr(SurveyStateUpdateProxy proxy)
  {
    if (proxy == null)
    {
      return 0L;
    }
    return proxy.swigCPtr;
  }

  public synchronized void delete()
  {
    if (swigCPtr != 0L)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_SurveyStateUpdateProxy(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }

  @Override
  public boolean equals(Object obj)
  {
    // Identity is the native address; hashCode keeps only the lower 32 bits of it, which stays
    // consistent with this.
    return obj instanceof SurveyStateUpdateProxy && ((SurveyStateUpdateProxy)obj).swigCPtr == swigCPtr;
  }

  @Override
  public void finalize()
  {
    delete();
  }

  public SurveyStateProxy getSurveyState()
  {
    // The native integer passes through SurveyStateProxy.swigToEnum, which throws
    // IllegalArgumentException for a number with no matching constant.
    return SurveyStateProxy.swigToEnum(WelvavexSsiGnssJNI.SurveyStateUpdateProxy_getSurveyState(swigCPtr, this));
  }

  @Override
  public int hashCode()
  {
    return (int)swigCPtr;
  }
}
