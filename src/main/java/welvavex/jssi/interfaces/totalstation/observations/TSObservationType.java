/*
 * Fixed set of typed keys, one for each kind of total-station observation. TSObservationContainer
 * matches observations against these keys with ==, so it is the identity of each instance that
 * counts, not its contents. Each key is created once, when the class initializes.
 */
package welvavex.jssi.interfaces.totalstation.observations;

/**
 * Represents an observation type.
 */
public class TSObservationType {      
    /**
     * These fields are public and non-final, so assigning a new instance would stop == lookups
     * from matching observations already typed with the old instance.
     */
    public static TSObservationTypeGeneric<IAngleObservation> Angle = new TSObservationTypeGeneric<IAngleObservation>();
    public static TSObservationTypeGeneric<IAnglePrecisionObservation> AnglePrecision = new TSObservationTypeGeneric<IAnglePrecisionObservation>();
    public static TSObservationTypeGeneric<IDistanceObservation> Distance = new TSObservationTypeGeneric<IDistanceObservation>();
    public static TSObservationTypeGeneric<IDistancePrecisionObservation> DistancePrecision = new TSObservationTypeGeneric<IDistancePrecisionObservation>();
    public static TSObservationTypeGeneric<IDistanceAccuracyObservation> DistanceAccuracy = new TSObservationTypeGeneric<IDistanceAccuracyObservation>();
    public static TSObservationTypeGeneric<IAngleAccuracyObservation> AngleAccuracy = new TSObservationTypeGeneric<IAngleAccuracyObservation>();
    public static TSObservationTypeGeneric<ITiltObservation> Tilt = new TSObservationTypeGeneric<ITiltObservation>();
    public static TSObservationTypeGeneric<ITimeObservation> Time = new TSObservationTypeGeneric<ITimeObservation>();
    public static TSObservationTypeGeneric<IFieldCalibrationStatusObservation> FieldCalibrationStatus = new TSObservationTypeGeneric<IFieldCalibrationStatusObservation>();
}
