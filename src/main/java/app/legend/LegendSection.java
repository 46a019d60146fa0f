/*
 * Groups the legend of a top-level layer: the layer becomes the root node at indent 0, and entries
 * is a list that starts empty. Sections compare and hash by their root alone, so entries has no
 * effect on equality.
 */
package app.legend;

import com.esri.arcgisruntime.layers.Layer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LegendSection {
    public final LegendContent root;

    public ArrayList entries;

    public LegendSection(Layer _root) {
        Intrinsics.checkNotNullParameter(_root, "root");
        root = new LegendContent(_root, 0);
        entries = new ArrayList();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof LegendSection))
            return false;

        LegendSection section = (LegendSection)other;
        return Intrinsics.areEqual(root, section.root);
    }

    @Override
    public final int hashCode() {
        return root.hashCode();
    }

    @Override
    public final String toString() {
        return "LegendSection(root=" + root + ')';
    }
}
