package markup;

import java.util.Comparator;

import app.markup2.MarkupLayer;
import kotlin.comparisons.ComparisonsKt;

/**
 * Sorts markup layers by their sort key, highest first.
 */
public final class MarkupLayerComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Passing t2 first reverses the order, so a larger sortKey comes earlier.
        return ComparisonsKt.compareValues(((MarkupLayer) t2).sortKey, ((MarkupLayer) t).sortKey);
    }
}
