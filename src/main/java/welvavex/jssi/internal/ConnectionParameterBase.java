package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.IConnectionParameter;
import welvavex.jssi.driver.proxydriver.interfaces.IProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

/**
 * Implements the IConnectionParameter using the IConnectionParameterProxy as base.
 * 
 *
 */
public class ConnectionParameterBase implements IConnectionParameter, IProxyHolder
{		
	/**
	 * 
	 * Class constructor. 
	 * Gets the connection proxy and type and create the base structure for the 
	 * connection parameters classes.
	 * 
	 * @param proxy - {@link IConnectionParameterProxy}
	 * @param parameterType - Connection parameter type {@link ConnectionParameterType}.
	 */
	public ConnectionParameterBase(IConnectionParameterProxy proxy, ConnectionParameterType parameterType)
	{	
		this.proxy = proxy;
		this.parameterType = parameterType;
	}
	
	private IConnectionParameterProxy proxy;
	
	
	private final ConnectionParameterType parameterType;
	

	
	/**
	 * 
	 * @return The wrapped proxy.
	 */
	@Override
	public Object getProxyObject() 
	{
		return this.proxy;
	}
	
	
	/**
	 * 
	 * @return - The type of this connection parameter.
	 */
	@Override
	public ConnectionParameterType getConnectionParameterType()
	{
		return this.parameterType;
	}
	/**
	 * 
	 * @return The wrapped proxy.
	 */
	public final IConnectionParameterProxy getProxy()
	{
		return this.proxy;
	}
	

	@Override
	public void release() 
	{
	}
}
