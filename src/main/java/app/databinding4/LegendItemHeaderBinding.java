/*
 * Holds the header row's title view and its LegendItemViewModel, and writes the item's label into
 * the title when bindings run. setVariable takes any LegendItemViewModel, whatever id comes with
 * it, and requests a rebind. executeBindings reads getLabel once per run, so a later change to the
 * label shows only after another rebind.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/legend_item_header.xml: a layer of the legend: its name, indented as deep as the layer lies.
 */
public class LegendItemHeaderBinding extends ViewDataBinding {

    /**
     * Maps the title's view id to slot 1 of the two-slot array that mapBindings fills, which the
     * constructor casts back to a TextView.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.legendHeaderTitle, 1);
    }
    public final android.widget.TextView legendHeaderTitle;
    @Nullable
    public app.legend.LegendItemViewModel item;

    public LegendItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    protected LegendItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.legendHeaderTitle = (android.widget.TextView) bindings[1];
        // The plain tag is cleared, then this binding is stored under R.id.dataBinding so it can
        // be looked up again from the root view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static LegendItemHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LegendItemHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.legend_item_header, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matching is by type, not by variableId, so any id carrying a LegendItemViewModel sets
        // item; a null or other value returns false and leaves item unchanged.
        if (variable instanceof app.legend.LegendItemViewModel) {
            item = (app.legend.LegendItemViewModel) variable;
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no item, the title is cleared to null text.
        legendHeaderTitle.setText(item != null ? item.getLabel() : null);
    }
}
