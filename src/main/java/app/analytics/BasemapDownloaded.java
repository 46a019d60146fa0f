/*
 * Analytics action for a downloaded basemap. It maps the basemap's name onto a fixed set of known
 * names so reports use a small set of values. Equality and hashing depend only on the held
 * basemap, so two actions for equal basemaps compare equal.
 */
package app.analytics;

import com.esri.arcgisruntime.mapping.Basemap;

import kotlin.text.StringsKt;

import analytics.AnalyticsAction;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BasemapDownloaded implements AnalyticsAction {

    /**
     * May be null; getAction and hashCode both handle that case without throwing.
     */
    public final Basemap basemap;

    public BasemapDownloaded(Basemap basemap) {
        this.basemap = basemap;
    }

    // Reports the matching known basemap name, or "Other".
    @Override
    public final String getAction() {
        // A name not in this list, a null basemap or a null name is reported as Other.
        List names = AppUtils.listOf(new String[]{"Streets", "Light Gray Canvas", "Dark Gray Canvas", "Terrain with Labels", "Navigation", "Imagery", "Imagery Hybrid", "Topographic"});
        Basemap basemap = this.basemap;
        if (basemap != null) {
            String name = basemap.getName();
            if (name != null) {
                for (Object candidate : names) {
                    // The comparison ignores case and the list's spelling is returned, so a
                    // basemap named "imagery" reports as "Imagery".
                    if (StringsKt.compareTo((String) candidate, name, true) == 0) {
                        return (String) candidate;
                    }
                }
            }
        }
        return "Other";
    }

    @Override
    public final String getCategory() {
        return "Basemap downloaded";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BasemapDownloaded)) {
            return false;
        }
        BasemapDownloaded basemap_downloaded = (BasemapDownloaded) obj;
        if (!Intrinsics.areEqual(this.basemap, basemap_downloaded.basemap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Basemap basemap = this.basemap;
        return basemap == null ? 0 : basemap.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder().append(new StringBuilder().append("BasemapDownloaded(basemap=").append(this.basemap).append(")").toString()).toString();
    }
}
