package welvavex.jssi.components.core.format;

/**
 * Defines how angles are represented and converted
 */
public abstract class AngleType {
    /**
     * Angle type Degree
     */
    public static final AngleTypeDegree Degree = new AngleTypeDegree();
    /**
     * Angle type Gon
     */
    public static final AngleTypeGon Gon = new AngleTypeGon();
    /**
     * Convert from Radians to the internal angle format.
     * 
     * @param angleRadians Angle
     * @return The angle in internal formatting
     */
    public abstract double fromRadians(double angleRadians);

    /**
     * Gets the format string for angles
     * 
     * @param precision Precision
     * @return The format string for angles
     */
    public abstract String getFormatString(int precision);

    /**
     * Convert from the internal angle format to Radians.
     * 
     * @param angle Angle
     * @return The angle in Radians
     */
    public abstract double toRadians(double angle);

}
