package welvavex.jssi.interfaces.totalstation.observations;

/**
 * One observation of a total station measurement.
 */
public interface ITSObservation {

    TSObservationType getType();
}
