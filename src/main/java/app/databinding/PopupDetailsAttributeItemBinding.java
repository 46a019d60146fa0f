/*
 * Shows one popup field as a title over its value and runs the field's action on a click.
 * setVariable stores the PopupAttributeItem and requests a rebind. executeBindings observes the
 * item's attributeValue LiveData and copies the title and the current value into the two text
 * views. A value change reaches onFieldChange, which sets the dirty flag so the next pass
 * refreshes the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.popup.coroutines.PopupAttributeItem;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/popup_details_attribute_item.xml: one field of a popup, its label and its
 * value; a tap runs the field's action (copying it). Slot 0: the value.
 */
public class PopupDetailsAttributeItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.titleTextView, 1);
        VIEW_IDS.put(R.id.subtitleTextView, 2);
    }

    public final TextView titleTextView;
    public final TextView subtitleTextView;
    @Nullable
    public PopupAttributeItem item;
    private boolean dirty = true;

    public PopupDetailsAttributeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the title view and the value view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected PopupDetailsAttributeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, attributeValue.
        super(1, root, bindingComponent);
        this.titleTextView = (TextView) bindings[1];
        this.subtitleTextView = (TextView) bindings[2];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        root.setOnClickListener(view -> {
            // Both item and its itemAction may be null, and the tap then does nothing; the item is
            // read when clicked, not when the listener is set.
            if (item != null && item.itemAction != null) item.itemAction.invoke();
        });
    }

    public static PopupDetailsAttributeItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (PopupDetailsAttributeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_details_attribute_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The id is ignored; any PopupAttributeItem is taken, and any other value returns false.
        if (variable instanceof PopupAttributeItem) {
            item = (PopupAttributeItem) variable;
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
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so a value change during the pass triggers another.
        dirty = false;
        PopupAttributeItem field = item;
        updateLiveDataRegistration(0, field != null ? field.attributeValue : null);
        // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
        // current one, which spares needless updates on repeated passes.
        TextViewBindingAdapter.setText(titleTextView, field != null ? field.attributeTitle : null);
        // With no item both texts become null; with an item whose value is still unset only the
        // value text is cleared.
        TextViewBindingAdapter.setText(subtitleTextView, field != null ? field.attributeValue.getValue() : null);
    }
}
