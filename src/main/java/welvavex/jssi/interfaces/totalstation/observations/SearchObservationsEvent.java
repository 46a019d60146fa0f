package welvavex.jssi.interfaces.totalstation.observations;

import java.util.EventObject;

/**
 * Represents the event carrying the observations of a search.
 */
public class SearchObservationsEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    private TSObservationContainer observationContainer;

    public SearchObservationsEvent(Object sender, TSObservationContainer observations) {
        super(sender);
        this.observationContainer = observations;
    }

    /**
     * Returns the TS observation container
     * @return the TS observation container
     */
    public TSObservationContainer getObservation() {
        return observationContainer;
    }

}
