/*
 * Shows the details of one location profile under a toolbar and decides whether editing actions
 * appear on it. It uses two lazily created ViewModels. A LocationProfileViewModel is resolved
 * through the ActivityViewModel* suppliers. A LocationProfileDetailsViewModel is owned by this
 * fragment, and its factory is built from the first ViewModel. The profile shown always comes from
 * the details ViewModel, so the title and the edit checks in onCreateView read whatever profile
 * that factory gave it.
 */
package com.esri.fieldmaps.profile.locationprofile;

import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.browse.MenuItemClickListener;
import app.dispatch.CallbackDispatcher;
import app.locationprofile.LocationProfileDetailsViewModel;
import app.locationprofile.LocationProfileViewModel;
import app.map.MapUtils;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.fieldmaps.ViewModelFactoryMultiplexer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.databinding4.LocationProfileDetailFragmentBinding;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LocationProfileDetailFragment extends Fragment {

	/**
	 * The detail factory reads this field, so it has to be assigned before detailViewModel is
	 * first resolved; the constructor order keeps that true.
	 */
	public final kotlin.Lazy profileViewModel;
	public final kotlin.Lazy detailViewModel;

	public LocationProfileDetailFragment() {
		profileViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocationProfileViewModel.class),
				new ActivityViewModelStoreLookup(this), new ActivityViewModelStoreGetter(this),
				new ActivityViewModelFactoryGetter(this));
		FragmentOwnerSupplier fragmentOwner = new FragmentOwnerSupplier(this);
		Function0 ownerSupplier = new OwnerStoreOwnerSupplier(fragmentOwner);
		// NONE mode adds no locking. The lazy resolves to this fragment itself the first time the
		// detail store or extras supplier runs.
		Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerSupplier);
		// The suppliers are given in the order store, creation extras, factory. Nothing is created
		// until getValue is first called.
		this.detailViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocationProfileDetailsViewModel.class),
				new OwnerViewModelStoreLookup(owner), new OwnerViewModelFactoryLookup(owner),
                new DetailViewModelFactoryProducer());
	}

	// region from: constructor
	public final class DetailViewModelFactoryProducer extends Lambda implements Function0 {

        public DetailViewModelFactoryProducer() {
            super(0);
        }

        // region from: invoke()
        @Override
        public final Object invoke() {
            LocationProfileDetailFragment fragment = LocationProfileDetailFragment.this;
            Application application = fragment.requireActivity().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
            // Resolving profileViewModel here forces that lazy before the details ViewModel
            // exists, and the multiplexer gets both the application and that instance.
            LocationProfileViewModel profileViewModel = (LocationProfileViewModel) fragment.profileViewModel.getValue();
            return new ViewModelFactoryMultiplexer(application, profileViewModel);
        }
        // endregion from: invoke()

    }
	// endregion from: constructor

	public static final int defaultIndex = 0;

	// region from: onCreateView(inflater, container, savedInstanceState)
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		LocationProfileDetailFragmentBinding binding = (LocationProfileDetailFragmentBinding) ViewDataBinding.inflateInternal(
				inflater, com.esri.fieldmaps.beta.R.layout.location_profile_detail_fragment, container, false, null);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
		// If this is the first access to detailViewModel, resolving it here runs
		// DetailViewModelFactoryProducer.
		binding.setViewModel((LocationProfileDetailsViewModel) detailViewModel.getValue());
		binding.setLifecycleOwner(getViewLifecycleOwner());
		Toolbar toolbar = binding.profileToolbar;
		Intrinsics.checkNotNullExpressionValue(toolbar, "binding.profileToolbar");
		LocationProfile profile = getProfile();
		Resources resources = getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "resources");
		toolbar.setTitle(MapUtils.getProfileDisplayName(profile, resources));
		// Editing is allowed only for a writable profile that is not the default profile and is
		// not the active one. For example, readOnly false, not default and not active gives true;
		// any one of the three failing gives false. Managed (MDM) profiles are read-only.
		boolean readOnly = getProfile().isMdm();
		boolean canEditProfile;
		canEditProfile = false;
		if (!readOnly) {
			canEditProfile = true;
			if (getProfile().isDefault()) {
				canEditProfile = false;
			} else {
				if (getProfile().isActive) {
					canEditProfile = false;
				}
			}
		}

		// The menu resource and the CallbackDispatcher are attached only for editable profiles.
		// Read-only profiles keep just the navigation listener.
		if (canEditProfile) {
			toolbar.inflateMenu(com.esri.fieldmaps.beta.R.menu.location_profile_detail_fragment);
			toolbar.setOnMenuItemClickListener(new CallbackDispatcher(this, 7));
		}

		toolbar.setNavigationOnClickListener(new MenuItemClickListener(15, this));
		View root = binding.getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "binding.root");
		return root;
	}
	// endregion from: onCreateView(inflater, container, savedInstanceState)

	public final LocationProfile getProfile() {
		// Each call reads the details ViewModel again rather than caching, so the title and the
		// edit checks all see the same locationProfile field.
		return ((LocationProfileDetailsViewModel) detailViewModel.getValue()).locationProfile;
	}

}
