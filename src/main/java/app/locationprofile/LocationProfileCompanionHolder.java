/*
 * Holds one companion instance, created once in the static initializer; the companion class
 * declares no members.
 */
package app.locationprofile;

public final class LocationProfileCompanionHolder {
    public static final LocationProfileCompanionObject Companion;

    static {
        Companion = new LocationProfileCompanionObject();
    }

    public static final class LocationProfileCompanionObject  {
    }
}
