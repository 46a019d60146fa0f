/*
 * Value type: two instances are equal when Objects.equals holds for their features and their flags
 * match, and hashCode and toString use the same two fields. This keeps equal instances hashing
 * alike for maps and sets.
 */
package app.editing;

import com.esri.arcgisruntime.data.ArcGISFeature;

import java.util.Objects;

/**
 * Holds a related origin feature and whether its relationship is one-to-one.
 */
public final class RelatedOriginFeatureInfo {
    public final ArcGISFeature relatedOriginFeature;
    public final boolean isOneToOne;

    public RelatedOriginFeatureInfo(ArcGISFeature relatedOriginFeature, boolean isOneToOne) {
        super();
        this.relatedOriginFeature = relatedOriginFeature;
        this.isOneToOne = isOneToOne;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof RelatedOriginFeatureInfo)) {
            return false;
        } else {
            RelatedOriginFeatureInfo other = (RelatedOriginFeatureInfo) obj;
            // Objects.equals lets two null features compare equal here.
            if (!Objects.equals(this.relatedOriginFeature, other.relatedOriginFeature)) {
                return false;
            } else {
                return this.isOneToOne == other.isOneToOne;
            }
        }
    }

    @Override
    public int hashCode() {
        // Calls hashCode on the feature directly, so a null feature throws NullPointerException.
        int hash = this.relatedOriginFeature.hashCode();
        // Example: a feature hash of 7 with isOneToOne true gives 7 * 31 + 1 = 218.
        return (hash * 31) + (this.isOneToOne ? 1 : 0);
    }

    @Override
    public String toString() {
        return "RelatedOriginFeatureInfo(relatedOriginFeature=" + this.relatedOriginFeature + ", isOneToOne=" + this.isOneToOne + ")";
    }
}
