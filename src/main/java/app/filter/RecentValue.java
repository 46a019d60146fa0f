/*
 * Value object pairing a filter criteria with a feature type id. equals, hashCode and toString all
 * cover both fields, so two instances with the same pair act as equal in sets and maps.
 */
package app.filter;

import app.layers.FilterCriteria;

public final class RecentValue {
    public final FilterCriteria value;
    public final Object featureTypeId;

    public RecentValue(FilterCriteria filterCriteria, Object obj) {
        this.value = filterCriteria;
        this.featureTypeId = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentValue)) {
            return false;
        }
        RecentValue recentValue = (RecentValue) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, recentValue.value)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.featureTypeId, recentValue.featureTypeId);
    }

    @Override
    public final int hashCode() {
        // value must be non-null here, while a null featureTypeId hashes as 0. The hash is 31 *
        // value.hashCode() + the id hash, matching the two fields compared in equals.
        int hashCode = this.value.hashCode() * 31;
        Object obj = this.featureTypeId;
        int i;
        if (obj == null) {
            i = 0;
        } else {
            i = obj.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "RecentValue(value=" + this.value + ", featureTypeId=" + this.featureTypeId + ")";
    }
}
