/*
 * Immutable label and value pair for one chart point, with value equality over both fields.
 */
package app.detail;

import kotlin.jvm.internal.Intrinsics;

public final class ChartDataPoint {
    public final String label;
    public final double value;

    public ChartDataPoint(String str, double d) {
        this.label = str;
        this.value = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartDataPoint)) {
            return false;
        }
        ChartDataPoint chartDataPoint = (ChartDataPoint) obj;
        // Boxed Double comparison treats NaN as equal to itself and 0.0 as unequal to -0.0.
        if (!Intrinsics.areEqual(this.label, chartDataPoint.label) || !Intrinsics.areEqual((Object) Double.valueOf(this.value), (Object) Double.valueOf(chartDataPoint.value))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.label;
        // A null label hashes as 0, so the result is value hash plus label hash times 31.
        return Double.hashCode(this.value) + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "ChartDataPoint(label=" + this.label + ", value=" + this.value + ")";
    }
}
