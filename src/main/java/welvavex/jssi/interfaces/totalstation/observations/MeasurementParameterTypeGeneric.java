package welvavex.jssi.interfaces.totalstation.observations;

/**
 * A measurement parameter type whose values are of type T.
 */
public class MeasurementParameterTypeGeneric<T> extends MeasurementParameterType {

    public MeasurementParameterTypeGeneric(String name) {
        super(name);
    }
}
