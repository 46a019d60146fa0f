package welvavex.jssi.components.core.format;

import java.util.Locale;

/**
 * Speeds in metres per second.
 */
public class UnitsSpeed extends Units {

    public UnitsSpeed() {
        super(Locale.ROOT, 3);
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
