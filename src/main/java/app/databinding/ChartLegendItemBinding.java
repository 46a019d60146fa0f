/*
 * Binds one legend entry. setVariable stores the ChartLegendItem and requests a rebind, and
 * executeBindings copies its colour, title and legend value onto the three views. Nothing is
 * observed, so the row changes only when a new item is set or invalidateAll is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.ChartLegendItem;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/chart_legend_item.xml: one legend row of a chart, the colour of its bar or
 * slice, its label and its value.
 */
public class ChartLegendItemBinding extends ViewDataBinding {

    /**
     * Gives indexes 1 to 3 of the array mapBindings fills; the four-entry array leaves index 0
     * unread here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.swatchView, 1);
        VIEW_IDS.put(R.id.titleTextView, 2);
        VIEW_IDS.put(R.id.valueTextView, 3);
    }

    public final View swatchView;
    public final TextView titleTextView;
    public final TextView valueTextView;
    @Nullable
    public ChartLegendItem item;
    private boolean dirty = true;

    public ChartLegendItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected ChartLegendItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        super(0, root, bindingComponent);
        this.swatchView = (View) bindings[1];
        this.titleTextView = (TextView) bindings[2];
        this.valueTextView = (TextView) bindings[3];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static ChartLegendItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (ChartLegendItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chart_legend_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A ChartLegendItem is accepted under any variable id. Null fails the type test, returns
        // false and keeps the old item.
        if (variable instanceof ChartLegendItem) {
            item = (ChartLegendItem) variable;
            dirty = true;
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so a setVariable made during binding still schedules another pass.
        dirty = false;
        ChartLegendItem entry = item;
        // With no item, the swatch gets colour 0 and both texts are cleared to null, so a recycled
        // row shows nothing from its last entry.
        swatchView.setBackgroundColor(entry != null ? entry.fillColor : 0);
        titleTextView.setText(entry != null ? entry.title : null);
        valueTextView.setText(entry != null ? entry.legendValue : null);
    }
}
