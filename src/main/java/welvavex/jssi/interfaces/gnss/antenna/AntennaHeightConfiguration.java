package welvavex.jssi.interfaces.gnss.antenna;

/**
 * The height of an antenna and the method it was measured by.
 */
public class AntennaHeightConfiguration {
    private final double antennaHeight;
    private final MeasurementMethod measurementMethod;

    public AntennaHeightConfiguration(double antennaHeight, MeasurementMethod measurementMethod) {
        this.antennaHeight = antennaHeight;
        this.measurementMethod = measurementMethod;
    }

    public double getAntennaHeight() {
        return antennaHeight;
    }

    public MeasurementMethod getMeasurementMethod() {
        return measurementMethod;
    }
}
