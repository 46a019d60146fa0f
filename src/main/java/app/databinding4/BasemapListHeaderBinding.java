/*
 * Shows the title of one section header in the basemap list. setVariable ignores the id and
 * accepts any TitledItem, storing it and requesting a rebind. executeBindings then copies the
 * item's title into the header text.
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
 * Binding of layout/basemap_list_header.xml: a section header of the basemap picker (the basemaps that failed to load): its title.
 */
public class BasemapListHeaderBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root and the title is slot 1, so mapBindings builds an array of 2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.basemapHeaderTitle, 1);
    }
    public final android.widget.TextView basemapHeaderTitle;
    @Nullable
    public app.dialog.host.TitledItem item;

    public BasemapListHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    protected BasemapListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local fields, so the title is read as a plain field on each pass rather
        // than observed.
        super(0, root, bindingComponent);
        this.basemapHeaderTitle = (android.widget.TextView) bindings[1];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static BasemapListHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (BasemapListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.basemap_list_header, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matching on type rather than id means any variable id carrying a TitledItem sets the
        // header. Anything else, including null, returns false and leaves the current item in
        // place.
        if (variable instanceof app.dialog.host.TitledItem) {
            item = (app.dialog.host.TitledItem) variable;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // A null item clears the header text.
        basemapHeaderTitle.setText(item != null ? item.title : null);
    }
}
