package welvavex.jssi.interfaces.totalstation.observations;

/**
 * A total station observation type whose observations are of type T.
 */
public class TSObservationTypeGeneric<T> extends TSObservationType {
}
