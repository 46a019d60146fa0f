/*
 * Binds one related record row without geometry. setVariable stores a RelatedFeatureElementItem,
 * and executeBindings observes the item's getSubtitle live value in slot 0 and writes its current
 * value into the title view. A change to that value marks the binding dirty and triggers a rebind.
 * A tap on the root calls the onClick of whichever item is bound at that moment.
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
 * Binding of layout/related_feature_element_item.xml: a related record without geometry, shown by its title once
 * loaded; a tap opens its popup. Slot 0: the title.
 */
public class RelatedFeatureElementItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.titleTextView, 1);
    }

    public final android.widget.TextView titleTextView;
    @Nullable
    public app.popup.related.RelatedFeatureElementItem item;
    private boolean dirty = true;

    public RelatedFeatureElementItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    protected RelatedFeatureElementItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, holding the subtitle value registered in executeBindings.
        super(1, root, bindingComponent);
        this.titleTextView = (android.widget.TextView) bindings[1];
        root.setOnClickListener(view -> {
            if (item != null) {
                item.onClick();
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static RelatedFeatureElementItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (RelatedFeatureElementItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.related_feature_element_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Type alone decides acceptance: the variable id is ignored, and null returns false.
        if (variable instanceof app.popup.related.RelatedFeatureElementItem) {
            item = (app.popup.related.RelatedFeatureElementItem) variable;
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
        dirty = false;
        // Re-registering on each bind moves the observer to the current item's live value; with no
        // item, null removes it.
        updateLiveDataRegistration(0, item != null ? item.getSubtitle() : null);
        // The text is the subtitle's current value, so the view stays empty until that value is
        // set.
        titleTextView.setText(item != null ? item.getSubtitle().getValue() : null);
    }
}
