package welvavex.jssi.components.core.format;

import java.util.Locale;

/**
 * @brief Base class for units describing type, precision and locale
 */
public abstract class Units {
    /**
     * Angle unit with 8 decimal places of precision in degree-format
     */
    public static final UnitsAngle Angle = new UnitsAngle();
    /**
     * Distance unit with 4 decimal places of precision
     */
    public static final UnitsDistance Distance = new UnitsDistance();
    /**
     * Speed unit
     */
    public static final UnitsSpeed Speed = new UnitsSpeed();
    /**
     * Standard deviation unit type
     */
    public static final UnitsStandardDeviation StandardDeviation = new UnitsStandardDeviation();
    /**
     * Pressure unit
     */
    public static final UnitsPressure Pressure = new UnitsPressure();
    /**
     * Temperature unit
     */
    public static final UnitsTemperature Temperature = new UnitsTemperature();
    /**
     * Percentage unit
     */
    public static final UnitsPercentage Percentage = new UnitsPercentage();
    /**
     * Dilution of precision unit with 1 decimal place of precision
     */
    public static final UnitsDop DOP = new UnitsDop();

    private final int precision;
    private final Locale locale;

    /**
     * Base constructor for all unit types
     * 
     * @param locale Locale of unit
     * @param precision Defines the number of decimal digits when formatting
     *            values, or parsing strings
     */
    public Units(Locale locale, int precision) {
        this.locale = locale;
        this.precision = precision;
    }

    /**
     * Formats a value according to the unit specification. It uses precision
     * information of the unit for formatting and rounds the value if needed.
     * 
     * @param value Decimal value
     * @return Formatted string
     */
    public abstract String format(double value);

    /**
     * Locale of unit
     * 
     * @return The locale of the unit
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * Defines the number of decimal digits when formatting values, or parsing
     * strings
     * 
     * @return The number of decimal digits
     */
    public int getPrecision() {
        return precision;
    }

    /**
     * Parses a unit string with the specified format and returns the parsed
     * state as a floating point value.
     * 
     * @param value String representing value with unit
     * @return Parsed value
     */
    public abstract double parse(String value);

}
