/*
 * Holds a MeasurementType and its parameters in final fields for ISsiMeasurement's measure and
 * beginMeasure.
 */
package welvavex.jssi.interfaces.totalstation.observations;

import java.util.Collection;

/**
 * What a total station measurement is made with: its type and its parameters.
 */
public class MeasurementSettings {
    private final MeasurementType measurementType;
    private final Collection<IMeasurementParameter> measurementParameters;

    public MeasurementSettings(MeasurementType measurementType, Collection<IMeasurementParameter> measurementParameters) {
        this.measurementType = measurementType;
        // The collection reference is kept as passed, so later changes by the caller show through
        // getMeasurementParameters.
        this.measurementParameters = measurementParameters;
    }

    public MeasurementType getMeasurementType() {
        return measurementType;
    }

    public Collection<IMeasurementParameter> getMeasurementParameters() {
        return measurementParameters;
    }
}
