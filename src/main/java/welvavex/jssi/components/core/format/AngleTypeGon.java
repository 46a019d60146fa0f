/*
 * Converts between radians and gon with the factor 200/π, so π/2 radians becomes 100 gon;
 * formatting uses fixed decimals.
 */
package welvavex.jssi.components.core.format;

/**
 * Angles in gon, 400 to the full circle.
 */
public class AngleTypeGon extends AngleType {

    @Override
    public double fromRadians(double angleRadians) {
        return angleRadians * 200.0 / Math.PI;
    }

    @Override
    public String getFormatString(int precision) {
        return "%." + precision + "f";
    }

    @Override
    public double toRadians(double angle) {
        return angle * Math.PI / 200.0;
    }
}
