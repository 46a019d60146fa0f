package velmeza;

import common.ListChecksKt;

import java.util.Comparator;

// Orders contingent value entries by score, highest first.
public final class ScoreDescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped so higher counts sort first. Example: counts 2, 9, 5 come out
        // as 9, 5, 2.
        return ListChecksKt.compareCounts(((ContingentValueEntry) second).count, ((ContingentValueEntry) first).count);
    }
}
