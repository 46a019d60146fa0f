/*
 * Carries the TSObservationContainer of one idle-data update together with its source object.
 */
package welvavex.jssi.interfaces.totalstation.observations;

import java.util.EventObject;

public class IdleDataChangedEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	/**
	 * Set once in the constructor and returned as given, so it is null if null was passed.
	 */
	private TSObservationContainer observationContainer;

	public IdleDataChangedEvent(Object source, TSObservationContainer observationContainer) {
		super(source);
		this.observationContainer = observationContainer;
	}

	public TSObservationContainer getObservationContainer() {
		return observationContainer;
	}
}
