/*
 * Holds an immutable snapshot of one fix, filled once by the full constructor and read through the
 * LocationSample getters. Several getters map to fields with different names, such as accuracy to
 * horizontal accuracy and name to source. The age of a fix is measured from when the object was
 * created, not from the fix's own timestamp.
 */
package app.location;

import com.esri.arcgisruntime.geometry.Point;

import java.util.Calendar;
import java.util.Map;

/**
 * A location fix reported by a location provider
 */
public final class LocationFix implements LocationSample {
    public final double azimuth;

    public final Map<String, Object> extras;

    public final short fixType;

    public final double horizontalAccuracy;

    public final String source;

    public final double speed;

    public final double speedAccuracy;

    public final boolean stale;

    /**
     * Null when no PDOP value was supplied; hdop follows the same rule.
     */
    public final Double pdop;

    public final Point position;

    public final Double hdop;

    public final Calendar timeStamp;

    public final boolean valid;

    public final double verticalAccuracy;

    public final double verticalSpeed;

    public final Calendar receivedAt;

    public final int satelliteCount;

    public final AltitudeType altitudeType;

    public final float dilution;

    public final ProviderType providerType;

    public LocationFix(
        Point position,
        Calendar timeStamp,
        double horizontalAccuracy,
        double verticalAccuracy,
        double speedAccuracy,
        int satelliteCount,
        float dilution,
        String source,
        ProviderType providerType,
        boolean valid,
        short fixType,
        Double pdop,
        Double hdop,
        AltitudeType altitudeType
    ) {
        this.position = position;
        this.timeStamp = timeStamp;
        this.horizontalAccuracy = horizontalAccuracy;
        this.verticalAccuracy = verticalAccuracy;
        this.speedAccuracy = speedAccuracy;
        this.satelliteCount = satelliteCount;
        this.dilution = dilution;
        this.source = source;
        this.providerType = providerType;
        this.valid = valid;
        // Speed, vertical speed and azimuth are not constructor arguments and are always 0.0, so
        // getSpeed, getHeading and getAzimuth report 0.0 for every fix.
        this.speed = 0.0;
        this.verticalSpeed = 0.0;
        this.azimuth = 0.0;
        this.fixType = fixType;
        // No fix made here is stale, and extras is null, so getAttributes returns null.
        this.stale = false;
        this.pdop = pdop;
        this.hdop = hdop;
        this.altitudeType = altitudeType;
        this.extras = null;
        // Time at which this fix was created, used for the age
        this.receivedAt = Calendar.getInstance();
    }

    public LocationFix() {
        // Throwing null raises a NullPointerException, so this constructor always fails and
        // instances come only from the full constructor.
        throw null;
    }

    @Override
    public double getSpeed() {
        return this.speed;
    }

    public double getVerticalSpeed() {
        return this.verticalSpeed;
    }

    @Override
    public double getAzimuth() {
        return this.azimuth;
    }

    public double getVerticalAccuracy() {
        return this.verticalAccuracy;
    }

    @Override
    public long getAge() {
        // Milliseconds since construction: an object created at 10000 ms and read at 12500 ms is
        // 2500 ms old, whatever its timeStamp says.
        return System.currentTimeMillis() - this.receivedAt.getTimeInMillis();
    }

    @Override
    public double getAltitude() {
        // Altitude is the Z value of position, so position must not be null here.
        return this.position.getZ();
    }

    @Override
    public double getHeading() {
        // Heading and azimuth are the same field.
        return this.azimuth;
    }

    @Override
    public double getAccuracy() {
        return this.horizontalAccuracy;
    }

    @Override
    public Map<String, Object> getAttributes() {
        return this.extras;
    }

    @Override
    public ProviderType getProvider() {
        return this.providerType;
    }

    @Override
    public short getFixQuality() {
        return this.fixType;
    }

    public double getHorizontalAccuracy() {
        return this.horizontalAccuracy;
    }

    @Override
    public String getName() {
        return this.source;
    }

    @Override
    public Point getPosition() {
        return this.position;
    }

    @Override
    public Calendar getTimeStamp() {
        return this.timeStamp;
    }

    @Override
    public boolean isStale() {
        return this.stale;
    }
}
