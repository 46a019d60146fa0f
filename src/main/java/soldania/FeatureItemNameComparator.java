/*
 * Orders ItemEntry values by their name via compareValues, which sorts null names before non-null
 * ones.
 */
package soldania;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FeatureItemNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((SoldaNiaResultsViewModel.ItemEntry) t).value.getName(), ((SoldaNiaResultsViewModel.ItemEntry) t2).value.getName());
    }
}
