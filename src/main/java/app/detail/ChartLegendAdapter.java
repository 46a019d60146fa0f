/*
 * Adapter for chart legend entries that always uses a single row layout.
 */
package app.detail;

import androidx.lifecycle.LifecycleOwner;

import app.dialog.host.BaseListAdapter;

import com.esri.fieldmaps.beta.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChartLegendAdapter extends BaseListAdapter<ChartLegendItem> {
    public ChartLegendAdapter(LifecycleOwner viewLifecycleOwner) {
        // Throws if the lifecycle owner is null.
        super(viewLifecycleOwner, 2);
        Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");
    }

    @Override
    public final int getItemViewType(int i) {
        return R.layout.chart_legend_item;
    }
}
