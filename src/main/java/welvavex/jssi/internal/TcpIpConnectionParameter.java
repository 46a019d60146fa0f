/*
 * Exposes TCP/IP connection settings, passing IPv4 address and port reads and writes straight to
 * the TCP/IP settings object of the wrapped connection parameter proxy. The communicator is the
 * only value kept here: setCommunicator stores it for getCommunicator and gives the settings
 * object a CommunicatorAdapter that wraps it.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionParameterTCPIPSettings;
import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

public final class TcpIpConnectionParameter
  extends ConnectionParameterBase
  implements IConnectionParameterTCPIPSettings
{
  private ICommunicatorProxy communicatorProxy;
  private ICommunicator communicator;
  
  public TcpIpConnectionParameter(IConnectionParameterProxy paramIConnectionParameterProxy)
  {
    super(paramIConnectionParameterProxy, ConnectionParameterType.TCPIPSettings);
  }
  
  public final ICommunicator getCommunicator()
  {
    return communicator;
  }
  
  public final String getIPV4Address()
  {
    return IConnectionParameterProxy.getTCPIPSettings(getProxy()).getIPV4Address();
  }
  
  public final int getTCPIPPort()
  {
    return IConnectionParameterProxy.getTCPIPSettings(getProxy()).getTCPIPPort();
  }
  
  public final void setCommunicator(ICommunicator paramICommunicator)
  {
    communicator = paramICommunicator;
    // A new adapter is made on each call, so the settings object refers to a wrapper of the
    // communicator just stored, while getCommunicator returns the unwrapped value.
    communicatorProxy = new CommunicatorAdapter(communicator);
    IConnectionParameterProxy.getTCPIPSettings(getProxy()).setCommunicator(communicatorProxy);
  }
  
  public final void setIPV4Address(String paramString)
  {
    IConnectionParameterProxy.getTCPIPSettings(getProxy()).setIPV4Address(paramString);
  }
  
  public final void setTCPIPPort(int paramInt)
  {
    IConnectionParameterProxy.getTCPIPSettings(getProxy()).setTCPIPPort(paramInt);
  }
}
