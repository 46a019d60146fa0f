/*
 * Holds a min and max Number as a value that is compared and hashed by both bounds.
 */
package velmeza;

import kotlin.jvm.internal.Intrinsics;

public final class ContingentNumberRange {
    public final Number min;
    public final Number max;

    public ContingentNumberRange(final Number min, final Number max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof ContingentNumberRange)) return false;
        final ContingentNumberRange that = (ContingentNumberRange)o;
        // Comparison uses each Number's own equals, so bounds of different boxed types differ:
        // Integer 1 and Long 1 make two ranges unequal.
        if (!Intrinsics.areEqual(min, that.min)) return false;
        return Intrinsics.areEqual(max, that.max);
    }

    @Override
    public int hashCode() {
        // Needs non-null bounds, unlike the null-safe equals; the result is 31*min.hashCode() +
        // max.hashCode().
        int result = min.hashCode();
        result = 31 * result + max.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ContingentNumberRange(min=" + min + ", max=" + max + ")";
    }
}
