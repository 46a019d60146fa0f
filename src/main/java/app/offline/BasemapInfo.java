/*
 * Bundles a basemap with the title and thumbnail shown for it; each field is public, final and set
 * once by the constructor.
 */
package app.offline;

import android.graphics.Bitmap;

import com.esri.arcgisruntime.mapping.Basemap;

public class BasemapInfo {

    public final Basemap basemap;
    public final String title;
    public final Bitmap thumbnail;

    public BasemapInfo(Basemap basemap, String title, Bitmap thumbnail) {
        // Only the title is checked; basemap and thumbnail may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.basemap = basemap;
        this.title = title;
        this.thumbnail = thumbnail;
    }
}
