/*
 * Pairs a map point with an optional timeToWait value and gives the pair value equality over both
 * fields.
 */
package app.location;

import com.esri.arcgisruntime.geometry.Point;

import java.util.Objects;

public final class GpxPoint {
    public final Point point;
    public final Long timeToWait;

    public GpxPoint(Point point, Long timeToWait) {
        this.point = point;
        this.timeToWait = timeToWait;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GpxPoint)) {
            return false;
        }
        GpxPoint gpxPoint = (GpxPoint) obj;
        if (!Objects.equals(this.point, gpxPoint.point)) {
            return false;
        }
        if (!Objects.equals(this.timeToWait, gpxPoint.timeToWait)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.point.hashCode() * 31;
        Long wait = this.timeToWait;
        // A null timeToWait contributes 0 to the hash. This matches equals, which treats two null
        // values as equal.
        return hashCode + (wait == null ? 0 : wait.hashCode());
    }

    public final String toString() {
        return "GpxPoint(point=" + this.point + ", timeToWait=" + this.timeToWait + ")";
    }
}
