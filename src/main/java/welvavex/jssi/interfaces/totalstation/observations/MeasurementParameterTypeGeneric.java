package welvavex.jssi.interfaces.totalstation.observations;

public class MeasurementParameterTypeGeneric<T> {
}
