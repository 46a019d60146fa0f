package welvavex.jssi.interfaces.totalstation.observations;

import java.util.EventObject;

/**
 * Represents the event carrying tracking observations or the exception that made them invalid.
 */
public class TrackingObservationsEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    private TSObservationContainer observationContainer;
    private InvalidTrackingObservationsException exception = null;

    public TrackingObservationsEvent(Object sender, TSObservationContainer observations) {
        super(sender);
        this.observationContainer = observations;
    }

    public TrackingObservationsEvent(Object sender, InvalidTrackingObservationsException e) {
        super(sender);
        this.observationContainer = null;
        this.exception = e;
    }

    /**
     * Returns the TS observation container
     * @return the TS observation container
     */
    public TSObservationContainer getObservationContainer() {
        if (exception != null) {
            throw exception;
        }
        return observationContainer;
    }
}
