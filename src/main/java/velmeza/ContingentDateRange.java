/*
 * Holds a min and max Calendar as a value that is compared and hashed by both bounds.
 */
package velmeza;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class ContingentDateRange {
    public final Calendar min;
    public final Calendar max;

    public ContingentDateRange(final Calendar min, final Calendar max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof ContingentDateRange)) return false;
        final ContingentDateRange that = (ContingentDateRange)o;
        // Intrinsics.areEqual is null-safe: two null bounds count as equal, and a non-null bound
        // is compared with Calendar.equals.
        if (!Intrinsics.areEqual(min, that.min)) return false;
        return Intrinsics.areEqual(max, that.max);
    }

    @Override
    public int hashCode() {
        // Needs non-null bounds, unlike equals; the result is 31*min.hashCode() + max.hashCode().
        int result = min.hashCode();
        result = 31 * result + max.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ContingentDateRange(min=" + min + ", max=" + max + ")";
    }

}
