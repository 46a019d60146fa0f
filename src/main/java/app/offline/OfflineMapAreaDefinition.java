/*
 * Describes one offline map area request: the portal item it comes from, optional advanced
 * options, a name, the web map version, the area of interest, a maximum scale, an optional
 * thumbnail and an optional reference basemap directory and filename. Every field is public and
 * final, so an instance does not change after construction, though the objects it refers to may.
 * Equals, hashCode and toString cover all nine fields, so two definitions match only when every
 * field matches.
 */
package app.offline;

import android.graphics.Bitmap;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.offline.AdvancedOfflineOptions;

/**
 * A model object encapsulating core configuration parameters required for
 * provisioning an offline map area.
 *
 */
public final class OfflineMapAreaDefinition {
    public final PortalItem portalItem;
    public final AdvancedOfflineOptions advancedOptions;
    public final String name;
    public final String webmapVersion;
    public final Geometry areaOfInterest;
    /**
     * Compared with Double.compare in equals, so NaN matches NaN while 0.0 does not match -0.0.
     */
    public final double maxScale;
    public final Bitmap thumbnail;
    /**
     * Directory and filename are stored separately, and either may be null on its own.
     */
    public final String referenceBasemapDirectory;
    public final String referenceBasemapFilename;

    public OfflineMapAreaDefinition(PortalItem portalItem,
                                    AdvancedOfflineOptions offlineOptions,
                                    String name, String version,
                                    Geometry geometry, double scale,
                                    Bitmap thumbnail,
                                    String referencedBasemapDirectory,
                                    String referenceBasemapFilename) {
        // Four arguments are required; the options, thumbnail and both basemap strings may be
        // null, and scale is a primitive. All checks run before any field is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(portalItem, "portalItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        // The reported names follow the field names, so a null version is reported as
        // webmapVersion and a null geometry as areaOfInterest.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(version, "webmapVersion");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(geometry, "areaOfInterest");
        this.portalItem = portalItem;
        this.advancedOptions = offlineOptions;
        this.name = name;
        this.webmapVersion = version;
        this.areaOfInterest = geometry;
        this.maxScale = scale;
        this.thumbnail = thumbnail;
        this.referenceBasemapDirectory = referencedBasemapDirectory;
        this.referenceBasemapFilename = referenceBasemapFilename;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        else if (!(object instanceof OfflineMapAreaDefinition)) return false;
        else {
            OfflineMapAreaDefinition other = (OfflineMapAreaDefinition) object;
            // Fields are compared in declaration order and the first mismatch returns false;
            // nullable fields go through areEqual, so two nulls count as equal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.portalItem, other.portalItem)) return false;
            else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.advancedOptions, other.advancedOptions)) return false;
            else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, other.name)) return false;
            else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.webmapVersion, other.webmapVersion)) return false;
            else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.areaOfInterest, other.areaOfInterest)) return false;
            else if (Double.compare(this.maxScale, other.maxScale) != 0) return false;
            else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.thumbnail, other.thumbnail)) return false;
            else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.referenceBasemapDirectory, other.referenceBasemapDirectory)) return false;
            else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.referenceBasemapFilename, other.referenceBasemapFilename)) return false;
            else return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h = (h + fieldHash) * 31, with a null nullable
        // field adding 0 and the last field added without a final multiply. For example, a
        // portalItem hash of 1 and null options give (31 + 0) * 31 = 961 after the first two
        // steps.
        int hash = this.portalItem.hashCode() * 31;
        AdvancedOfflineOptions options = this.advancedOptions;
        int result = (hash + (options == null ? 0 : options.hashCode())) * 31;
        int combined = (result + this.name.hashCode()) * 31;
        combined = (combined + this.webmapVersion.hashCode()) * 31;
        combined = (combined + this.areaOfInterest.hashCode()) * 31;
        // Double.hashCode is derived from the value's bit pattern, the same pattern Double.compare
        // tests in equals, so equal definitions get equal hashes.
        combined = (combined + Double.hashCode(this.maxScale)) * 31;
        Bitmap bitmap = this.thumbnail;
        result = (combined + (bitmap == null ? 0 : bitmap.hashCode())) * 31;
        String directory = this.referenceBasemapDirectory;
        result = (result + (directory == null ? 0 : directory.hashCode())) * 31;
        String filename = this.referenceBasemapFilename;
        return result + (filename != null ? filename.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label for advancedOptions reads advancedOfflineOptions, so logged text uses that
        // name rather than the field name; null fields print as null.
        StringBuilder builder = new StringBuilder("OfflineMapAreaDefinition(portalItem=").append(this.portalItem)
                .append(", advancedOfflineOptions=").append(this.advancedOptions).append(", name=").append(this.name)
                .append(", webmapVersion=").append(this.webmapVersion).append(", areaOfInterest=").append(this.areaOfInterest)
                .append(", maxScale=").append(this.maxScale).append(", thumbnail=").append(this.thumbnail)
                .append(", referenceBasemapDirectory=").append(this.referenceBasemapDirectory)
                .append(", referenceBasemapFilename=");
        return builder.append(this.referenceBasemapFilename).append(")").toString();
    }
}
