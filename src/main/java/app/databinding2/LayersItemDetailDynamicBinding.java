/*
 * Binds one layer row of the layer list. executeBindings loads the layer's swatch and registers
 * four LiveData (swatch, subtitle, filter-active flag and status message, in slots 0 to 3), so a
 * change to any of them rebinds the row. It then fills the views: a non-empty status message
 * replaces the subtitle, and the filter button shows only while the filter is active. Taps on the
 * filter button and on the visibility switch go to the item's view model along with the row's
 * layer info. The switch may be absent, as in the static subclass, so every use of it is
 * null-checked.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/layers_item_detail_dynamic.xml: a layer of the layer list: its symbol, name and status message (a
 * failed load) or else its filter's text, the filter button while the layer has a filter (a tap opens the filter's editor) and the visibility switch (a
 * tap shows or hides the layer). The static row (layers_item_detail_static) is the same without the switch.
 */
public class LayersItemDetailDynamicBinding extends ViewDataBinding {

    /**
     * Shared with the static subclass, whose layout lacks the switch id, so slot 5 is null there.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.layerSymbol, 1);
        VIEW_IDS.put(R.id.layerName, 2);
        VIEW_IDS.put(R.id.layerSubtitle, 3);
        VIEW_IDS.put(R.id.layerFilterButton, 4);
        VIEW_IDS.put(R.id.layerVisibilitySwitch, 5);
    }
    public final android.widget.ImageView layerSymbol;
    public final android.widget.TextView layerName;
    public final android.widget.TextView layerSubtitle;
    public final android.widget.Button layerFilterButton;
    /**
     * Null when the inflated layout has no view with this id.
     */
    @Nullable
    public final android.widget.CompoundButton layerVisibilitySwitch;
    @Nullable
    public app.layers.LayerItem item;

    public LayersItemDetailDynamicBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    protected LayersItemDetailDynamicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one for each LiveData registered in executeBindings.
        super(4, root, bindingComponent);
        this.layerSymbol = (android.widget.ImageView) bindings[1];
        this.layerName = (android.widget.TextView) bindings[2];
        this.layerSubtitle = (android.widget.TextView) bindings[3];
        this.layerFilterButton = (android.widget.Button) bindings[4];
        this.layerVisibilitySwitch = (android.widget.CompoundButton) bindings[5];
        // Reads item at tap time; a row without an item, or whose item has no view model, ignores
        // the tap.
        layerFilterButton.setOnClickListener(view -> {
            if (item != null && item.viewModel != null) {
                item.viewModel.editFilter(item.layerInfo);
            }
        });
        if (layerVisibilitySwitch != null) {
            // CompoundButton toggles before it calls the click listener, so isChecked already
            // holds the new state the user chose.
            layerVisibilitySwitch.setOnClickListener(view -> {
                if (item != null && item.viewModel != null) {
                    item.viewModel.setVisible(item.layerInfo, layerVisibilitySwitch.isChecked());
                }
            });
        }
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static LayersItemDetailDynamicBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LayersItemDetailDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layers_item_detail_dynamic, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof app.layers.LayerItem) {
            item = (app.layers.LayerItem) variable;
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
        return true;
    }

    @Override
    protected void executeBindings() {
        if (item != null) {
            // Called on every bind, before the swatch LiveData is registered and read.
            item.loadSwatch(getRoot().getContext());
        }
        updateLiveDataRegistration(0, item != null ? item.swatch : null);
        updateLiveDataRegistration(1, item != null ? item.layerInfo.getSubtitle() : null);
        updateLiveDataRegistration(2, item != null ? item.layerInfo.getFilterActive() : null);
        updateLiveDataRegistration(3, item != null ? item.layerInfo.getStatusMessage() : null);
        // Read once, so the subtitle choice below works from a single value.
        String status = item != null ? item.layerInfo.getStatusMessage().getValue() : null;
        layerSymbol.setImageDrawable(item != null ? item.swatch.getValue() : null);
        // The name and the visible state are plain values, not observed: they update only when a
        // rebind is triggered by something else.
        layerName.setText(item != null ? item.layerInfo.getName() : null);
        // For example, a status of "" or null shows the subtitle's value, while any non-empty
        // status, such as a load error text, shows in its place.
        layerSubtitle.setText(status != null && !status.isEmpty() ? status : item != null ? item.layerInfo.getSubtitle().getValue() : null);
        // GONE, not INVISIBLE, so the hidden button takes no space; a false, null or missing flag
        // hides it.
        layerFilterButton.setVisibility(item != null && Boolean.TRUE.equals(item.layerInfo.getFilterActive().getValue()) ? View.VISIBLE : View.GONE);
        if (layerVisibilitySwitch != null) {
            // setChecked does not call the click listener, so binding the state does not send it
            // back to setVisible.
            layerVisibilitySwitch.setChecked(item != null && item.layerInfo.isVisible());
        }
    }
}
