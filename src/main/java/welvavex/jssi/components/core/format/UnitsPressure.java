package welvavex.jssi.components.core.format;

import java.util.Locale;

/**
 * Air pressure in millibar.
 */
public class UnitsPressure extends Units {

    public UnitsPressure() {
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
