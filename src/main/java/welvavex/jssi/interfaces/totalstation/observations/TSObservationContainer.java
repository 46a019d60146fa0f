package welvavex.jssi.interfaces.totalstation.observations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TSObservationContainer {

    /**
     * Get an observation
     * @param type the TS observation type
     * @return the TS observation
     */
    public ITSObservation getObservation(TSObservationType type){
        for (ITSObservation observation:observations) {
            if(observation.getType() == type)
                return observation;
        }
        return null;
    }

    /**
     * Get an observation of a specific type
     * @param type the TS observation type
     * @return the TS observation
     */
    public <T extends ITSObservation> T getObservation(TSObservationTypeGeneric<T> type){
        for(ITSObservation o:observations){
            if(o.getType() == type){
                return (T)o;
            }
        }
        return null;
    }

    /**
     * Returns true if a specific type is present.
     * @param type the TS observation type
     * @return true if it exists, false otherwise
     */
    public boolean hasObservation(TSObservationType type){
        for (ITSObservation observation:observations) {
            if(observation.getType() == type)
                return true;
        }
        return false;
    }

    private List<ITSObservation> observations;
    public TSObservationContainer(Collection<ITSObservation> newObservations){
        this.observations = new ArrayList<ITSObservation>(newObservations);
    }
}
