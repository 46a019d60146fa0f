package welvavex.jssi.internal;

import java.io.UnsupportedEncodingException;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.IConnectionStateChangedListener;
import welvavex.jssi.connection.ISerialCommunicator;
import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.wrapped.ConnectionStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IEventReceivedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IMessageReceivedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISerialCommunicatorProxy;
import welvavex.jssi.interfaces.MappingTable;

public final class SerialCommunicatorAdapter extends ISerialCommunicatorProxy
{
	
	/**
	 *
	 * Wraps the given serial communicator and creates the bridge between 
	 * connection state listeners and their proxies.
	 * 
	 */
	public SerialCommunicatorAdapter(ISerialCommunicator communicator)
	{	
		this.listenerBridge = new ListenerRegistry<IConnectionStateChangedListenerProxy, IConnectionStateChangedListener>() {
			
			@Override
			public final void attachProxy(IConnectionStateChangedListener t)
			{
				SerialCommunicatorAdapter.communicatorOf(SerialCommunicatorAdapter.this).addConnectionStateChangedListener(t);
			}
			
			@Override
			public final IConnectionStateChangedListener createProxy(IConnectionStateChangedListenerProxy u)
			{
				return new ConnectionStateListenerAdapter(u);
			}
			
			@Override
			public final void detachProxy(IConnectionStateChangedListener t)
			{
				SerialCommunicatorAdapter.communicatorOf(SerialCommunicatorAdapter.this).removeConnectionStateChangedListener(t);
			}
		};
		
		this.communicator = communicator;
	}

	/**
	 * Maps between the {@link ConnectionState} and {@link ConnectionStateProxy}.
	 */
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
    
    /**
     * Reference bridging between a connection state listener interface and a connection state proxy interface.
     */
	private ListenerRegistry<IConnectionStateChangedListenerProxy, IConnectionStateChangedListener> listenerBridge;
	
	
	
	/**
	 * A reference to the communicator object - will be received from constructor. 
	 */
	private ISerialCommunicator communicator;

	/**
	 * Maps between the {@link ConnectionState} and {@link ConnectionStateProxy}.
	 * 
	 * @return Internal map table of type {@link ConnectionState} and {@link ConnectionStateProxy} 
	 */
	public static MappingTable stateMapping()
	{
		return STATE_MAPPING;
	}
	public static ISerialCommunicator communicatorOf(SerialCommunicatorAdapter instance)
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
		return this.communicator.cancelConnect();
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
		return this.communicator.connect();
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
		return this.communicator.disconnect();
	}
	
	/**
	 * Returns the target port number.
	 * 
	 * @return - port number.
	 */
	@Override
	public final int getPort()
	{
		return this.communicator.getPort();
	}
	/**
	 * 	 
	 * Sends the given message through the wrapped communicator. 
	 * @param message
	 */
	@Override
	public final void pushMessage(byte[] message)
	{
		this.communicator.pushMessage(message);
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
	 * Sets the break state of the wrapped communicator.
	 * 
	 */
	@Override
	public final void setBreak(boolean breakValue) 
	{	
		this.communicator.setBreak(breakValue);
	}
	
	/**
	 *
	 * DTR - Data Terminal Ready
	 * Manual toggle of DTR. 
	 */
	@Override
	public final void setDTR(boolean dtr) 
	{
		this.communicator.setDTR(dtr);
	}
	
	/**
	 * 
	 * Sets a wrapper of the given listener as event listener of the wrapped communicator.
	 * 
	 * @param listener - The listener the received events are delivered to.
	 */
	@Override
	public final void setEventReceivedListener(IEventReceivedListenerProxy listener)
	{		
		this.communicator.setEventReceivedListener(new EventReceivedListenerAdapter(listener));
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
		this.communicator.setMessageReceivedListener(new SerialMessageReceivedListenerAdapter(listener));
	}
	/**
	 * Sets the target port number.
	 * 
	 * @param comPort - port number - the selected port number.
	 */
	@Override
	public final void setPort(int comPort)
	{
		this.communicator.setPort(comPort);
	}
	/**
	 * 
	 * RTS - Request To Send
	 * Manual toggle of RTS.
	 */
	@Override
	public final void setRTS(boolean rts) 
	{
		this.communicator.setRTS(rts);
	}
	/**
	 * 
	 * Sets the communication parameters of the wrapped communicator.
	 */
	@Override
	public final void setSerialParameter(int baudrate, int databits, int stopbits, char parity) 
	{
		this.communicator.setSerialParameter(baudrate, databits, stopbits, parity);
	}
}
