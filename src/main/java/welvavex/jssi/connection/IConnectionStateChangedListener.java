package welvavex.jssi.connection;

/**
 * Told when a communicator's connection state changes.
 */
public interface IConnectionStateChangedListener {

    void connectionStateChanged(ConnectionStateChangedEvent event);
}
