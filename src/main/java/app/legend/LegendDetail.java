/*
 * Wraps one legend symbol entry at a given indent, taking its title from the entry's name once, at
 * construction. Equality and hash use the entry and the indent, so the mutable icon field affects
 * neither.
 */
package app.legend;

import android.graphics.Bitmap;

import com.esri.arcgisruntime.layers.LegendInfo;

import kotlin.jvm.internal.Intrinsics;

public final class LegendDetail implements LegendEntry {
    public final LegendInfo legendInfo;
    public final int indent;
    public final String title;

    /**
     * Starts null and can be set from outside. getIcon returns whatever it holds, which may be
     * null.
     */
    public Bitmap icon;

    public LegendDetail(LegendInfo _legendInfo, int _indent) {
        Intrinsics.checkNotNullParameter(_legendInfo, "legendInfo");
        legendInfo = _legendInfo;
        indent = _indent;
        // Read once here; title keeps this value from then on.
        title = legendInfo.getName();
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final Bitmap getIcon() {
        return icon;
    }

    @Override
    public final int getIndent() {
        return indent;
    }

    @Override
    public final String toString() {
        return "LegendDetail(legendInfo=" + legendInfo + ", indent=" + indent + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof LegendDetail))
            return false;

        LegendDetail detail = (LegendDetail)other;
        if (!Intrinsics.areEqual(legendInfo, detail.legendInfo))
            return false;

        return indent == detail.indent;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(indent) + legendInfo.hashCode() * 31;
    }
}
