package app.map;

import android.graphics.Point;

/**
 * Converts between screen points and map points.
 */
public interface MapPointConverter {
    /**
     * Takes an Android screen point and returns a geometry point. toScreenPoint goes the other
     * way.
     */
    public com.esri.arcgisruntime.geometry.Point toMapPoint(Point point);

    public Point toScreenPoint(com.esri.arcgisruntime.geometry.Point mapPoint);
}
