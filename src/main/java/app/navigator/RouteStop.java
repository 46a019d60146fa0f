package app.navigator;

/** One stop of a route handed to the Navigator app: WGS84 latitude and longitude. */
public final class RouteStop {
    public final double latitude;
    public final double longitude;

    public RouteStop(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
