package welvavex.jssi.connection;

public enum ConnectionState {
    Connected,
    Connecting,
    Disconnected,
    Disconnecting,
    LinkDown
}
