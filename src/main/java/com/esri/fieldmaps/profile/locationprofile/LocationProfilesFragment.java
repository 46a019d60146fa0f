/*
 * Lists location profiles in two lists, standard and custom, and turns events from
 * LocationProfilesViewModel into popups, navigation, dialogs and snackbars. The ViewModel is owned
 * by this fragment through an owner lazy. Its factory needs the application and the spatial
 * reference of the current map. onCreateView binds the layout, connects each item stream to its
 * own adapter and registers one handler per event stream. Those handlers reach other ViewModels
 * through fresh lazies at the moment they fire. The popup and the close-map dialog are kept in
 * fields so T() can release them.
 */
package com.esri.fieldmaps.profile.locationprofile;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import app.dialog.host.BindingListAdapter;
import app.dialog.host.EventKt;
import app.dialog.host.PopupMenuDialog;
import app.editmultiple.MultiVelmeZaViewModelFactory;
import app.locationprofile.ClearPendingProfile;
import app.locationprofile.FragmentViewModelStoreLambda;
import app.locationprofile.LocationProfileHolderViewModel;
import app.locationprofile.LocationProfileListItem;
import app.locationprofile.LocationProfileViewModel;
import app.locationprofile.LocationProfilesDefaultFactorySupplier;
import app.locationprofile.LocationProfilesFactorySupplier;
import app.locationprofile.LocationProfilesFragmentDefaultFactorySupplier;
import app.locationprofile.LocationProfilesFragmentFactorySupplier;
import app.locationprofile.LocationProfilesStoreSupplier;
import app.locationprofile.LocationProfilesViewModel;
import app.locationprofile.LocationProfilesViewModelStoreSupplier;
import app.locationprofile.ProfileCompanionHolder;
import app.locationprofile.ProfileViewModelLambda;
import app.locationprofile.ResetFragmentProfilesLambda;
import app.locationprofile.ShowCloseMapConfirmation;
import app.locationprofile.ViewModelFactoryProvider;
import app.databinding4.MainScreenBinding;
import app.map.MapUtils;
import app.map.MapViewModel;
import app.util.AppUtils;
import app.ui.util.FragmentExtensions;
import app.viewmodel.ChangeObserver;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.GeoModel;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.fieldmaps.DialogClickListener;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.NavigationClickListener;
import com.google.android.material.snackbar.Snackbar;

