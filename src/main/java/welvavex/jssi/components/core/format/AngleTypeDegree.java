/*
 * Converts between radians and degrees with the factor 180/π, and formats with fixed decimals, so
 * precision 3 gives "%.3f".
 */
package welvavex.jssi.components.core.format;

/**
 * Angles in degrees, 360 to the full circle.
 */
public class AngleTypeDegree extends AngleType {

    @Override
    public double fromRadians(double angleRadians) {
        return angleRadians * 180.0 / Math.PI;
    }

    @Override
    public String getFormatString(int precision) {
        return "%." + precision + "f";
    }

    @Override
    public double toRadians(double angle) {
        return angle * Math.PI / 180.0;
    }
}
