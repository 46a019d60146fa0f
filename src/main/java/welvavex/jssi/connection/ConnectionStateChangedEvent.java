package welvavex.jssi.connection;

import java.util.EventObject;

/**
 * This is the event class for connection state changes
 *
 */
public class ConnectionStateChangedEvent extends EventObject
{
    /**
     * serial version id for compatibility to base class
     */     
    private static final long serialVersionUID = 1L;

    /**
     * new connection state
     */     
    private ConnectionState connectionState;    
    
    /**
     * Creates a new ConnectionStateChangedEvent object with the given caller and new connection state
     * @param caller calling object
     * @param newConnectionState new connection state
     */
    public ConnectionStateChangedEvent(Object caller, ConnectionState newConnectionState)
    {        
        super(caller);
        connectionState = newConnectionState;
    }
    
    /**
     * Gets new connection state.
     * @return new connection state
     */
    public ConnectionState getConnectionState()
    {
        return connectionState;
    }
}
