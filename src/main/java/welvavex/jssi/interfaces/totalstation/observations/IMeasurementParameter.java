package welvavex.jssi.interfaces.totalstation.observations;

public interface IMeasurementParameter {

    void getMeasurementParameterType();
}
