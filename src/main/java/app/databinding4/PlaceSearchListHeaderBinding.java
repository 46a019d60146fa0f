/*
 * Binds a section header of the search results. setVariable with id 2 stores the TitledItem and
 * writes its title straight into titleText. The text is set at once rather than through a rebind,
 * so the binding never has pending work and ignores field changes, and its executeBindings and
 * invalidateAll do nothing.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

import app.dialog.host.TitledItem;

/**
 * Binding of layout/place_search_list_header.xml: a section header of the search results (places,
 * a layer's features, recent searches): its title.
 */
public class PlaceSearchListHeaderBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final TextView titleText;
    /** The section's header (variable 2, as the results adapter sets it). */
    @Nullable
    public TitledItem item;

    public PlaceSearchListHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // VIEW_IDS is empty and the array has one slot, so the only mapped view is at index 0,
        // which the next constructor takes as titleText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, VIEW_IDS));
    }

    protected PlaceSearchListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.titleText = (TextView) bindings[0];
        // Clears the tag that mapBindings read, then tags the root with this binding so the
        // binding can be recovered from the view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static PlaceSearchListHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (PlaceSearchListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.place_search_list_header, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is refused with false, and a null item clears the title.
        if (variableId != 2) return false;
        item = (TitledItem) variable;
        titleText.setText(item != null ? item.title : null);
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
