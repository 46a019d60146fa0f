/*
 * Immutable value that holds the three numbers of a position as given, with no range checks and no
 * unit conversion.
 */
package welvavex.jssi.interfaces.gnss;

/**
 * A position given by latitude, longitude and height.
 */
public class Coordinates {
    /**
     * No unit, datum or angle format is recorded with these values, so both sides must agree on
     * them.
     */
    private final double latitude;
    private final double longitude;
    private final double height;

    public Coordinates(double latitude, double longitude, double height) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.height = height;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getHeight() {
        return height;
    }
}
