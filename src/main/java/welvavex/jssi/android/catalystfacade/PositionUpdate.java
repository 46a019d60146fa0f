/*
 * Holds one fix as NmeaParser builds it from a GGA and the sentences before it. The
 * package-private constructor lets only this package create one, and each getter returns its field
 * as stored.
 */
package welvavex.jssi.android.catalystfacade;

import java.util.Date;

import welvavex.jssi.interfaces.gnss.positioning.SolutionType;

/**
 * A position the receiver has solved. Latitude and longitude are in radians; heights, precisions
 * and velocities in metres and metres per second; NaN where the receiver did not say.
 */
public class PositionUpdate {
    private final double latitude;
    private final double longitude;
    /**
     * NmeaParser puts the GGA altitude minus the antenna height here; height adds the geoid
     * separation to that value.
     */
    private final double elevation;
    private final double height;
    /**
     * NmeaParser sets it to the hypotenuse of the latitude and longitude sigmas from GST.
     */
    private final double hPrecision;
    private final double vPrecision;
    /**
     * The Date is stored and returned as passed, so a change made by one holder shows to every
     * reader. NmeaParser fills it with the UTC time of the fix on the last RMC date.
     */
    private final Date gpsTime;
    private final double pdop;
    private final double hdop;
    private final double vdop;
    private final double correctionAge;
    private final int stationId;
    private final SolutionType solution;
    private final double horizontalVelocity;
    /**
     * NmeaParser always passes NaN here.
     */
    private final double verticalVelocity;

    PositionUpdate(double latitude, double longitude, double elevation, double height, double hPrecision,
            double vPrecision, Date gpsTime, double pdop, double hdop, double vdop, double correctionAge,
            int stationId, SolutionType solution, double horizontalVelocity, double verticalVelocity) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.elevation = elevation;
        this.height = height;
        this.hPrecision = hPrecision;
        this.vPrecision = vPrecision;
        this.gpsTime = gpsTime;
        this.pdop = pdop;
        this.hdop = hdop;
        this.vdop = vdop;
        this.correctionAge = correctionAge;
        this.stationId = stationId;
        this.solution = solution;
        this.horizontalVelocity = horizontalVelocity;
        this.verticalVelocity = verticalVelocity;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Height above mean sea level. */
    public double getElevation() {
        return elevation;
    }

    /** Height above the ellipsoid. */
    public double getHeight() {
        return height;
    }

    public double getHPrecision() {
        return hPrecision;
    }

    public double getVPrecision() {
        return vPrecision;
    }

    public Date getGpsTime() {
        return gpsTime;
    }

    public double getPdop() {
        return pdop;
    }

    public double getHdop() {
        return hdop;
    }

    public double getVdop() {
        return vdop;
    }

    /** Seconds since the last correction. */
    public double getCorrectionAge() {
        return correctionAge;
    }

    /** -1 without a correction station. */
    public int getStationId() {
        return stationId;
    }

    public SolutionType getSolution() {
        return solution;
    }

    public double getHorizontalVelocity() {
        return horizontalVelocity;
    }

    public double getVerticalVelocity() {
        return verticalVelocity;
    }
}
