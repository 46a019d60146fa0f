/*
 * Measurement contract: measure returns a TSObservationContainer directly, while beginMeasure
 * hands it to an AsyncCallback, and cancelling has the same two forms. Callers can first ask which
 * MeasurementTypes and, per type, which MeasurementParameterTypes are supported, create parameters
 * to put into MeasurementSettings, and register listeners for measurement state changes.
 */
package welvavex.jssi.interfaces.totalstation.observations;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;

public interface ISsiMeasurement {

    MeasurementState GetMeasurementState();
    void addMeasurementStateChangedListener(IMeasurementStateChangedListener listener);
    void beginCancelMeasure(AsyncCallback<Void> callback);
    void beginMeasure(MeasurementSettings settings, AsyncCallback<TSObservationContainer> callback);
    void cancelMeasure();
    IMeasurementParameter createMeasurementParameter(MeasurementParameterType type);
    boolean isMeasurementParameterSupported(MeasurementType measurementType, MeasurementParameterType measurementParameterType);
    boolean isMeasurementTypeSupported(MeasurementType measurementType);
    Collection<MeasurementParameterType> listSupportedMeasurementParameterTypes(MeasurementType measurementType);
    Collection<MeasurementType> listSupportedMeasurementTypes();
    TSObservationContainer measure(MeasurementSettings settings);
    void removeMeasurementStateChangedListener(IMeasurementStateChangedListener listener);
}
