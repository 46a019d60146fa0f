/*
 * Shows one spatial reference row from a SpatialReferenceItemViewModel. Name and wkid are read as
 * plain values when bindings run. Only selected is live data, registered in slot 0, so a change of
 * selection is the one thing that rebinds the row by itself. A tap on the row posts a Unit Event
 * to eventsSource, and the item's observer decides what picking means.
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
 * Binding of layout/new_location_profile_spatial_reference_item.xml: a spatial reference row, its
 * name, its wkid and a check mark while it is the picked one. Tapping the row picks it.
 */
public class NewLocationProfileSpatialReferenceItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.spatialReferenceName, 1);
        VIEW_IDS.put(R.id.spatialReferenceWkid, 2);
        VIEW_IDS.put(R.id.spatialReferenceCheck, 3);
    }
    public final android.widget.TextView spatialReferenceName;
    public final android.widget.TextView spatialReferenceWkid;
    public final android.widget.ImageView spatialReferenceCheck;
    @Nullable
    public app.locationprofile.SpatialReferenceItemViewModel item;

    public NewLocationProfileSpatialReferenceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected NewLocationProfileSpatialReferenceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used by selected.
        super(1, root, bindingComponent);
        this.spatialReferenceName = (android.widget.TextView) bindings[1];
        this.spatialReferenceWkid = (android.widget.TextView) bindings[2];
        this.spatialReferenceCheck = (android.widget.ImageView) bindings[3];
        root.setOnClickListener(view -> {
            // A tap with no item set does nothing.
            if (item != null) {
                item.eventsSource.setValue(new app.dialog.host.Event<>(kotlin.Unit.INSTANCE));
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static NewLocationProfileSpatialReferenceItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (NewLocationProfileSpatialReferenceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_location_profile_spatial_reference_item, parent, attachToParent, null);
    }

    public void setItem(@Nullable app.locationprofile.SpatialReferenceItemViewModel item) {
        this.item = item;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 2 sets the item; any other id returns false.
        if (2 == variableId) {
            setItem((app.locationprofile.SpatialReferenceItemViewModel) variable);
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
        // The only registered value is selected, so any change it reports schedules a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Passing null when the item is cleared stops observing the previous item's flag.
        updateLiveDataRegistration(0, item != null ? item.selected : null);
        // A null item clears the name and, on the next line, the wkid.
        spatialReferenceName.setText(item != null ? item.name : null);
        spatialReferenceWkid.setText(item != null ? item.wkid : null);
        // INVISIBLE keeps the check's space, so names line up whether or not a row is picked; only
        // an explicit TRUE shows the check.
        spatialReferenceCheck.setVisibility(item != null && Boolean.TRUE.equals(item.selected.getValue()) ? View.VISIBLE : View.INVISIBLE);
    }
}
