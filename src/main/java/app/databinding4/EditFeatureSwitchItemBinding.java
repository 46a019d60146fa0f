/*
 * Binds a switch row to a SwitchListItemViewModel through three LiveData slots. requiredState
 * drives the checked state, textState the value text and errorLive the error line. A tap writes
 * the switch's new checked state into requiredState. Because that state is observed, the row is
 * then rebound from the item's value, not from the widget.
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
 * Binding of layout/edit_feature_switch_item.xml: a form row of a field entered with a switch: its label, the switch on while the field holds
 * the switch's on value, the value's text and the error. Switching hands the new state to the item, which sets the value.
 */
public class EditFeatureSwitchItemBinding extends ViewDataBinding {

    /**
     * Maps view ids to the indices 1-3 that the constructor casts out of the mapBindings result.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.switchField, 1);
        VIEW_IDS.put(R.id.switchValue, 2);
        VIEW_IDS.put(R.id.switchError, 3);
    }
    public final androidx.appcompat.widget.SwitchCompat switchField;
    public final android.widget.TextView switchValue;
    public final android.widget.TextView switchError;
    @Nullable
    public velmeza.SwitchListItemViewModel item;

    public EditFeatureSwitchItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected EditFeatureSwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares three observable slots: requiredState, textState and errorLive, in that order.
        super(3, root, bindingComponent);
        this.switchField = (androidx.appcompat.widget.SwitchCompat) bindings[1];
        this.switchValue = (android.widget.TextView) bindings[2];
        this.switchError = (android.widget.TextView) bindings[3];
        // A click listener, not a checked-change listener, so only user taps write back;
        // setChecked during binding does not trigger it.
        switchField.setOnClickListener(view -> {
            if (item != null) {
                // CompoundButton toggles before it calls the click listener, so isChecked already
                // holds the new state here.
                item.requiredState.setValue(switchField.isChecked());
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static EditFeatureSwitchItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (EditFeatureSwitchItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_feature_switch_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Selects on id 2 alone and casts, so a value of another type under that id throws
        // ClassCastException.
        if (2 == variableId) {
            item = (velmeza.SwitchListItemViewModel) variable;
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
        updateLiveDataRegistration(0, item != null ? item.requiredState : null);
        updateLiveDataRegistration(1, item != null ? item.textState : null);
        updateLiveDataRegistration(2, item != null ? item.errorLive : null);
        switchField.setText(item != null ? item.getLabel() : null);
        // Only an exact TRUE turns the switch on, so a state with no value yet shows it off.
        switchField.setChecked(item != null && Boolean.TRUE.equals(item.requiredState.getValue()));
        switchValue.setText(item != null ? item.textState.getValue() : null);
        String error = item != null ? item.errorLive.getValue() : null;
        switchError.setText(error);
        // Null and "" both hide the error line, so the view takes no space when the value is
        // valid.
        switchError.setVisibility(error == null || error.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
