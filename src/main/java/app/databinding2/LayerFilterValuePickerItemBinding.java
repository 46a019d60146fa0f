/*
 * Binds one value row of a filter value picker. The label is a plain field, while the check mark
 * follows the item's enabledState LiveData, observed in slot 0. A tap on the row posts a new Event
 * wrapping the item to the item's resultEvent, so whatever observes that LiveData receives the
 * picked value.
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
 * Binding of layout/layer_filter_value_picker_item.xml: a value of the filter's value picker: its label and a check
 * mark while it is the field's filter value. A tap on the row picks the value (the item's result event).
 */
public class LayerFilterValuePickerItemBinding extends ViewDataBinding {

    /**
     * Slots 1 and 2 hold the label and check views; mapBindings is given 3 slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.filterValueLabel, 1);
        VIEW_IDS.put(R.id.filterValueCheck, 2);
    }
    public final android.widget.TextView filterValueLabel;
    public final android.widget.ImageView filterValueCheck;
    @Nullable
    public app.filter.FilterValueViewModel item;

    public LayerFilterValuePickerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected LayerFilterValuePickerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the enabledState LiveData.
        super(1, root, bindingComponent);
        this.filterValueLabel = (android.widget.TextView) bindings[1];
        this.filterValueCheck = (android.widget.ImageView) bindings[2];
        // Reads item at tap time; with no item bound a tap posts nothing. Each tap wraps the item
        // in a fresh Event.
        root.setOnClickListener(view -> {
            if (item != null) {
                // MutableLiveData.setValue must run on the main thread, which holds here because
                // click listeners are called there.
                item.resultEvent.setValue(new app.dialog.host.Event<>(item));
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static LayerFilterValuePickerItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LayerFilterValuePickerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layer_filter_value_picker_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The id is ignored and only the type is checked; null or another type returns false and
        // keeps the current item.
        if (variable instanceof app.filter.FilterValueViewModel) {
            item = (app.filter.FilterValueViewModel) variable;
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
        // Observing enabledState makes a change of the field's filter value move the check mark
        // without a new setVariable call.
        updateLiveDataRegistration(0, item != null ? item.enabledState : null);
        filterValueLabel.setText(item != null ? item.label : null);
        // Only a value equal to Boolean.TRUE shows the mark; false or no value yet gives
        // INVISIBLE, which keeps the mark's space so the label does not shift between rows.
        filterValueCheck.setVisibility(item != null && Boolean.TRUE.equals(item.enabledState.getValue()) ? View.VISIBLE : View.INVISIBLE);
    }
}
