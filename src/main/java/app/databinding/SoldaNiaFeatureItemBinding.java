/*
 * Binds one row of a trace's feature list: a symbol drawable, a title and a subtitle, each read
 * from a LiveData of the item, and a tap on the row runs the item's select callback. setVariable
 * stores the item and schedules a rebind. executeBindings then registers the three LiveData in
 * slots 0 to 2, so a later change to any of them rebinds the row, and copies their current values
 * into the views.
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
 * Binding of layout/utility_network_feature_item.xml: a feature a trace found: its symbol, title and subtitle. A tap
 * on the row opens the feature (the item's onSelect).
 */
public class SoldaNiaFeatureItemBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; the constructor reads the
     * views back from slots 1 to 3.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.networkFeatureSymbol, 1);
        VIEW_IDS.put(R.id.networkFeatureTitle, 2);
        VIEW_IDS.put(R.id.networkFeatureSubtitle, 3);
    }
    public final android.widget.ImageView networkFeatureSymbol;
    public final android.widget.TextView networkFeatureTitle;
    public final android.widget.TextView networkFeatureSubtitle;
    @Nullable
    public soldania.SoldaNiaFeatureItem item;

    public SoldaNiaFeatureItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 4 slots, one more than the highest index in VIEW_IDS, so index 3 is in
        // range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected SoldaNiaFeatureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the three LiveData registrations in executeBindings (ids 0,
        // 1 and 2).
        super(3, root, bindingComponent);
        this.networkFeatureSymbol = (android.widget.ImageView) bindings[1];
        this.networkFeatureTitle = (android.widget.TextView) bindings[2];
        this.networkFeatureSubtitle = (android.widget.TextView) bindings[3];
        // The listener reads item when the row is tapped, not when it is set, so it follows
        // whatever item was bound last; with no item a tap does nothing.
        root.setOnClickListener(view -> {
            if (item != null) {
                item.getOnSelect().invoke();
            }
        });
        // Clears the plain tag and stores this binding under R.id.dataBinding, so the binding can
        // be found again from the root view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static SoldaNiaFeatureItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (SoldaNiaFeatureItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.utility_network_feature_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is not checked: any SoldaNiaFeatureItem is accepted. A null or a value
        // of another type fails the instanceof test, returns false and leaves the current item in
        // place.
        if (variable instanceof soldania.SoldaNiaFeatureItem) {
            item = (soldania.SoldaNiaFeatureItem) variable;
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
        // Registering a LiveData observes it once a lifecycle owner is set on the binding. Passing
        // null drops the old registration for that slot, so a row whose item is gone stops
        // following it.
        updateLiveDataRegistration(0, item != null ? item.getSymbolDrawable() : null);
        updateLiveDataRegistration(1, item != null ? item.getTitle() : null);
        updateLiveDataRegistration(2, item != null ? item.getSubtitle() : null);
        // Values are read after registration; a LiveData with no value yet gives null, which
        // clears the image or text.
        networkFeatureSymbol.setImageDrawable(item != null ? item.getSymbolDrawable().getValue() : null);
        networkFeatureTitle.setText(item != null ? item.getTitle().getValue() : null);
        networkFeatureSubtitle.setText(item != null ? item.getSubtitle().getValue() : null);
    }
}
