/*
 * A total-station observation that reports a FieldCalibrationStatus.
 */
package welvavex.jssi.interfaces.totalstation.observations;

public interface IFieldCalibrationStatusObservation extends ITSObservation {
	FieldCalibrationStatus getFieldCalibrationStatus();
}
