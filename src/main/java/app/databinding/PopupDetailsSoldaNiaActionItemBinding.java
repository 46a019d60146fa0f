/*
 * Binds a network action row. The constructor takes the icon, title and count views from slots 1
 * to 3 and sets a root click listener that passes the tapped view to the current action's onClick.
 * setVariable stores a SoldaNiaViewAction and requests a rebind, and executeBindings copies the
 * action's icon, title and feature count into the views. Nothing is observed and no dirty state is
 * kept, so the views change only when a new action is set.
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
 * Binding of layout/popup_details_utility_network_action_item.xml: a popup's utility network action (view a feature's
 * containers or contents): its icon, text and the count of features it leads to. A tap on the row runs the action.
 */
public class PopupDetailsSoldaNiaActionItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.networkActionIcon, 1);
        VIEW_IDS.put(R.id.networkActionTitle, 2);
        VIEW_IDS.put(R.id.networkActionCount, 3);
    }
    public final android.widget.ImageView networkActionIcon;
    public final android.widget.TextView networkActionTitle;
    public final android.widget.TextView networkActionCount;
    @Nullable
    public soldania.SoldaNiaViewAction item;

    public PopupDetailsSoldaNiaActionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 plus the three ids mapped in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected PopupDetailsSoldaNiaActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots: this binding registers no live values.
        super(0, root, bindingComponent);
        this.networkActionIcon = (android.widget.ImageView) bindings[1];
        this.networkActionTitle = (android.widget.TextView) bindings[2];
        this.networkActionCount = (android.widget.TextView) bindings[3];
        root.setOnClickListener(view -> {
            if (item != null) {
                item.onClick(view);
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static PopupDetailsSoldaNiaActionItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (PopupDetailsSoldaNiaActionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_details_utility_network_action_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepted under any variable id. Null or another type returns false without requesting a
        // rebind.
        if (variable instanceof soldania.SoldaNiaViewAction) {
            item = (soldania.SoldaNiaViewAction) variable;
            requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Requests no rebind. With no dirty state kept, a refresh has to come through setVariable.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work at all times, because nothing here tracks whether the last bind is
        // current.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A null action clears all three views, so a reused row shows nothing from its previous
        // action.
        networkActionIcon.setImageDrawable(item != null ? item.icon : null);
        networkActionTitle.setText(item != null ? item.getTitle() : null);
        networkActionCount.setText(item != null ? item.featureCount : null);
    }
}
