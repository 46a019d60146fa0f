/*
 * Exposes a serial-number connection parameter by passing each get and set call straight to the
 * serial-number settings object of the wrapped connection parameter proxy, so no value is stored
 * in this class itself.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.IConnectionParameterSerialNumber;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

public final class SerialNumberConnectionParameter
  extends ConnectionParameterBase
  implements IConnectionParameterSerialNumber
{
  public SerialNumberConnectionParameter(IConnectionParameterProxy paramIConnectionParameterProxy)
  {
    super(paramIConnectionParameterProxy, ConnectionParameterType.SerialNumber);
  }
  
  public final String getSerialNumber()
  {
    return IConnectionParameterProxy.getSerialNumberSettings(getProxy()).getSerialNumber();
  }
  
  public final void setSerialNumber(String paramString)
  {
    IConnectionParameterProxy.getSerialNumberSettings(getProxy()).setSerialNumber(paramString);
  }
}
