/*
 * Wraps a markup layer as a list item whose title is the layer name, or an empty string when the
 * name is null. Two items are equal only when their wrapped layers are equal; the shared flag
 * plays no part in equality.
 */
package markup;

import app.markup2.MarkupLayer;

public final class MarkupLayerItem extends MarkupItem {
    public final MarkupLayer markupLayer;

    public MarkupLayerItem(MarkupLayer markupLayer, boolean shared) {
        super(markupLayer.name == null ? "" : markupLayer.name, true, shared);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(markupLayer, "markupLayer");
        this.markupLayer = markupLayer;
    }

    @Override
    public final boolean equals(Object obj) {
        Object value;
        if (obj instanceof MarkupLayerItem) {
            value = (MarkupLayerItem) obj;
        } else {
            value = null;
        }
        if (value == null) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(markupLayer, ((MarkupLayerItem) obj).markupLayer);
    }
}
