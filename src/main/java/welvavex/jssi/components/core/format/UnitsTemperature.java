package welvavex.jssi.components.core.format;

import java.util.Locale;

/**
 * Temperatures in degrees Celsius.
 */
public class UnitsTemperature extends Units {

    public UnitsTemperature() {
        super(Locale.ROOT, 1);
    }

    @Override
    public String format(double value) {
        return String.format(getLocale(), "%." + getPrecision() + "f", value);
    }

    @Override
    public double parse(String value) {
        return Double.parseDouble(value);
    }
}
