package welvavex.jssi.connection;

import java.io.UnsupportedEncodingException;

/**
 * Common interface for communicator objects.
 *
 */
public interface ICommunicator 
{
    /**
     * Add a listener for connection state changed event
     * @param listener listener to be added
     */
    public void addConnectionStateChangedListener(IConnectionStateChangedListener listener);
    
    /**
     * Remove a listener for connection state changed event
     * @param listener listener to be removed
     */
    public void removeConnectionStateChangedListener(IConnectionStateChangedListener listener);

    /**
     * Connect to the communicator.
     * @return true if connect was successful
     * @throws UnsupportedEncodingException if the encoding fails
     */
    public boolean connect() throws UnsupportedEncodingException;
    
    /**
     * Disconnect from the communicator.
     * @return true if disconnect was successful
     * @throws UnsupportedEncodingException if the encoding fails
     */
    public boolean disconnect() throws UnsupportedEncodingException;

    /**
     * Cancel connection process and try to disconnect from the communicator.
     * @return true if canceling was successful
     * @throws UnsupportedEncodingException if the encoding fails
     */
    public boolean cancelConnect() throws UnsupportedEncodingException;

    /**
     * Get the current connection state.
     * @return The current {@link ConnectionState}
     */
    public ConnectionState getConnectionState();

    /**
     * Set the message received listener.
     * @param listener message received listener to set
     */
    public void setMessageReceivedListener(IMessageReceivedListener listener);
    
    /**
     * Push message into sensor protocol.
     * @param message the message
     */
    public void pushMessage(byte[] message);
}
