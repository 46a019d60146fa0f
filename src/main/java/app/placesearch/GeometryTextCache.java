/*
 * An LRU cache from geometry to text with a maximum of 1048576. Because sizeOf is not overridden,
 * each entry counts as one toward that limit.
 */
package app.placesearch;

import com.esri.arcgisruntime.geometry.Geometry;

public final class GeometryTextCache extends androidx.collection.LruCache<Geometry, String> {
    public GeometryTextCache() {
        super(1048576);
    }
}
