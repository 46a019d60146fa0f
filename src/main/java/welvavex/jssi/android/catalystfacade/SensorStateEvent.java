package welvavex.jssi.android.catalystfacade;

import welvavex.jssi.connection.ConnectionState;

/**
 * The state of the link to the receiver.
 */
public class SensorStateEvent {
    private final ConnectionState sensorState;

    public SensorStateEvent(ConnectionState sensorState) {
        this.sensorState = sensorState;
    }

    public ConnectionState getSensorState() {
        return sensorState;
    }
}
