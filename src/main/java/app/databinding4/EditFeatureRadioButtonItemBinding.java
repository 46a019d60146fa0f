/*
 * Binds one radio button to a RelatedFeatureViewModel. The item's title becomes the button text,
 * and its isRequired LiveData, observed in slot 0, decides whether the button is checked. A click
 * emits the item as an Event on clickEvent. After a rebind, the checked state comes from
 * isRequired rather than from the click itself.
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
 * Binding of layout/edit_feature_radio_button_item.xml: one choice of a form row entered with radio buttons: the root
 * radio button shows the value's title and is checked while it is the field's value; tapping it picks the value.
 */
public class EditFeatureRadioButtonItemBinding extends ViewDataBinding {

    /**
     * Left empty because the only bound view is the root, which is read from index 0 of the
     * mapBindings result.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final android.widget.RadioButton radioButton;
    @Nullable
    public velmeza.RelatedFeatureViewModel item;

    public EditFeatureRadioButtonItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, VIEW_IDS));
    }

    protected EditFeatureRadioButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(1, root, bindingComponent);
        // The root view itself is the radio button.
        this.radioButton = (android.widget.RadioButton) bindings[0];
        radioButton.setOnClickListener(view -> {
            if (item != null) {
                // The item is read at click time, so a click with no item does nothing.
                item.clickEvent.setValue(new app.dialog.host.Event<>(item));
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static EditFeatureRadioButtonItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (EditFeatureRadioButtonItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_feature_radio_button_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Selects on id 2 alone and casts, so a value of another type under that id throws
        // ClassCastException.
        if (2 == variableId) {
            item = (velmeza.RelatedFeatureViewModel) variable;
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
        updateLiveDataRegistration(0, item != null ? item.isRequired : null);
        radioButton.setText(item != null ? item.title : null);
        // Only an exact TRUE checks the button; null or FALSE leaves it unchecked, for example
        // before isRequired has a value.
        radioButton.setChecked(item != null && Boolean.TRUE.equals(item.isRequired.getValue()));
    }
}
