/*
 * An immutable pair of optional Calendar bounds with value equality. Two ranges are equal when
 * both their min and their max are equal, and null matches only null.
 */
package velmeza;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DateRange {
    public final Calendar max;
    public final Calendar min;

    /**
     * Stores the bounds as given; either one may be null.
     */
    public DateRange(Calendar min, Calendar max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateRange)) {
            return false;
        }
        DateRange dateRange = (DateRange) obj;
        if (!Intrinsics.areEqual(this.min, dateRange.min)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.max, dateRange.max)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DateRange(min=");
        sb.append(this.min);
        sb.append(", max=");
        sb.append(this.max);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Multiplies min's hash by 31 and adds max's hash, counting null as 0. For example, a null
        // min and a max hashing to 7 give 7.
        Calendar calendar = this.min;
        int i = 0;
        int hashCode = (calendar != null ? calendar.hashCode() : 0) * 31;
        Calendar calendar2 = this.max;
        if (calendar2 != null) {
            i = calendar2.hashCode();
        }
        return hashCode + i;
    }
}
