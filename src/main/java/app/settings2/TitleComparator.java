/*
 * Orders OffsetProvider items by their title in the given context, using String natural order; an
 * element of any other type fails its cast with ClassCastException.
 */
package app.settings2;

import android.content.Context;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class TitleComparator<T> implements Comparator {
    public final Context context;

    public TitleComparator(Context context) {
        this.context = context;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((OffsetProvider) first).getTitle(this.context), ((OffsetProvider) second).getTitle(this.context));
    }
}
