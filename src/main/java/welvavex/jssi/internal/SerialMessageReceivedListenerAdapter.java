package welvavex.jssi.internal;

import welvavex.jssi.connection.IMessageReceivedListener;
import welvavex.jssi.driver.proxydriver.wrapped.IMessageReceivedListenerProxy;

/**
 * Wrapping class to wrap the actions for {@link IMessageReceivedListenerProxy}
 *
 */
final class SerialMessageReceivedListenerAdapter implements IMessageReceivedListener
{	
	/**
	 * Wraps the given proxy listener.
	 * 
	 * @param proxy - {@link IMessageReceivedListenerProxy}
	 */
	public SerialMessageReceivedListenerAdapter(IMessageReceivedListenerProxy proxy)
	{
		this.proxy = proxy;
	}
	
	private IMessageReceivedListenerProxy proxy;
	
	/**
	 * Method will be fired from the Communication class if the method 
	 * setMessageReceivedListener was called previously.
	 * 
	 * @param data - received data
	 * @param length - length of the received data
	 */
	@Override
	public final void onMessageReceived(byte[] data, int length) 
	{
		this.proxy.onMessageReceived(data, length);
	}

}
