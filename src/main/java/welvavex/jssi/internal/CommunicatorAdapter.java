package welvavex.jssi.internal;

import java.io.UnsupportedEncodingException;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionStateChangedListener;
import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.wrapped.ConnectionStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IMessageReceivedListenerProxy;
import welvavex.jssi.interfaces.MappingTable;

/** 
 * Implements the ICommunicatorProxy using the ICommunicator as base.
 *
 * Class maps: 
 * <ul>
 * <li>ConnectionState <-> ConnectionStateProxy</li>
 * <li>IConnectionStateChangedListener <-> IConnectionStateChangedListenerProxy</li>
 * <li>IMessageReceivedListener <-> IMessageReceivedListenerProxy</li>
 * </ul>
 **/
public final class CommunicatorAdapter extends ICommunicatorProxy
{
	public CommunicatorAdapter(ICommunicator communicator)
	{	
		this.listenerBridge = new ListenerRegistry<IConnectionStateChangedListenerProxy, IConnectionStateChangedListener>() {
			
			@Override
			public final void attachProxy(IConnectionStateChangedListener t)
			{
				communicatorOf(CommunicatorAdapter.this).addConnectionStateChangedListener(t);
			}
			
			@Override
			public final IConnectionStateChangedListener createProxy(IConnectionStateChangedListenerProxy u)
			{
				return new ConnectionStateListenerAdapter(u);
			}
			
			@Override
			public final void detachProxy(IConnectionStateChangedListener t)
			{
				communicatorOf(CommunicatorAdapter.this).removeConnectionStateChangedListener(t);
			}
		};
		
		this.communicator = communicator;
	}

	
	private static final MappingTable<ConnectionState, ConnectionStateProxy> STATE_MAPPING = new MappingTable<ConnectionState, ConnectionStateProxy>() 
    {
        @Override
        public final void fill() 
        {
            this.add(ConnectionState.Connected, ConnectionStateProxy.CS_CONNECTED);
            this.add(ConnectionState.Connecting, ConnectionStateProxy.CS_CONNECTING);
            this.add(ConnectionState.Disconnected, ConnectionStateProxy.CS_DISCONNECTED);
            this.add(ConnectionState.Disconnecting, ConnectionStateProxy.CS_DISCONNECTING);
            this.add(ConnectionState.LinkDown, ConnectionStateProxy.CS_LINKDOWN);
        }
    };
    

	private ListenerRegistry<IConnectionStateChangedListenerProxy, IConnectionStateChangedListener> listenerBridge;
	

	
	private ICommunicator communicator;

	public static MappingTable stateMapping()
	{
		return STATE_MAPPING;
	}
	public static ICommunicator communicatorOf(CommunicatorAdapter instance)
	{
		return instance.communicator;
	}
	
	/**
	 * Add handler to listen for connection state change.
	 * 
	 * @param listener - connection state listener interface.
	 */
	@Override
	public final void addConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener)
	{
		this.listenerBridge.add(listener);
	}
	/**
	 * 
	 * Cancel the ongoing connecting process of the wrapped communicator.
	 * 
	 * @return the result of the wrapped communicator.
	 */
	@Override
	public final boolean cancelConnect() throws UnsupportedEncodingException
	{
		return communicator.cancelConnect();
	}
	
	/**
	 * 
	 * Connects the wrapped communicator. 
	 * 
	 * @return the result of the wrapped communicator.
	 */
	@Override
	public final boolean connect() throws UnsupportedEncodingException
	{		
		return communicator.connect();
	}
	
	/**
	 * 
	 * Disconnects the wrapped communicator.
	 * 
	 * @return the result of the wrapped communicator.
	 */  
	@Override
	public final boolean disconnect() throws UnsupportedEncodingException
	{
		return communicator.disconnect();
	}
	/**
	 * 	
	 * Sends the given message through the wrapped communicator. 
	 * @param message - message to be sent
	 */
	@Override
	public final void pushMessage(byte[] message)
	{
		communicator.pushMessage(message);
	}
	/**
	 * Remove handler from listening to the connection.
	 * 
	 * @param listener - connection state listener.
	 */
	@Override
	public final void removeConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener)
	{
		this.listenerBridge.remove(listener);
	}
	/**
	 * 
	 * Sets a wrapper of the given listener as message listener of the wrapped communicator.
	 * 
	 * @param listener - The listener the received messages are delivered to.
	 */     
	@Override
	public final void setMessageReceivedListener(IMessageReceivedListenerProxy listener)
	{
		
		communicator.setMessageReceivedListener(new MessageReceivedListenerAdapter(listener));
	}
}
