package welvavex.jssi.connection;

/**
 * State of a connection to a sensor.
 */
public enum ConnectionState {
    Connected,
    Connecting,
    Disconnected,
    Disconnecting,
    LinkDown
}
