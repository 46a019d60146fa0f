/*
 * Binds one legend symbol row to a LegendIconViewModel. setVariable stores the model and requests
 * a rebind. executeBindings observes the icon LiveData in local slot 0, shows its current drawable
 * and sets the label from titleLazy. When the icon LiveData changes, onFieldChange returns true,
 * so the row rebinds and the new drawable appears.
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
 * Binding of layout/legend_item_detail.xml: a symbol of a layer's legend: its swatch (drawn when the row is first
 * bound) and its label.
 */
public class LegendItemDetailBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.legendIcon, 1);
        VIEW_IDS.put(R.id.legendDetailTitle, 2);
    }
    public final android.widget.ImageView legendIcon;
    public final android.widget.TextView legendDetailTitle;
    @Nullable
    public app.legend.LegendIconViewModel item;

    public LegendItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected LegendItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, used for the icon LiveData registration at id 0.
        super(1, root, bindingComponent);
        this.legendIcon = (android.widget.ImageView) bindings[1];
        this.legendDetailTitle = (android.widget.TextView) bindings[2];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static LegendItemDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LegendItemDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.legend_item_detail, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any LegendIconViewModel is taken whatever the variableId; other objects and null are
        // refused.
        if (variable instanceof app.legend.LegendIconViewModel) {
            item = (app.legend.LegendIconViewModel) variable;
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
        // Always true, so every executePendingBindings call runs executeBindings again.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Registering again on each pass moves the observer to the current item's icon LiveData; a
        // null item removes it.
        updateLiveDataRegistration(0, item != null ? item.iconLiveData : null);
        legendIcon.setImageDrawable(item != null ? item.iconLiveData.getValue() : null);
        // The label is read once per pass and not observed, so it changes only on a rebind.
        legendDetailTitle.setText(item != null ? (String) item.titleLazy.getValue() : null);
    }
}
