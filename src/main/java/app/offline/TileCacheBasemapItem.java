/*
 * Basemap entry built from a local tile cache: the cache is wrapped in a tiled layer for the
 * basemap, and its embedded thumbnail, when present, becomes the entry's image.
 */
package app.offline;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.mapping.Basemap;

public final class TileCacheBasemapItem extends BasemapInfo {
   public TileCacheBasemapItem(TileCache cache, String title) {
      // Both helpers are static because they run inside the super call, before the instance
      // exists.
      super(basemapFor(cache, title), title, thumbnailFor(cache));
   }

   private static Basemap basemapFor(TileCache cache, String title) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cache, "cache");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
      ArcGISTiledLayer tiledLayer = new ArcGISTiledLayer(cache);
      return new Basemap(tiledLayer);
   }

   private static Bitmap thumbnailFor(TileCache cache) {
      byte[] thumbnail = cache.getThumbnail();
      // Missing thumbnail bytes give a null image, and BitmapFactory also returns null when the
      // bytes cannot be decoded.
      Bitmap bitmap = thumbnail != null ? BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length) : null;

      return bitmap;
   }
}
