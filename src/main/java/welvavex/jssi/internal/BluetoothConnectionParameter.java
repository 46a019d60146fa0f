/*
 * Exposes Bluetooth connection settings, passing address reads and writes to the Bluetooth
 * settings object of the wrapped connection parameter proxy. The communicator is the only value
 * kept here: setCommunicator stores it for getCommunicator and gives the settings object a
 * CommunicatorAdapter that wraps it.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionParameterBluetoothSettings;
import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

public final class BluetoothConnectionParameter
  extends ConnectionParameterBase
  implements IConnectionParameterBluetoothSettings
{
  private ICommunicatorProxy communicatorProxy;
  private ICommunicator communicator;
  
  public BluetoothConnectionParameter(IConnectionParameterProxy paramIConnectionParameterProxy)
  {
    super(paramIConnectionParameterProxy, ConnectionParameterType.BluetoothSettings);
  }
  
  public final String getAddress()
  {
    return IConnectionParameterProxy.getBluetoothSettings(getProxy()).getAddress();
  }
  
  public final ICommunicator getCommunicator()
  {
    return communicator;
  }
  
  public final void setAddress(String paramString)
  {
    IConnectionParameterProxy.getBluetoothSettings(getProxy()).setAddress(paramString);
  }
  
  public final void setCommunicator(ICommunicator paramICommunicator)
  {
    communicator = paramICommunicator;
    // A new adapter is made on each call, so the settings object refers to a wrapper of the
    // communicator just stored, while getCommunicator returns the unwrapped value.
    communicatorProxy = new CommunicatorAdapter(communicator);
    IConnectionParameterProxy.getBluetoothSettings(getProxy()).setCommunicator(communicatorProxy);
  }
}
