/*
 * Orders SectionEntry values by name with compareValues; null names sort ahead of any non-null
 * name.
 */
package soldania;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SectionNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((SoldaNiaResultsViewModel.SectionEntry) t).value.getName(), ((SoldaNiaResultsViewModel.SectionEntry) t2).value.getName());
    }
}
