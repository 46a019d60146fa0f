/*
 * Fills the title and action button of MainScreenBinding from the view model's defaultItem, which
 * is the active location profile. executeBindings observes defaultItem in local field slot 0, and
 * onFieldChange returns true for each change so the title and button are rebound. A click on the
 * action button looks up the active item at that moment and posts an Event holding the clicked
 * view to that item's mutableViewState.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.locationprofile.LocationProfilesViewModel;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/location_profile_fragment.xml, the MainScreenBinding that LocationProfilesFragment
 * inflates: its toolbar, the active profile (its name, and its more button handing its own view over
 * as the anchor of the profile's menu) and the standard and custom profile lists.
 */
public class LocationProfileFragmentBinding extends MainScreenBinding {

    /**
     * Ids of the six views passed up to MainScreenBinding, mapped to slots 1 to 6 of the
     * seven-slot array that mapBindings returns.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.list_view, 1);
        VIEW_IDS.put(R.id.detail_list, 2);
        VIEW_IDS.put(R.id.toolbar, 3);
        VIEW_IDS.put(R.id.contentLayout, 4);
        VIEW_IDS.put(R.id.title, 5);
        VIEW_IDS.put(R.id.actionButton, 6);
    }

    public LocationProfileFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    protected LocationProfileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the six mapped views are passed up; every other constructor argument is null.
        super(bindingComponent, root, null, null, null, (android.widget.TextView) bindings[5], null,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], null, (RecyclerView) bindings[1], null,
                (RecyclerView) bindings[2], null, null, null, (com.google.android.material.button.MaterialButton) bindings[6], (Toolbar) bindings[3]);
        // The active item is looked up on each click, so a click with no active profile does
        // nothing.
        actionButton.setOnClickListener(view -> {
            app.locationprofile.LocationProfileListItem active = activeItem();
            if (active != null) {
                active.mutableViewState.setValue(new app.dialog.host.Event<>(view));
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static LocationProfileFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LocationProfileFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.location_profile_fragment, parent, attachToParent, null);
    }

    @Override
    public void setViewModel(LocationProfilesViewModel locationProfilesViewModel) {
        // The rebind registers the new model's defaultItem and redraws, so replacing the model
        // moves the observation over to it.
        mViewModel = locationProfilesViewModel;
        requestRebind();
    }

    private app.locationprofile.LocationProfileListItem activeItem() {
        // Null when there is no model or when defaultItem holds no value; the cast expects
        // defaultItem to carry LocationProfileListItem values.
        return mViewModel != null ? (app.locationprofile.LocationProfileListItem) mViewModel.defaultItem.getValue() : null;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id; the model can be set only through setViewModel.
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
        // True for each change, so every new defaultItem value leads to executeBindings.
        return true;
    }

    @Override
    protected void executeBindings() {
        // With no model, registering null drops any earlier registration in slot 0.
        updateLiveDataRegistration(0, mViewModel != null ? mViewModel.defaultItem : null);
        // With no active profile in the list, the default profile is in use.
        app.locationprofile.LocationProfileListItem active = activeItem();
        title.setText(active != null ? active.name : getRoot().getResources().getString(R.string.location_profile_default_name));
        // INVISIBLE hides the button but keeps its space in the layout.
        actionButton.setVisibility(active != null ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
    }
}