import velmeza.FormObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LocationProfilesFragment extends Fragment {

	/**
	 * Set only by OnCloseMapObserver. T() dismisses it and resets it to null.
	 */
	public AlertDialog dialog;
	/**
	 * Holds the popup returned by AppUtils.showPopupMenuFor in OnProfileObserver; T() clears it.
	 */
	public PopupMenu popupMenu;
	public final kotlin.Lazy viewModel;

	public LocationProfilesFragment() {
        // Built first because the lazy below takes it, but it does nothing until the ViewModel is
        // resolved.
        Function0 factoryProducer = new ProfilesViewModelFactoryInit();
		ProfilesFragmentOwnerSupplier fragmentOwner = new ProfilesFragmentOwnerSupplier(this);
		Function0 ownerSupplier = new ProfilesFragmentStoreOwnerSupplier(fragmentOwner);
		// NONE mode adds no locking. The lazy resolves to this fragment the first time the store
		// or extras supplier runs.
		Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerSupplier);
		// The suppliers are given in the order store, extras, factory. The factory supplier runs
		// only on the first getValue.
		this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocationProfilesViewModel.class),
				new ProfilesFragmentViewModelStoreLookup(owner), new ProfilesFragmentViewModelFactoryLookup(owner),
                factoryProducer);
	}

	// region from: constructor
	public final class ProfilesViewModelFactoryInit extends Lambda implements Function0 {

		public ProfilesViewModelFactoryInit() {
			super(0);
		}

		// region from: invoke()
		@Override
		public final Object invoke() {
			// A FeatureSearchViewModel is resolved through its own three suppliers, only to read
			// the spatial reference of the map.
			kotlin.reflect.KClass kClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
            MainViewModel searchViewModel = (MainViewModel) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(LocationProfilesFragment.this,
					kClass, new FragmentViewModelStoreLambda(LocationProfilesFragment.this), new ProfileViewModelLambda(LocationProfilesFragment.this),
                    new ViewModelFactoryProvider(LocationProfilesFragment.this)).getValue();
			// Stays null when mapInfo or its geoModel is absent, and the factory is then built
			// with a null spatial reference.
			SpatialReference spatialReference = null;
			ArcGISMap mapInfo = searchViewModel.mapLiveData.getValue();
			if (mapInfo != null) {
				GeoModel geoModel = mapInfo;
				if (geoModel != null) {
					spatialReference = geoModel.getSpatialReference();
				}
			}

			// If getActivity() gives no activity, application stays null and the factory cannot be built.
			Activity activity = LocationProfilesFragment.this.getActivity();
			Application application = null;
			if (activity != null) {
				application = activity.getApplication();
			}

			boolean noNull;
			noNull = true;
			if (application == null) {
				noNull = false;
			}

			// A missing application throws IllegalStateException, so the ViewModel must first be
			// resolved while getActivity() yields an activity. Otherwise, for example, a loaded map yields a
			// MultiVelmeZaViewModelFactory carrying its spatial reference.
			if (!noNull) {
				String message = "Required value was null.".toString();
				throw new IllegalStateException(message);
			} else {
				return new MultiVelmeZaViewModelFactory(application, spatialReference);
			}
		}
		// endregion from: invoke()

	}
	// endregion from: constructor

	public static final int defaultIndex = 0;

	// region from: onCreateView(inflater, container, savedInstanceState)
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		MainScreenBinding binding = (MainScreenBinding) ViewDataBinding.inflateInternal(inflater,
				com.esri.fieldmaps.beta.R.layout.location_profile_fragment, container, false, null);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
		// getViewModel() here may be the first access, which runs ProfilesViewModelFactoryInit
		// with the map and activity requirements above.
		binding.setViewModel(getViewModel());
		binding.setLifecycleOwner(getViewLifecycleOwner());
		// Each list gets its own adapter instance, so standard and custom items never share one
		// adapter, though both use the same row layout.
		LocationProfileAdapter standardAdapter = new LocationProfileAdapter();
		binding.listView.setAdapter(standardAdapter);
		// Each items stream updates only the adapter of its own list, through an observer
		// registered with getViewLifecycleOwner().
		getViewModel().standardItems.observe(getViewLifecycleOwner(), new FormObserver(standardAdapter, 5));
		LocationProfileAdapter customAdapter = new LocationProfileAdapter();
		binding.detailList.setAdapter(customAdapter);
		getViewModel().customItems.observe(getViewLifecycleOwner(), new ChangeObserver(customAdapter, 7));
		// One handler is registered per event stream. The rename stream is handled by
		// OnAddProfileObserver, whose code creates a fresh profile and opens the spatial reference
		// picker.
		EventKt.observeEvent(getViewModel().popupMenu, getViewLifecycleOwner(), new OnProfileObserver());
		EventKt.observeEvent(getViewModel().select, getViewLifecycleOwner(), new OnSelectedProfileObserver());
		EventKt.observeEvent(getViewModel().rename, getViewLifecycleOwner(), new OnAddProfileObserver());
		EventKt.observeEvent(getViewModel().delete, getViewLifecycleOwner(), new OnRemoveProfileObserver());
		EventKt.observeEvent(getViewModel().download, getViewLifecycleOwner(), new OnMissingFilesObserver());
		EventKt.observeEvent(getViewModel().mismatch, getViewLifecycleOwner(), new OnCloseMapObserver());
		Toolbar toolbar = binding.toolbar;
		// Clears the subtitle and sets the elevation from the toolbar_elevation dimension, which
		// getDimension returns in pixels.
		toolbar.setSubtitle((CharSequence) null);
		toolbar.setElevation(toolbar.getResources().getDimension(com.esri.fieldmaps.beta.R.dimen.toolbar_elevation));
		toolbar.setNavigationOnClickListener(new NavigationClickListener(11, this));
		toolbar.inflateMenu(com.esri.fieldmaps.beta.R.menu.location_profiles_fragment);
		toolbar.setOnMenuItemClickListener(item -> {
			getViewModel().addProfile();
			return true;
		});
		View root = binding.getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "binding.root");
		return root;
	}
	// endregion from: onCreateView(inflater, container, savedInstanceState)

	@Override
	public final void onDestroyView() {
		// Dismisses the close-map dialog if one is held and calls a() on the held popup, then
		// nulls both fields so no stale reference is kept for later events.
		AlertDialog dialog = this.dialog;
		if (dialog != null) {
			dialog.dismiss();
		}

		this.dialog = null;
		PopupMenu popup = popupMenu;
        if (popup != null) {
            popup.dismiss();
        }
		popupMenu = null;
		super.onDestroyView();
	}

	/**
	 * Every call goes through the ViewModelLazy, which creates the ViewModel once and returns the
	 * cached instance after that.
	 */
	public final LocationProfilesViewModel getViewModel() {
		return (LocationProfilesViewModel) viewModel.getValue();
	}

	/**
	 * Shared by both lists. getLayoutId ignores the position and always returns
	 * location_profile_item, so every row uses one layout.
	 */
	public final class LocationProfileAdapter extends BindingListAdapter<LocationProfileListItem> {

		public LocationProfileAdapter() {
			super(LocationProfilesFragment.this.getViewLifecycleOwner(), 2);
		}

		@Override
		public final int getLayoutRes(int position) {
			return com.esri.fieldmaps.beta.R.layout.location_profile_item;
		}
	}

	// region from: onCreateView(inflater, container, savedInstanceState),class:OnProfileObserver
	public final class OnProfileObserver extends Lambda implements Function1 {

		public OnProfileObserver() {
			super(1);
		}

		// region from: invoke(it)
		@Override
		public final Object invoke(Object it) {
			PopupMenuDialog menu = (PopupMenuDialog) it;
			Intrinsics.checkNotNullParameter(menu, "it");

			// Keeping the returned popup lets T() reach it later.
			LocationProfilesFragment.this.popupMenu = AppUtils.showPopupMenuFor(LocationProfilesFragment.this, menu);
			return Unit.INSTANCE;
		}
		// endregion from: invoke(it)

	}
	// endregion from: onCreateView(inflater, container, savedInstanceState),class:OnProfileObserver

	// region from: onCreateView(inflater, container, savedInstanceState),class:OnSelectedProfileObserver
	public final class OnSelectedProfileObserver extends Lambda implements Function1 {

		public OnSelectedProfileObserver() {
			super(1);
		}

		// region from: invoke(it)
		@Override
		public final Object invoke(Object it) {
			// Writes the chosen profile onto a LocationProfileViewModel, obtained through the
			// LocationProfiles* suppliers, before navigating. The detail screen also resolves a
			// LocationProfileViewModel and hands it to its details factory.
			LocationProfile locationProfile = (LocationProfile) it;
			Intrinsics.checkNotNullParameter(locationProfile, "locationProfile");
			((LocationProfileViewModel) androidx.fragment.app.FragmentViewModelLazyKt
					.createViewModelLazy(LocationProfilesFragment.this, Reflection.getOrCreateKotlinClass(LocationProfileViewModel.class),
							new LocationProfilesStoreSupplier(LocationProfilesFragment.this),
							new LocationProfilesFactorySupplier(LocationProfilesFragment.this),
							new LocationProfilesDefaultFactorySupplier(LocationProfilesFragment.this)).getValue())
					.profile = locationProfile;
			NavController navController = AppUtils
					.findNavController(LocationProfilesFragment.this);

            ProfileCompanionHolder.Companion.getClass();
			// ActionOnlyNavDirections carries no arguments, so the profile travels to the detail
			// screen only through the ViewModel set above.
			navController.navigate(new ActionOnlyNavDirections(com.esri.fieldmaps.beta.R.id.action_locationProfilesFragment_to_locationProfileDetailFragment));
			return Unit.INSTANCE;
		}
		// endregion from: invoke(it)

	}
	// endregion from: onCreateView(inflater, container, savedInstanceState),class:OnSelectedProfileObserver

	// region from: onCreateView(inflater, container, savedInstanceState),class:OnAddProfileObserver
	public final class OnAddProfileObserver extends Lambda implements Function1 {

		public OnAddProfileObserver() {
			super(1);
		}

		// region from: invoke(it)
		@Override
		public final Object invoke(Object it) {
			// The event carries only Unit, so every value of the new profile is set here. A newly
			// constructed LocationProfile goes onto LocationProfileHolderViewModel, and navigation
			// to the spatial reference picker then carries no arguments.
			Unit unit = (Unit) it;
			Intrinsics.checkNotNullParameter(unit, "it");

			((LocationProfileHolderViewModel) androidx.fragment.app.FragmentViewModelLazyKt
					.createViewModelLazy(LocationProfilesFragment.this, Reflection.getOrCreateKotlinClass(LocationProfileHolderViewModel.class),
							new LocationProfilesViewModelStoreSupplier(LocationProfilesFragment.this),
							new LocationProfilesFragmentFactorySupplier(LocationProfilesFragment.this),
							new LocationProfilesFragmentDefaultFactorySupplier(LocationProfilesFragment.this)).getValue()).locationProfile = new LocationProfile("",
					null, null, null, false, null, 124);
			NavController navController = AppUtils
					.findNavController(LocationProfilesFragment.this);

            ProfileCompanionHolder.Companion.getClass();
			navController.navigate(new ActionOnlyNavDirections(com.esri.fieldmaps.beta.R.id.action_locationProfilesFragment_to_ReceiverSpatialReferencePickerFragment));
			return Unit.INSTANCE;
		}
		// endregion from: invoke(it)

	}
	// endregion from: onCreateView(inflater, container, savedInstanceState),class:OnAddProfileObserver

	// region from: onCreateView(inflater, container, savedInstanceState),class:OnRemoveProfileObserver
	public final class OnRemoveProfileObserver extends Lambda implements Function1 {

		public OnRemoveProfileObserver() {
			super(1);
		}

		// region from: invoke(it)
		@Override
		public final Object invoke(Object it) {
			// Only shows a confirmation. Any action on the profile is left to the
			// DialogClickListener that the remove button gets, together with this profile and code
			// 1.
			LocationProfile profile = (LocationProfile) it;
			Intrinsics.checkNotNullParameter(profile, "it");

			// requireContext() is the context argument of MaterialAlertDialogBuilder, and
			// MaterialAlertDialogStyle is its theme.
			MaterialAlertDialogBuilder alertExt = new MaterialAlertDialogBuilder(LocationProfilesFragment.this
					.requireContext(), com.esri.fieldmaps.beta.R.style.MaterialAlertDialogStyle);
			MaterialAlertDialogBuilder params = alertExt;
			params.setTitle(LocationProfilesFragment.this
					.getString(com.esri.fieldmaps.beta.R.string.location_profile_remove_profile_dialog_title));
			Resources resources = LocationProfilesFragment.this.getResources();
			Intrinsics.checkNotNullExpressionValue(resources, "resources");
			// Uses MapUtils.getProfileDisplayName, the same name the detail toolbar shows, so the
			// prompt names the profile the way the list displayed it.
			String message = LocationProfilesFragment
					.this.getResources().getString(com.esri.fieldmaps.beta.R.string.location_profile_remove_profile_dialog_message,
							MapUtils.getProfileDisplayName(profile, resources));
            params.setMessage(message);
            alertExt.setPositiveButton(com.esri.fieldmaps.beta.R.string.remove, new DialogClickListener(LocationProfilesFragment
                            .this, profile, 1));
            // The cancel button only closes the dialog.
            alertExt.setNegativeButton(com.esri.fieldmaps.beta.R.string.cancel, null);
            alertExt.show();
			return Unit.INSTANCE;
		}
		// endregion from: invoke(it)

	}
	// endregion from: onCreateView(inflater, container, savedInstanceState),class:OnRemoveProfileObserver

	// region from: onCreateView(inflater, container, savedInstanceState),class:OnMissingFilesObserver
	public final class OnMissingFilesObserver extends Lambda implements Function1 {

		public OnMissingFilesObserver() {
			super(1);
		}

		// region from: invoke(it)
		@Override
		public final Object invoke(Object it) {
			Unit unit = (Unit) it;
			Intrinsics.checkNotNullParameter(unit, "it");
			// If F is null, no snackbar is shown and the event is dropped, because Snackbar.make
			// needs a view to attach to.
			View view = LocationProfilesFragment.this.getView();
			if (view != null) {
				Snackbar.make(view, LocationProfilesFragment
						.this.getString(com.esri.fieldmaps.beta.R.string.location_profile_projection_files_missing_message), Snackbar.LENGTH_LONG).show();
			}

			return Unit.INSTANCE;
		}
		// endregion from: invoke(it)

	}
	// endregion from: onCreateView(inflater, container, savedInstanceState),class:OnMissingFilesObserver

	// region from: onCreateView(inflater, container, savedInstanceState),class:OnCloseMapObserver
	public final class OnCloseMapObserver extends Lambda implements Function1 {

		public OnCloseMapObserver() {
			super(1);
		}

		// region from: invoke(it)
		@Override
		public final Object invoke(Object it) {
			// Collects the title, message and both button labels from resources. It then passes
			// three callbacks to showCustomDialog in this order: ShowCloseMapConfirmation with the
			// profile, ClearPendingProfile, and ResetFragmentProfilesLambda.
			LocationProfile profile = (LocationProfile) it;
			Intrinsics.checkNotNullParameter(profile, "it");
			String title = LocationProfilesFragment
					.this.getResources().getString(com.esri.fieldmaps.beta.R.string.location_profile_close_map_title);
			String closeMapMessage = LocationProfilesFragment
					.this.getResources().getString(com.esri.fieldmaps.beta.R.string.location_profile_close_map_message);
			Intrinsics.checkNotNullExpressionValue(closeMapMessage, "resources.getString(R.st\u2026rofile_close_map_message)");
			String message = closeMapMessage;
			String confirmLabel = LocationProfilesFragment
					.this.getResources().getString(com.esri.fieldmaps.beta.R.string.location_profile_close_map);
			String cancelButtonLabel = LocationProfilesFragment
					.this.getResources().getString(com.esri.fieldmaps.beta.R.string.cancel_button);
			String cancelLabel = cancelButtonLabel;
			AlertDialog closeMapDialog = FragmentExtensions.showCustomDialog(LocationProfilesFragment
					.this, title, message, confirmLabel, cancelLabel, new ShowCloseMapConfirmation(LocationProfilesFragment
					.this, profile), new ClearPendingProfile(LocationProfilesFragment
					.this), new ResetFragmentProfilesLambda(LocationProfilesFragment
					.this));
			// Stored so T() can dismiss it. Each mismatch event overwrites the field with the
			// newest dialog.
			LocationProfilesFragment.this.dialog = closeMapDialog;
			return Unit.INSTANCE;
		}
		// endregion from: invoke(it)

	}
	// endregion from: onCreateView(inflater, container, savedInstanceState),class:OnCloseMapObserver

}
