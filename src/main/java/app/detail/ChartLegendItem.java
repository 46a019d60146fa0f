/*
 * Immutable legend entry made of an optional title, a fill color and a value text, compared and
 * hashed over all three fields.
 */
package app.detail;

import kotlin.jvm.internal.Intrinsics;

public final class ChartLegendItem {
    public final int fillColor;
    public final String legendValue;
    public final String title;

    public ChartLegendItem(String str, int i, String str2) {
        // Only the value text is required to be non-null; the title may be null.
        Intrinsics.checkNotNullParameter(str2, "value");
        this.title = str;
        this.fillColor = i;
        this.legendValue = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartLegendItem)) {
            return false;
        }
        ChartLegendItem chartLegendItem = (ChartLegendItem) obj;
        // Fill colors are compared as plain ints.
        if (!Intrinsics.areEqual(this.title, chartLegendItem.title) || this.fillColor != chartLegendItem.fillColor || !Intrinsics.areEqual(this.legendValue, chartLegendItem.legendValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        // A null title counts as 0 in the hash: ((title hash * 31 + color) * 31) + value hash.
        return this.legendValue.hashCode() + ((Integer.hashCode(this.fillColor) + ((str == null ? 0 : str.hashCode()) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ChartLegendItem(title=" + this.title + ", fillColor=" + this.fillColor + ", value=" + this.legendValue + ")";
    }
}
