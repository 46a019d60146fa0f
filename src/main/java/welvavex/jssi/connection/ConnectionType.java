package welvavex.jssi.connection;

public class ConnectionType {
}
