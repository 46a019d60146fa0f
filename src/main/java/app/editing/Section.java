/*
 * Pairs a picker header with its items and compares sections by both fields. filter narrows the
 * items to templates whose names contain the search text. fromTemplates groups a flat template
 * list into sections keyed by layer name.
 */
package app.editing;

import app.dialog.host.TitledItem;

import java.util.List;

public final class Section {

    public final TitledItem header;
    /**
     * Items may be FeatureTemplateListItem, FeatureSource or error entries such as
     * EditorErrorMessage; filter keeps only the first two kinds.
     */
    public final List<Object> items;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Section)) {
            return false;
        }
        Section section = (Section) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.header, section.header)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.items, section.items)) {
            return false;
        }
        return true;
    }

    public Section(TitledItem titledItem, List<? extends Object> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titledItem, "header");
        this.header = titledItem;
        // The list is stored without copying, so later changes to it show through this section,
        // its equality and its hashCode.
        this.items = (List<Object>) list;
    }

    @Override
    public final int hashCode() {
        int result = this.header.hashCode();
        // Uses the same two fields as equals, so equal sections hash alike.
        return (result * 31) + this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "Section(header=" + this.header + ", items=" + this.items + ")";
    }

    /**
     * This section with only the templates whose name contains [text] (ignoring case); the
     * section itself when the text is blank.
     */
    public final Section filter(String text) {
        if (text == null || text.trim().isEmpty()) {
            return this;
        }
        java.util.ArrayList<Object> kept = new java.util.ArrayList<>();
        for (Object item : items) {
            // Error entries and items of any other type map to null here and are dropped by the
            // filter.
            FeatureSource source = item instanceof FeatureTemplateListItem ? ((FeatureTemplateListItem) item).getFeatureTemplateInfo()
                    : item instanceof FeatureSource ? (FeatureSource) item : null;
            if (source != null
                    && source.getName().toLowerCase(java.util.Locale.ROOT).contains(text.trim().toLowerCase(java.util.Locale.ROOT))) {
                kept.add(item);
            }
        }
        // A new section is returned even when every item matched, and it shares this section's
        // header.
        return new Section(header, kept);
    }

    /**
     * One section per layer (in the templates' order), headed by the layer's name and holding
     * its templates; the headers start expanded ([autoExpand]) or collapsed.
     */
    public static java.util.List<Section> fromTemplates(java.util.List<? extends FeatureSource> templates, boolean autoExpand) {
        java.util.LinkedHashMap<String, java.util.List<Object>> byLayer = new java.util.LinkedHashMap<>();
        for (FeatureSource template : templates) {
            com.esri.arcgisruntime.layers.Layer layer = template.getFeatureTable().getLayer();
            // Grouping is by name, so tables from different layers that share a name fall into one
            // section.
            String name = layer != null ? layer.getName() : template.getFeatureTable().getTableName();
            java.util.List<Object> list = byLayer.get(name);
            if (list == null) {
                list = new java.util.ArrayList<>();
                byLayer.put(name, list);
            }
            list.add(template);
        }
        java.util.ArrayList<Section> sections = new java.util.ArrayList<>();
        for (java.util.Map.Entry<String, java.util.List<Object>> entry : byLayer.entrySet()) {
            // A null name becomes an empty header label.
            sections.add(new Section(new TitledItem(entry.getKey() == null ? "" : entry.getKey(), autoExpand), entry.getValue()));
        }
        return sections;
    }
}
