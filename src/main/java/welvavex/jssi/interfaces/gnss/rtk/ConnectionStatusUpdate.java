package welvavex.jssi.interfaces.gnss.rtk;

import welvavex.jssi.connection.ConnectionState;

/**
 * The state of the connection to the correction data service.
 */
public class ConnectionStatusUpdate {
    private final ConnectionState connectionState;

    public ConnectionStatusUpdate(ConnectionState connectionState) {
        this.connectionState = connectionState;
    }

    public ConnectionState getConnectionState() {
        return connectionState;
    }
}
