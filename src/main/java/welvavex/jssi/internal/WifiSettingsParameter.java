package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionParameterWifiSettings;
import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

/**
 * 
 * Implements the IConnectionParameterWifiSettings using the IConnectionParameterProxy as base.
 * 
 *
 */
public final class WifiSettingsParameter extends ConnectionParameterBase implements IConnectionParameterWifiSettings
{		
	public WifiSettingsParameter(IConnectionParameterProxy proxy)
	{
		super(proxy, ConnectionParameterType.WifiSettings);
	}
	/**
	 * Reference to communicator to get/set.
	 */
	private ICommunicator communicator;
	
	/**
	 * Reference to communicator proxy.
	 */
	private ICommunicatorProxy communicatorProxy;
	

	
	/**
	 * @return communicator.
	 */
	@Override
	public final ICommunicator getCommunicator()
	{
		return this.communicator;
	}
	/**
	 * @return ipv4 address of wifi connection e.g.: 192.168.10.1 
	 * 	( for access point = device).
	 */
	@Override
	public final String getIPV4Address()
	{
		return IConnectionParameterProxy.getWifiSettings(this.getProxy()).getIPV4Address();
	}
	/**
	 * @return IP port for given address.
	 */
	@Override
	public final int getTCPIPPort()
	{
		return IConnectionParameterProxy.getWifiSettings(this.getProxy()).getTCPIPPort();
	}
	/**
	 * Setter for wifi communicator.
	 * 
	 * @param communicator - to set.
	 */
	@Override
	public final void setCommunicator(ICommunicator communicator)
	{
		this.communicator = communicator;
		this.communicatorProxy = new CommunicatorAdapter(this.communicator);
		IConnectionParameterProxy.getWifiSettings(this.getProxy()).setCommunicator(this.communicatorProxy);
	}
	/**
	 * 	Stores the ipv4 address which WiFi uses.
	 * 
	 * @param IPV4Address - ipv4 address of wifi connection e.g.: 192.168.10.1 
	 * 	(for access point = device)
	 */
	@Override
	public final void setIPV4Address(String IPV4Address)
	{
		IConnectionParameterProxy.getWifiSettings(this.getProxy()).setIPV4Address(IPV4Address);
	}
	
	/*
	 * 	Sets the port number which WiFi uses.
	 * 
	 * @param value - IP port for given address
	 */
	@Override
	public final void setTCPIPPort(int value)
	{
		IConnectionParameterProxy.getWifiSettings(this.getProxy()).setTCPIPPort(value);
	}
}
