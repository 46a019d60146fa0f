/*
 * Wraps a native list of log-info entries. The list can be built empty, from a
 * LogInfoContainerVector, or from another list. Each constructor calls its own native overload,
 * told apart by the numbered suffix, and owns the result. addLogInfo appends an entry, clearList
 * empties the list, and getSessionInfo returns the entries as a vector.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SessionListContainerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SessionListContainerProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SessionListContainerProxy obj)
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
        WelvavexSsiGnssJNI.delete_SessionListContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj)
  {
    return obj instanceof SessionListContainerProxy && ((SessionListContainerProxy) obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode()
  {
    return (int) swigCPtr;
  }

  public SessionListContainerProxy(LogInfoContainerVector casList)
  {
    // Sends the vector's address together with the vector itself. A null casList becomes address
    // zero through getCPtr.
    this(WelvavexSsiGnssJNI.new_SessionListContainerProxy__SWIG_0(LogInfoContainerVector.getCPtr(casList), casList), true);
  }

  public SessionListContainerProxy()
  {
    this(WelvavexSsiGnssJNI.new_SessionListContainerProxy__SWIG_1(), true);
  }

  public SessionListContainerProxy(SessionListContainerProxy rhs)
  {
    // The new wrapper owns its native object no matter whether rhs owns its own, so each wrapper
    // is deleted on its own.
    this(WelvavexSsiGnssJNI.new_SessionListContainerProxy__SWIG_2(SessionListContainerProxy.getCPtr(rhs), rhs), true);
  }

  public LogInfoContainerVector getSessionInfo()
  {
    // This getter builds its result with ownership true, so delete or finalize on the returned
    // vector frees the native vector it points to.
    return new LogInfoContainerVector(WelvavexSsiGnssJNI.SessionListContainerProxy_getSessionInfo(swigCPtr, this), true);
  }

  public void addLogInfo(LogInfoContainerProxy logInfo)
  {
    // getCPtr turns a null logInfo into address zero before the native append.
    WelvavexSsiGnssJNI.SessionListContainerProxy_addLogInfo(swigCPtr, this, LogInfoContainerProxy.getCPtr(logInfo), logInfo);
  }

  public void clearList()
  {
    WelvavexSsiGnssJNI.SessionListContainerProxy_clearList(swigCPtr, this);
  }
}
