package app.location;

import com.esri.arcgisruntime.geometry.Point;

import java.util.Calendar;
import java.util.Map;

/**
 * One location reading: position, motion, accuracy, fix quality and time, tagged with the provider
 * type that produced it.
 */
public interface LocationSample {

    Map<String, Object> getAttributes();

    double getAzimuth();

    double getSpeed();

    /**
     * Checks if the location fix is stale.
     */
    boolean isStale();

    /**
     * The age of the fix.
     */
    long getAge();

    /**
     * The location fix.
     */
    Point getPosition();

    double getAltitude();

    double getHeading();

    double getAccuracy();

    /**
     * The time stamp of the fix.
     */
    Calendar getTimeStamp();

    String getName();

    short getFixQuality();

    ProviderType getProvider();

    /**
     * The horizontal accuracy in meters (the same value as getAccuracy).
     */
    default double getHorizontalAccuracy() {
        return getAccuracy();
    }

    /**
     * The vertical order of the floor the fix is on (the source's "floor" property), or null
     * outdoors.
     */
    default Integer getFloor() {
        Map<String, Object> attributes = getAttributes();
        Object floor = attributes != null ? attributes.get(com.esri.arcgisruntime.location.LocationDataSource.Location.KEY_FLOOR) : null;
        return floor instanceof Integer ? (Integer) floor : null;
    }
}
