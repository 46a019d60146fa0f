/*
 * How an antenna height was measured; AntennaHeightConfiguration pairs one of these values with
 * the height.
 */
package welvavex.jssi.interfaces.gnss.antenna;

public enum MeasurementMethod {
    AntennaPhaseCenter,
    MeasurementMethod0,
    MeasurementMethod1,
    MeasurementMethod2,
    MeasurementMethod3,
    MeasurementMethod4,
    MeasurementMethod5,
    MeasurementMethod6,
    MeasurementMethod7,
    MeasurementMethod8,
    MeasurementMethod9
}
