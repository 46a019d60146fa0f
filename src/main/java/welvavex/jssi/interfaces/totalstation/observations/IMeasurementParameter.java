package welvavex.jssi.interfaces.totalstation.observations;

/**
 * A parameter a total station measurement is made with.
 */
public interface IMeasurementParameter {

    MeasurementParameterType getMeasurementParameterType();
}
