/*
 * Wraps a vector tile cache as a basemap holding one vector tiled layer, and decodes the cache's
 * thumbnail bytes into a bitmap when the cache has them.
 */
package app.offline;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.esri.arcgisruntime.data.VectorTileCache;
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer;
import com.esri.arcgisruntime.mapping.Basemap;

/**
 * A basemap built from a vector tile cache, using the cache's thumbnail
 * when it has one.
 */
public final class VectorBasemapInfo extends BasemapInfo {

    public VectorBasemapInfo(VectorTileCache cache, String title) {
        // Arguments are evaluated left to right, so the null checks on cache and title in
        // createBasemap run before createThumbnail reads the cache.
        super(createBasemap(cache, title), title, createThumbnail(cache));
    }

    private static Basemap createBasemap(VectorTileCache cache, String title) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cache, "cache");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        return new Basemap(new ArcGISVectorTiledLayer(cache));
    }

    private static Bitmap createThumbnail(VectorTileCache cache) {
        byte[] thumbnail = cache.getThumbnail();
        // decodeByteArray returns null when the bytes cannot be decoded, so the thumbnail may be
        // null even when bytes exist.
        return thumbnail == null ? null : BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length);
    }
}
