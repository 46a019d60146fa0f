/*
 * Fills a popup action row from a PopupActionItem: its icon, its title and its enabled state, with
 * a click forwarded to the item. setVariable stores the item and requests a rebind.
 * executeBindings observes the item's enabled LiveData and sets the row's state from it. No dirty
 * flag is kept: hasPendingBindings always answers true and onFieldChange always accepts the
 * change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/popup_details_action_item.xml: a popup action's row (Edit, Delete, directions ...): its icon and
 * title, enabled while the action's enabled value is not false. A tap on the row runs the action.
 */
public class PopupDetailsActionItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.actionIcon, 1);
        VIEW_IDS.put(R.id.actionTitle, 2);
    }
    public final android.widget.ImageView actionIcon;
    public final android.widget.TextView actionTitle;
    @Nullable
    public app.popup.coroutines.PopupActionItem item;

    public PopupDetailsActionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the icon and the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected PopupDetailsActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the enabled LiveData in slot 0.
        super(1, root, bindingComponent);
        this.actionIcon = (android.widget.ImageView) bindings[1];
        this.actionTitle = (android.widget.TextView) bindings[2];
        // The lambda reads item when clicked, so it runs the latest bound action and ignores taps
        // while none is bound.
        root.setOnClickListener(view -> {
            if (item != null) {
                item.onClick(view);
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static PopupDetailsActionItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (PopupDetailsActionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_details_action_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any PopupActionItem is taken regardless of id; other values return false.
        if (variable instanceof app.popup.coroutines.PopupActionItem) {
            item = (app.popup.coroutines.PopupActionItem) variable;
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
        // Registering enabled means a later change to it reaches onFieldChange and leads to this
        // pass running again.
        updateLiveDataRegistration(0, item != null ? item.enabled : null);
        actionIcon.setImageDrawable(item != null ? item.icon : null);
        actionTitle.setText(item != null ? item.title : null);
        // Example: enabled holding FALSE disables the row; TRUE, a null value, a null LiveData or
        // no item all leave it enabled.
        getRoot().setEnabled(item == null || item.enabled == null || !Boolean.FALSE.equals(item.enabled.getValue()));
    }
}
