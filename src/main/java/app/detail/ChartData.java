/*
 * Holds a chart's data points together with minimum and maximum values, both starting at 0.0, and
 * compares, hashes and prints these three fields as a value.
 */
package app.detail;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChartData {
    public final List<ChartDataPoint> dataPoints;
    public double minimumValue;
    public double maximumValue;

    /**
     * The argument is ignored; every instance starts with an empty list.
     */
    public ChartData(Object obj) {
        this.dataPoints = new ArrayList<>();
        this.minimumValue = 0.0d;
        this.maximumValue = 0.0d;
    }

    public ChartData() {
        this(null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartData)) {
            return false;
        }
        ChartData chartData = (ChartData) obj;
        // Comparing boxed Doubles uses Double.equals, so NaN equals NaN while 0.0 and -0.0 differ.
        if (!Intrinsics.areEqual(this.dataPoints, chartData.dataPoints) || !Intrinsics.areEqual((Object) Double.valueOf(this.minimumValue), (Object) Double.valueOf(chartData.minimumValue)) || !Intrinsics.areEqual((Object) Double.valueOf(this.maximumValue), (Object) Double.valueOf(chartData.maximumValue))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as (points hash * 31 + min hash) * 31 + max hash.
        return Double.hashCode(this.maximumValue) + (Double.hashCode(this.minimumValue) + this.dataPoints.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return "ChartData(dataPoints=" + this.dataPoints + ", minimumValue=" + this.minimumValue + ", maximumValue=" + this.maximumValue + ")";
    }
}
