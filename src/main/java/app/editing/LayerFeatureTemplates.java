/*
 * Pairs a layer name with its list of FeatureSource templates, as a value object whose equals and
 * hashCode both use the name and the list.
 */
package app.editing;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LayerFeatureTemplates {
    public final String layerName;
    public final List<FeatureSource> templates;

    public LayerFeatureTemplates(String str, List<? extends FeatureSource> list) {
        this.layerName = str;
        // The caller's list is kept, not copied, so later changes to it show here and alter
        // hashCode.
        this.templates = (List<FeatureSource>) list;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LayerFeatureTemplates)) {
                return false;
            }
            LayerFeatureTemplates layerFeatureTemplates = (LayerFeatureTemplates) obj;
            return Intrinsics.areEqual(this.layerName, layerFeatureTemplates.layerName) && Intrinsics.areEqual(this.templates, layerFeatureTemplates.templates);
        }
        return true;
    }

    public final int hashCode() {
        // layerName and templates must be non-null, because hashCode calls both directly.
        return this.templates.hashCode() + (this.layerName.hashCode() * 31);
    }

    public final String toString() {
        return "LayerFeatureTemplates(layerName=" + this.layerName + ", templates=" + this.templates + ")";
    }

}
