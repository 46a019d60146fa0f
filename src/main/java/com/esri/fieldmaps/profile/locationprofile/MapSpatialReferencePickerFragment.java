/*
 * Runs the map spatial reference step of a location profile editor. When the user picks a spatial
 * reference, it is written into the LocationProfile held by a LocationProfileHolderViewModel that
 * lives outside this fragment. A SpatialReferencePickerViewModel scoped to this fragment carries
 * the done request. The next destination depends on network availability, and the next and done
 * menu items depend on whether any transformation exists between the profile's GNSS and map
 * spatial references. Both view models are created on first getValue, so constructing the fragment
 * builds neither.
 */
package com.esri.fieldmaps.profile.locationprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import com.esri.account.User;
import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.TransformationCatalog;
import com.esri.fieldmaps.beta.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.locationprofile.BaseSpatialReferencePickerFragment;
import app.locationprofile.LocationProfileHolderViewModel;
import app.locationprofile.SpatialReferencePickerViewModel;

import androidx.navigation.ActionOnlyNavDirections;

import app.viewmodel.ChangeObserver;

import kotlin.jvm.internal.Reflection;

import app.session2.SessionManager;

import app.settings2.AppSettings2;

import app.util.AppUtils;


public final class MapSpatialReferencePickerFragment extends BaseSpatialReferencePickerFragment {
    public static final int DEFAULT_MODE = 0;

    /**
     * Holds the shared LocationProfile. Its store, extras and factory come from the Activity*
     * suppliers, unlike pickerViewModel, whose owner is this fragment.
     */
    public final kotlin.Lazy mapViewModel;
    public final AppSettings2 locationProfileSource;
    public final kotlin.Lazy pickerViewModel;

    public MapSpatialReferencePickerFragment() {
        mapViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(LocationProfileHolderViewModel.class),
                new ActivityViewModelStoreSupplier(this),
                new ActivityViewModelSupplier(this),
                new ActivityViewModelFactorySupplier(this)
        );
        // The constructor needs SessionManager to return a user; when it returns none, the
        // constructor throws IllegalArgumentException.
        final User user = SessionManager.INSTANCE.getUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        locationProfileSource = user.getUserSettings();
        // The picker view model is scoped to this fragment itself
        final FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // On first access, without locking, this Lazy resolves to this fragment through
        // OwnerStoreSupplier. One Lazy is shared by all three suppliers below, so they
        // all see the same owner.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerStoreSupplier(fragmentSupplier));
        pickerViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(app.locationprofile.MapSpatialReferencePickerViewModel.class),
                new OwnerViewModelStoreSupplier(owner),
                new OwnerCreationExtrasSupplier(owner),
                new OwnerViewModelFactorySupplier(this, owner)
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        var root = super.onCreateView(inflater, container, savedInstanceState);
        // The observer is attached after super.onCreateView has built the view. handleMenuItem
        // posts TRUE to this same doneRequested when the done item is chosen.
        getViewModel().doneRequested.observe(getViewLifecycleOwner(), new ChangeObserver(this, 8));
        return root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final ActionOnlyNavDirections getNavigationAction() {
        ActionOnlyNavDirections action;
        // With any network transport the next step is the extent picker; without one, navigation
        // goes to the transformation picker instead.
        if (AppUtils.hasAnyNetworkTransport(requireContext())) {
            action = new ActionOnlyNavDirections(R.id.action_MapSpatialReferencePickerFragment_to_extentPickerFragment);
        } else {
            action = new ActionOnlyNavDirections(R.id.action_MapSpatialReferencePickerFragment_to_TransformationPickerFragment);
        }
        return action;
    }

    @Override
    public final SpatialReference getSpatialReference() {
        // This is null while the holder has no profile or no map spatial reference;
        // updateMenuItems treats null as no selection yet.
        LocationProfile locationProfile = ((LocationProfileHolderViewModel) mapViewModel.getValue()).locationProfile;
        return locationProfile != null ? locationProfile.outputSpatialReference : null;
    }

    @Override
    public final String getSubtitle() {
        String string = getString(R.string.location_profile_map_spatial_reference_step_title);
        return string;
    }

    @Override
    public final boolean handleMenuItem(MenuItem item) {
        // The done item only signals the picker view model and consumes the event; every other
        // item falls through to the base class.
        if (item.getItemId() == R.id.done) {
            getViewModel().doneRequested.setValue(Boolean.TRUE);
            return true;
        }
        return super.handleMenuItem(item);
    }

    @Override
    public final void onSpatialReferenceSelected(SpatialReferenceItem spatialReferenceItem) {
        // These suppliers have the same bodies as the ones behind mapViewModel, so the profile
        // replaced here is the one getSpatialReference reads.
        var mapViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(LocationProfileHolderViewModel.class),
                new ActivityViewModelStoreSupplier(this),
                new ActivitySupplier(this),
                new ActivityViewModelProviderSupplier(this)
        );
        LocationProfileHolderViewModel value = (LocationProfileHolderViewModel) mapViewModel.getValue();
        // The new spatial reference is created from the item's wkid. If the holder has no profile
        // yet, the selection is dropped and the profile stays null.
        LocationProfile locationProfile = ((LocationProfileHolderViewModel) mapViewModel.getValue()).locationProfile;
        // The mask keeps every value except the map spatial reference
        value.locationProfile = locationProfile != null ? LocationProfile.copy(
                locationProfile,
                null,
                null,
                SpatialReference.create(spatialReferenceItem.wkid),
                null,
                null,
                false,
                123
        ) : null;
    }

    @Override
    public final void updateMenuItems() {
        // Example: with nothing chosen, next shows disabled and done hides. With a map reference
        // chosen and two transformations available, next shows and done hides. With an empty
        // transformation list, next hides and done shows.
        final var menu = getToolbar().getMenu();

        // Update next menu item
        final MenuItem next = menu.findItem(R.id.next);
        if (next != null) {
            var nextVisible = true;
            // Next stays visible while disabled; once a reference is chosen, its visibility
            // depends on at least one GNSS-to-map transformation existing.
            next.setEnabled(getSpatialReference() != null);
            if (getSpatialReference() != null) {
                var locationProfile = ((LocationProfileHolderViewModel) mapViewModel.getValue()).locationProfile;
                nextVisible = locationProfile != null && !TransformationCatalog.getTransformationsBySuitability(
                        locationProfile.inputSpatialReference,
                        locationProfile.outputSpatialReference
                ).isEmpty();
            }
            next.setVisible(nextVisible);
        }

        // Update done menu item: shown only when there is no transformation step to go to
        final MenuItem done = menu.findItem(R.id.done);
        if (done != null) {
            var doneVisible = false;
            if (getSpatialReference() != null) {
                var locationProfile = ((LocationProfileHolderViewModel) mapViewModel.getValue()).locationProfile;
                doneVisible = locationProfile != null && TransformationCatalog.getTransformationsBySuitability(
                        locationProfile.inputSpatialReference,
                        locationProfile.outputSpatialReference
                ).isEmpty();
            }
            done.setVisible(doneVisible);
        }
    }

    @Override
    public final SpatialReferencePickerViewModel getViewModel() {
        // The first call creates the picker view model in this fragment's own store.
        return (SpatialReferencePickerViewModel) pickerViewModel.getValue();
    }
}
