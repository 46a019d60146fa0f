/*
 * A total-station observation that gives the TiltState together with sighting and trunnion values.
 */
package welvavex.jssi.interfaces.totalstation.observations;

import welvavex.jssi.interfaces.totalstation.tilt.TiltState;

public interface ITiltObservation extends ITSObservation {
	TiltState getState();

	double getSighting();

	double getTrunnion();
}
