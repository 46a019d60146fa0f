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
 * Binding of layout/popup_value_list_expandable_header.xml: the value picker's switch over the values the other fields'
 * contingencies leave out: its title, its warning and its state; switching it hands the new state to the item.
 */
public class PopupValueListExpandableHeaderBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.valueHeaderSwitch, 1);
        VIEW_IDS.put(R.id.valueHeaderLabel, 2);
    }
    public final androidx.appcompat.widget.SwitchCompat valueHeaderSwitch;
    public final android.widget.TextView valueHeaderLabel;
    @Nullable
    public app.dialog.host.SwitchItem item;

    public PopupValueListExpandableHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected PopupValueListExpandableHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(1, root, bindingComponent);
        this.valueHeaderSwitch = (androidx.appcompat.widget.SwitchCompat) bindings[1];
        this.valueHeaderLabel = (android.widget.TextView) bindings[2];
        valueHeaderSwitch.setOnClickListener(view -> {
            if (item != null) {
                boolean on = valueHeaderSwitch.isChecked();
                item.checked.setValue(on);
                item.onChanged.invoke(on);
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static PopupValueListExpandableHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (PopupValueListExpandableHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_value_list_expandable_header, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            item = (app.dialog.host.SwitchItem) variable;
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
        updateLiveDataRegistration(0, item != null ? item.checked : null);
        valueHeaderSwitch.setText(item != null ? item.title : null);
        // The switch keeps its own state, off as the other values start collapsed: the checked flag
        // the picker gives the item does not say whether they are shown.
        valueHeaderLabel.setText(item != null ? item.label : null);
    }
}
