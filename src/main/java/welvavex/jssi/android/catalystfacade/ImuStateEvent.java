package welvavex.jssi.android.catalystfacade;

import welvavex.jssi.interfaces.gnss.MotionSensorState;

/**
 * The state of the receiver's inertial measurement unit.
 */
public class ImuStateEvent {
    private final MotionSensorState state;

    public ImuStateEvent(MotionSensorState state) {
        this.state = state;
    }

    public MotionSensorState getState() {
        return state;
    }
}
