/*
 * Shows one LocationProfileListItem's name and turns taps into events on that item. A tap on the
 * row posts an Event of Unit to mutableMessage, and a tap on the more button posts an Event
 * holding the button view to mutableViewState. Both listeners read item at click time, so a reused
 * row reports to whichever item was bound to it last.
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
 * Binding of layout/location_profile_item.xml: a location profile row, its name and its more
 * button. Tapping the row selects the profile; the more button hands its own view over as the
 * anchor of the profile's menu.
 */
public class LocationProfileItemBinding extends ViewDataBinding {

    /**
     * The name and more button ids map to slots 1 and 2 of the three-slot array that mapBindings
     * returns.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.profileName, 1);
        VIEW_IDS.put(R.id.profileMoreButton, 2);
    }
    public final android.widget.TextView profileName;
    public final android.widget.ImageButton profileMoreButton;
    @Nullable
    public app.locationprofile.LocationProfileListItem item;

    public LocationProfileItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected LocationProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: the name is read on each rebind but not observed, so a renamed item
        // shows the new name only after setItem or another rebind.
        super(0, root, bindingComponent);
        this.profileName = (android.widget.TextView) bindings[1];
        this.profileMoreButton = (android.widget.ImageButton) bindings[2];
        root.setOnClickListener(view -> {
            if (item != null) {
                item.mutableMessage.setValue(new app.dialog.host.Event<>(kotlin.Unit.INSTANCE));
            }
        });
        profileMoreButton.setOnClickListener(view -> {
            if (item != null) {
                item.mutableViewState.setValue(new app.dialog.host.Event<>(view));
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static LocationProfileItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LocationProfileItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.location_profile_item, parent, attachToParent, null);
    }

    public void setItem(@Nullable app.locationprofile.LocationProfileListItem item) {
        this.item = item;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 sets the item; a value of another type under that id makes the cast
        // throw ClassCastException.
        if (2 == variableId) {
            setItem((app.locationprofile.LocationProfileListItem) variable);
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
        // A null item clears the name.
        profileName.setText(item != null ? item.name : null);
    }
}
