/*
 * Adapter for media popup items that chooses between two presentations. With one item, or with
 * showLegend off, each item uses its plain layout, and chart items get a fresh legend adapter.
 * With several items and showLegend on, each item uses its item type instead.
 */
package app.detail;

import androidx.lifecycle.LifecycleOwner;

import app.dialog.host.BaseListAdapter;

public final class PopupElementListAdapter extends BaseListAdapter<MediaPopupItem> {
    public final boolean showLegend;
    public final LifecycleOwner viewLifecycleOwner;

    public PopupElementListAdapter(LifecycleOwner owner, boolean z) {
        super(owner, 2);
        this.viewLifecycleOwner = owner;
        this.showLegend = z;
    }

    @Override
    public final void onBindViewHolder(BaseListAdapter.BindingViewHolder listAdapterBase, int i) {
        // Uses the same condition as getItemViewType, so a legend adapter is only supplied to the
        // layout chosen for this case.
        if (getItemCount() == 1 || !this.showLegend) {
            MediaPopupItem m = getItem(i);
            if ((m instanceof PieChartElementItem) || (m instanceof BarChartElementItem) || (m instanceof ColumnChartElementItem) || (m instanceof LineChartElementItem)) {
                // Binding variable 1 receives a new legend adapter on every bind of a chart item.
                listAdapterBase.getBinding().setVariable(1, new ChartLegendAdapter(this.viewLifecycleOwner));
            }
        }
        super.onBindViewHolder(listAdapterBase, i);
    }

    @Override
    public final int getItemViewType(int i) {
        int i2;
        MediaPopupItem m = getItem(i);
        // Example: three items with showLegend on use getItemType, while a single item uses
        // getLayoutId.
        if (getItemCount() != 1 && this.showLegend) {
            i2 = m.getItemType();
        } else {
            i2 = m.getLayoutId();
        }
        return i2;
    }
}
