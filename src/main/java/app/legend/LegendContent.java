/*
 * Models one layer in the legend tree, holding the legend entries of its own symbols and its
 * nested layers, both empty until loaded. visibleEntries flattens the tree into rows for a map
 * scale, and loadChildren starts loading only while both lists are empty. Equality and hash use
 * the layer and the indent only; title and the two lists are left out.
 */
package app.legend;

import android.graphics.Bitmap;

import com.esri.arcgisruntime.layers.LayerContent;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class LegendContent implements LegendEntry {
    public final int indent;
    public final LayerContent layerContent;

    /**
     * Starts as the immutable EmptyList, so adding to it in place throws; filled content has to be
     * assigned to the field.
     */
    public Collection<LegendDetail> legendDetails;

    public Collection<LegendContent> childItems;
    public final String title;

    public LegendContent(LayerContent _layerContent, int _indent) {
        Intrinsics.checkNotNullParameter(_layerContent, "layerContent");
        layerContent = _layerContent;
        indent = _indent;
        title = layerContent.getName();
        childItems = EmptyList.INSTANCE;
        legendDetails = EmptyList.INSTANCE;
    }

    // Entries visible at the given scale; layers without visible entries are left out.
    public final ArrayList visibleEntries(double scale, boolean includeSelf) {
        ArrayList array = new ArrayList();
        // A layer hidden at this scale contributes nothing, not even its children.
        if (!layerContent.isVisibleAtScale(scale))
            return array;

        // A layer with its own legend entries lists those and never descends into childItems.
        // Example with includeSelf true: a group with no entries, whose child A has entries d1 and
        // d2 and whose child B is hidden, yields [group, A, d1, d2].
        if (!legendDetails.isEmpty()) {
            if (includeSelf)
                array.add(this);

            array.addAll(legendDetails);
        }
        else {
            ArrayList childEntries = new ArrayList();
            Collection<LegendContent> childContent =
                    childItems;
            for (LegendContent content : childContent)
                kotlin.collections.CollectionsKt.toCollection(content.visibleEntries(scale, true), childEntries);

            if (!childEntries.isEmpty()) {
                if (includeSelf)
                    array.add(this);

                array.addAll(childEntries);
            }
        }
        return array;
    }

    public final Object loadChildren(kotlin.coroutines.Continuation<? super Unit> continuation) {
        // If loading leaves both lists empty, every later call loads again.
        if (!legendDetails.isEmpty())
            return Unit.INSTANCE;

        if (!childItems.isEmpty())
            return Unit.INSTANCE;

        Object result = LegendLoading.loadLegend(this, continuation);
        // Follows the Kotlin suspend convention: it passes on the suspend marker while the load is
        // pending and returns Unit otherwise.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final Bitmap getIcon() {
        return null;
    }

    @Override
    public final int getIndent() {
        return indent;
    }

    @Override
    public final String toString() {
        return "LegendContent(layerContent=" + layerContent + ", indent=" + indent + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof LegendContent))
            return false;

        LegendContent content = (LegendContent)other;
        if (!Intrinsics.areEqual(layerContent, content.layerContent))
            return false;

        return indent == content.indent;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(indent) + layerContent.hashCode() * 31;
    }
}
