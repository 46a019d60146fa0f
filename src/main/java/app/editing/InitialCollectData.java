/*
 * Holds the starting inputs for collecting or editing a feature: GNSS vertex metadata, an optional
 * source feature or geometry, related-origin info, preset attributes, a field to focus, submit
 * callback text, and flags. Its main constructor takes a bit mask whose set bits replace arguments
 * with defaults, and the no-argument constructor sets every bit. equals, hashCode and toString
 * cover the eleven final fields, while the mutable hiddenFieldName stays outside all three.
 */
package app.editing;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.mapping.tools.location.VertexMetadata;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class InitialCollectData {
    /**
     * Never null, because the constructor null-checks it after the default is applied.
     */
    public final List<VertexMetadata> gnssMetadata;
    public final Feature sourceFeature;
    public final Geometry sourceGeometry;
    public final boolean attributesOnly;
    public final RelatedOriginFeatureInfo relatedOriginFeatureInfo;
    public final String focusOnFieldName;
    public final Map<String, Object> initialAttributes;
    public final String submitCallback;
    public final String submitCallbackPrompt;
    public final boolean initiatedByAppLink;
    public final boolean dropInitialPoint;
    /** A field the form does not show (the relationship key of a related feature being edited); null for none. */
    public String hiddenFieldName;

    // Each set bit of i replaces the matching argument with its default value.
    public InitialCollectData(List gnssMetadata, Feature sourceFeature, Geometry sourceGeometry, boolean attributesOnly, RelatedOriginFeatureInfo relatedOriginFeatureInfo, String focusOnFieldName, Map initialAttributes, String submitCallback, String submitCallbackPrompt, boolean initiatedByAppLink, boolean dropInitialPoint, int i) {
        // Bit 1 is applied before the null check, so a caller passing null for gnssMetadata must
        // set it; otherwise checkNotNullParameter throws.
        if ((i & 1) != 0) {
            gnssMetadata = EmptyList.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(gnssMetadata, "gnssMetadata");
        this.gnssMetadata = gnssMetadata;
        // The remaining bits map to fields as follows: 2 sourceFeature, 4 sourceGeometry, 8
        // attributesOnly, 16 relatedOriginFeatureInfo, 32 focusOnFieldName, 64 initialAttributes,
        // 128 submitCallback, 256 submitCallbackPrompt, 512 initiatedByAppLink, 1024
        // dropInitialPoint. Each one defaults to null or false. For example, mask 6 (2|4) clears
        // sourceFeature and sourceGeometry and keeps every other argument as passed.
        this.sourceFeature = (i & 2) != 0 ? null : sourceFeature;
        this.sourceGeometry = (i & 4) != 0 ? null : sourceGeometry;
        this.attributesOnly = (i & 8) != 0 ? false : attributesOnly;
        this.relatedOriginFeatureInfo = (i & 16) != 0 ? null : relatedOriginFeatureInfo;
        this.focusOnFieldName = (i & 32) != 0 ? null : focusOnFieldName;
        this.initialAttributes = (i & 64) != 0 ? null : initialAttributes;
        this.submitCallback = (i & 128) != 0 ? null : submitCallback;
        this.submitCallbackPrompt = (i & 256) != 0 ? null : submitCallbackPrompt;
        this.initiatedByAppLink = (i & 512) != 0 ? false : initiatedByAppLink;
        this.dropInitialPoint = (i & 1024) != 0 ? false : dropInitialPoint;
    }

    /**
     * Fields are compared in declaration order with null-safe equals, so the list and the map
     * compare by contents, and the first mismatch returns false. hiddenFieldName is not compared.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitialCollectData)) {
            return false;
        }
        InitialCollectData initialCollectData = (InitialCollectData) obj;
        if (!Intrinsics.areEqual(this.gnssMetadata, initialCollectData.gnssMetadata)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceFeature, initialCollectData.sourceFeature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceGeometry, initialCollectData.sourceGeometry)) {
            return false;
        }
        if (this.attributesOnly != initialCollectData.attributesOnly) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relatedOriginFeatureInfo, initialCollectData.relatedOriginFeatureInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.focusOnFieldName, initialCollectData.focusOnFieldName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initialAttributes, initialCollectData.initialAttributes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.submitCallback, initialCollectData.submitCallback)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.submitCallbackPrompt, initialCollectData.submitCallbackPrompt)) {
            return false;
        }
        if (this.initiatedByAppLink != initialCollectData.initiatedByAppLink) {
            return false;
        }
        return this.dropInitialPoint == initialCollectData.dropInitialPoint;
    }

    public final int hashCode() {
        // Uses the standard 31-multiplier hash over the same eleven fields that equals uses, so
        // equal objects hash alike. A null field adds 0, a boolean adds 1 or 0, and int overflow
        // wraps. With all defaults, the empty list contributes 1 and every later term 0, giving
        // 31^10 wrapped to an int.
        int hashCode = this.gnssMetadata.hashCode() * 31;
        Feature feature = this.sourceFeature;
        int i = 0;
        int hashCode2 = (hashCode + (feature == null ? 0 : feature.hashCode())) * 31;
        Geometry geometry = this.sourceGeometry;
        if (geometry != null) {
            i = geometry.hashCode();
        }
        int hashCode3 = (((hashCode2 + i) * 31) + (this.attributesOnly ? 1 : 0)) * 31;
        RelatedOriginFeatureInfo relatedOriginFeatureInfo = this.relatedOriginFeatureInfo;
        int hashCode4 = (hashCode3 + (relatedOriginFeatureInfo == null ? 0 : relatedOriginFeatureInfo.hashCode())) * 31;
        String str = this.focusOnFieldName;
        int hashCode5 = (hashCode4 + (str == null ? 0 : str.hashCode())) * 31;
        Map<String, Object> map = this.initialAttributes;
        int hashCode6 = (hashCode5 + (map == null ? 0 : map.hashCode())) * 31;
        String str2 = this.submitCallback;
        int hashCode7 = (hashCode6 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.submitCallbackPrompt;
        return ((((hashCode7 + (str3 == null ? 0 : str3.hashCode())) * 31) + (this.initiatedByAppLink ? 1 : 0)) * 31) + (this.dropInitialPoint ? 1 : 0);
    }

    public final String toString() {
        // Prints the eleven final fields in declaration order; hiddenFieldName is not shown.
        StringBuilder sb = new StringBuilder("InitialCollectData(gnssMetadata=");
        sb.append(this.gnssMetadata);
        sb.append(", sourceFeature=");
        sb.append(this.sourceFeature);
        sb.append(", sourceGeometry=");
        sb.append(this.sourceGeometry);
        sb.append(", attributesOnly=");
        sb.append(this.attributesOnly);
        sb.append(", relatedOriginFeatureInfo=");
        sb.append(this.relatedOriginFeatureInfo);
        sb.append(", focusOnFieldName=");
        sb.append(this.focusOnFieldName);
        sb.append(", initialAttributes=");
        sb.append(this.initialAttributes);
        sb.append(", submitCallback=");
        sb.append(this.submitCallback);
        sb.append(", submitCallbackPrompt=");
        sb.append(this.submitCallbackPrompt);
        sb.append(", initiatedByAppLink=");
        sb.append(this.initiatedByAppLink);
        sb.append(", dropInitialPoint=");
        sb.append(this.dropInitialPoint);
        sb.append(")");
        return sb.toString();
    }

    public InitialCollectData() {
        // 2047 is binary 11111111111, which sets all eleven default bits, so gnssMetadata becomes
        // an empty list, the booleans false and the rest null.
        this(null, null, null, false, null, null, null, null, null, false, false, 2047);
    }
}
