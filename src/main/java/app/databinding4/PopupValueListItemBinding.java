/*
 * Binds one value row of the picker to a RelatedFeatureViewModel. setVariable with id 2 stores it
 * and requests a rebind. executeBindings observes the iconDrawable and isRequired LiveData under
 * ids 0 and 1, so a change to either rebinds the row through onFieldChange. A tap wraps the item
 * in an Event and posts it to the item's clickEvent.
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
 * Binding of layout/popup_value_list_item.xml: a value of the form's value picker: its icon (a type's symbol), title
 * and a check while it is the field's value. Tapping the row picks the value.
 */
public class PopupValueListItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.valueIcon, 1);
        VIEW_IDS.put(R.id.valueTitle, 2);
        VIEW_IDS.put(R.id.valueSelected, 3);
    }
    public final android.widget.ImageView valueIcon;
    public final android.widget.TextView valueTitle;
    public final android.widget.ImageView valueSelected;
    @Nullable
    public velmeza.RelatedFeatureViewModel item;

    public PopupValueListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected PopupValueListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two matches the two LiveData ids that executeBindings registers.
        super(2, root, bindingComponent);
        this.valueIcon = (android.widget.ImageView) bindings[1];
        this.valueTitle = (android.widget.TextView) bindings[2];
        this.valueSelected = (android.widget.ImageView) bindings[3];
        root.setOnClickListener(view -> {
            if (item != null) {
                // A new Event is made on each tap, so repeated taps on the same row each produce a
                // distinct value. setValue runs on the main thread, where click listeners are
                // called.
                item.clickEvent.setValue(new app.dialog.host.Event<>(item));
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static PopupValueListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (PopupValueListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_value_list_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Registration happens before the values are read, so the row follows later changes as
        // well as the current state.
        updateLiveDataRegistration(0, item != null ? item.iconDrawable : null);
        updateLiveDataRegistration(1, item != null ? item.isRequired : null);
        valueIcon.setImageDrawable(item != null ? item.iconDrawable.getValue() : null);
        valueTitle.setText(item != null ? item.title : null);
        // Shown only when isRequired holds Boolean.TRUE. False or a null value gives INVISIBLE,
        // which still keeps the icon's space in the row.
        valueSelected.setVisibility(item != null && Boolean.TRUE.equals(item.isRequired.getValue()) ? View.VISIBLE : View.INVISIBLE);
    }
}
