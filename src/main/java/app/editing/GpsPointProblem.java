/*
 * Immutable value holding three independent flags about a GPS point: not accurate, stale, and
 * lacking the required fix type. The no-argument constructor sets all three to false. Equality,
 * hash and string form use all three in declaration order.
 */
package app.editing;

public final class GpsPointProblem {

    public final boolean isNotAccurate;
    public final boolean isStale;
    public final boolean doesNotHaveRequiredFixType;

    public GpsPointProblem() {
        this(false, false, false);
    }

    public GpsPointProblem(boolean isNotAccurate, boolean isStale, boolean doesNotHaveRequiredFixType) {
        this.isNotAccurate = isNotAccurate;
        this.isStale = isStale;
        this.doesNotHaveRequiredFixType = doesNotHaveRequiredFixType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GpsPointProblem)) {
            return false;
        }
        GpsPointProblem other = (GpsPointProblem) o;
        boolean otherNotAccurate = other.isNotAccurate;
        if (this.isNotAccurate != otherNotAccurate) {
            return false;
        }
        if (this.isStale != other.isStale) {
            return false;
        }
        return this.doesNotHaveRequiredFixType == other.doesNotHaveRequiredFixType;
    }

    @Override
    public final int hashCode() {
        int notAccurate = this.isNotAccurate ? 1 : 0;
        // Each flag adds 1 or 0 with weight 31 per later field. For example, isStale alone gives
        // (0*31+1)*31+0 = 31, and all three true give (1*31+1)*31+1 = 993.
        int result = (notAccurate != 0 ? 1 : notAccurate) * 31;
        int stale = this.isStale ? 1 : 0;
        int result1 = (result + (stale != 0 ? 1 : stale)) * 31;
        int noFixType = this.doesNotHaveRequiredFixType ? 1 : 0;
        return result1 + (noFixType == 0 ? noFixType : 1);
    }

    @Override
    public final String toString() {
        return new StringBuilder("GpsPointProblem(isNotAccurate=").append(this.isNotAccurate).append(", isStale=").append(this.isStale)
                .append(", doesNotHaveRequiredFixType=").append(this.doesNotHaveRequiredFixType).append(")").toString();
    }
}
