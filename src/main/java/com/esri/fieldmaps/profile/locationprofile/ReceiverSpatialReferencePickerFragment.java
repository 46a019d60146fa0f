/*
 * Provides the picker step for the GNSS receiver's spatial reference. It reads the current choice
 * from an activity-scoped LocationProfileHolderViewModel. A selection is written back by replacing
 * the holder's profile with a modified copy. It also supplies its own picker view model and the
 * navigation action to the map spatial reference step through overrides of the base picker
 * fragment.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.ViewModelLazy;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.fieldmaps.beta.R;

import app.locationprofile.BaseSpatialReferencePickerFragment;
import app.locationprofile.LocationProfileHolderViewModel;
import app.locationprofile.ReceiverSpatialReferencePickerViewModel;
import app.locationprofile.SpatialReferencePickerViewModel;

import androidx.navigation.ActionOnlyNavDirections;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ReceiverSpatialReferencePickerFragment extends BaseSpatialReferencePickerFragment {

    /**
     * This holder's store and factory come from the host activity, so it is the same instance that
     * other fragments of that activity get for this class. It is created or fetched only on the
     * first getValue.
     */
    public final kotlin.Lazy profileViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(LocationProfileHolderViewModel.class),
            new RequireActivityStoreSupplier(this), new ActivityStoreSupplier(this),
            new ActivityFactorySupplier(this)
    );
    public final kotlin.Lazy spatialReferenceViewModel;
    public final ActionOnlyNavDirections mapPickerAction;

    public ReceiverSpatialReferencePickerFragment() {
        super();
        final FragmentSupplier ownerSupplier = new FragmentSupplier(this);
        // LazyThreadSafetyMode.NONE computes the owner once, on first use, without
        // synchronization, so this lazy must only be read from a single thread.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new OwnerSupplier(ownerSupplier));
        // The store, extras and factory all derive from the same ownerLazy, so the view model is
        // scoped to whatever FragmentSupplier yields. The factory falls back to this fragment's
        // default when the owner provides none.
        this.spatialReferenceViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(ReceiverSpatialReferencePickerViewModel.class),
                new OwnerViewModelStoreSupplier(ownerLazy),
                new OwnerCreationExtrasSupplier(ownerLazy),
                new OwnerFactorySupplier(this, ownerLazy)
        );
        // This action is built once per fragment instance and handed out unchanged by
        // getNavigationAction.
        this.mapPickerAction = new ActionOnlyNavDirections(
                R.id.action_ReceiverSpatialReferencePickerFragment_to_MapSpatialReferencePickerFragment);
    }

    @Override
    public SpatialReferencePickerViewModel getViewModel() {
        // The first call triggers the owner lookup and the view model creation; later calls return
        // the instance cached in the lazy.
        return (ReceiverSpatialReferencePickerViewModel) spatialReferenceViewModel.getValue();
    }

    @Override
    public SpatialReference getSpatialReference() {
        final LocationProfile profile = ((LocationProfileHolderViewModel) profileViewModel.getValue()).locationProfile;
        // This is null while the holder has no profile, so callers must cope with an absent
        // spatial reference.
        return profile != null ? profile.inputSpatialReference : null;
    }

    @Override
    public String getSubtitle() {
        final String title = getString(R.string.location_profile_gnss_receiver_spatial_reference_step_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.locat…ial_reference_step_title)");
        return title;
    }

    @Override
    public void onSpatialReferenceSelected(SpatialReferenceItem spatialReferenceItem) {
        Intrinsics.checkNotNullParameter(spatialReferenceItem, "spatialReferenceItem");
        // A new lazy is built on every selection, but because it uses the activity's store it
        // resolves to the same holder instance as profileViewModel.
        final Lazy lazyViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(LocationProfileHolderViewModel.class),
                new PickerStoreSupplier(this), new PickerActivityStoreSupplier(this),
                new PickerFactorySupplier(this)
        );
        final LocationProfileHolderViewModel holderViewModel = (LocationProfileHolderViewModel) lazyViewModel.getValue();
        // When no profile is held yet, the selection is dropped and the holder stays null.
        // Otherwise, picking an item with wkid 2193 sets the copy's second argument to
        // SpatialReference.create(2193).
        final LocationProfile profile = ((LocationProfileHolderViewModel) lazyViewModel.getValue()).locationProfile;
        // Copy of the profile where only the receiver spatial reference is replaced
        holderViewModel.locationProfile = profile != null
                ? LocationProfile.copy(
                profile, null, SpatialReference.create(spatialReferenceItem.wkid), null, null, null, false, 125
        )
                : null;
    }

    @Override
    public ActionOnlyNavDirections getNavigationAction() {
        return mapPickerAction;
    }
}
