/*
 * Binds one basemap row. Setting the item schedules a rebind, and each rebind asks the item to
 * generate its thumbnail. It then observes the item's thumbnail LiveData in slot 0, so the image
 * is set again whenever a new drawable arrives. The title is copied once per rebind. A click on
 * the root emits the item, wrapped in an Event, through its resultLiveData.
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
 * Binding of layout/basemap_list_item.xml: a basemap of the picker: its thumbnail (loaded when the row is bound) and
 * title. A tap on the row picks the basemap (the item's resultLiveData, which the picker puts on the map).
 */
public class BasemapListItemBinding extends ViewDataBinding {

    /**
     * Maps each child view id to its index in the array that mapBindings returns; the constructor
     * reads indices 1 and 2 back out of that array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.basemapThumbnail, 1);
        VIEW_IDS.put(R.id.basemapTitle, 2);
    }
    public final android.widget.ImageView basemapThumbnail;
    public final android.widget.TextView basemapTitle;
    @Nullable
    public app.basemaps.BasemapListItem item;

    public BasemapListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected BasemapListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable slot, which executeBindings uses for the thumbnail LiveData.
        super(1, root, bindingComponent);
        this.basemapThumbnail = (android.widget.ImageView) bindings[1];
        this.basemapTitle = (android.widget.TextView) bindings[2];
        // The listener reads item when the click happens, so it acts on whichever item was set
        // last; with no item the click does nothing.
        root.setOnClickListener(view -> {
            if (item != null) {
                // LiveData.setValue has to run on the main thread, and a click listener runs
                // there.
                item.resultLiveData.setValue(new app.dialog.host.Event<>(item));
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static BasemapListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (BasemapListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.basemap_list_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The match is on the value's type, not on variableId, so any id that carries a
        // BasemapListItem is accepted.
        if (variable instanceof app.basemaps.BasemapListItem) {
            item = (app.basemaps.BasemapListItem) variable;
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
        if (item != null) {
            // This runs on every rebind, including the rebinds that the thumbnail slot itself
            // triggers.
            item.generateThumbnail();
        }
        // Passing null when there is no item drops the previous item's registration, so an old
        // row's thumbnail stops triggering rebinds.
        updateLiveDataRegistration(0, item != null ? item.getThumbnailView() : null);
        basemapThumbnail.setImageDrawable(item != null ? item.getThumbnailView().getValue() : null);
        basemapTitle.setText(item != null ? item.title : null);
    }
}
