/*
 * Orders FloorLevel objects by ascending vertical order through Kotlin's compareValues; any
 * argument that is not a FloorLevel throws ClassCastException.
 */
package app.floors;

import kotlin.comparisons.ComparisonsKt;

import com.esri.arcgisruntime.mapping.floor.FloorLevel;

import java.util.Comparator;

public final class FloorVerticalComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((FloorLevel) first).getVerticalOrder(), ((FloorLevel) second).getVerticalOrder());
    }
}
