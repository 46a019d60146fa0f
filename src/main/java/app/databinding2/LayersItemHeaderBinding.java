/*
 * Binds a layer list section header: its one text view shows the title of a TitledItem. The title
 * is a plain field, read when the requested rebind runs; nothing is observed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/layers_item_header.xml: a section header of the layer list (reference layers, basemap): its title.
 */
public class LayersItemHeaderBinding extends ViewDataBinding {

    /**
     * The title view sits in slot 1; mapBindings gets 2 slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.layersHeaderTitle, 1);
    }
    public final android.widget.TextView layersHeaderTitle;
    @Nullable
    public app.dialog.host.TitledItem item;

    public LayersItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    protected LayersItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no LiveData is registered.
        super(0, root, bindingComponent);
        this.layersHeaderTitle = (android.widget.TextView) bindings[1];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static LayersItemHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LayersItemHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layers_item_header, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted for a TitledItem; null or another type returns false and leaves the
        // current item.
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
        // With no item the title is set to null.
        layersHeaderTitle.setText(item != null ? item.title : null);
    }
}
