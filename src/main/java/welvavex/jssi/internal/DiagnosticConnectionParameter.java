/*
 * Forwards diagnostic key-value settings to the diagnostic settings object of the wrapped
 * connection parameter proxy.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.IConnectionParameterDiagnosticSettings;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

public final class DiagnosticConnectionParameter
  extends ConnectionParameterBase
  implements IConnectionParameterDiagnosticSettings
{
  public DiagnosticConnectionParameter(IConnectionParameterProxy paramIConnectionParameterProxy)
  {
    super(paramIConnectionParameterProxy, ConnectionParameterType.DiagnosticSettings);
  }
  
  public final void Set(String paramString, Object paramObject)
  {
    // The value is cast to String, so passing any other non-null type throws ClassCastException.
    IConnectionParameterProxy.getDiagnosticSettings(getProxy()).set(paramString, (String)paramObject);
  }
}
