package welvavex.jssi.android.catalystfacade;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.interfaces.gnss.rtk.ConnectionStatusUpdate;

/**
 * The state of the connection to the correction data service.
 */
public class RtkConnectionStatus {
    private final ConnectionState connectionState;

    public RtkConnectionStatus(ConnectionStatusUpdate update) {
        this.connectionState = update.getConnectionState();
    }

    public ConnectionState getConnectionState() {
        return connectionState;
    }
}
