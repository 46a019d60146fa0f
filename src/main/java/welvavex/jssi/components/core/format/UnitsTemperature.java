package welvavex.jssi.components.core.format;

/**
 * Temperatures in degrees Celsius.
 */
public class UnitsTemperature extends UnitsDecimal {

    public UnitsTemperature() {
        super(1);
    }
}
