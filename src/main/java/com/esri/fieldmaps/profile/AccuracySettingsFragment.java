/*
 * Presents accuracy settings as a dialog over a form layout bound to a SimulatedUnitsViewModel.
 * The constructor builds the owner chain from this fragment, so the view model lives in the
 * dialog's own store. onCreate sets the dialog style before the superclass runs. onCreateView
 * binds the form, reading the view model for the first time, and sets click listeners on its two
 * buttons.
 */
package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.databinding4.FormBinding;
import app.editmultiple.ActionClickListener;
import app.profile.SimulatedUnitsViewModel;

import com.esri.arcgisruntime.internal.security.ViewClickHandler;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AccuracySettingsFragment extends DialogFragment {

	public final kotlin.Lazy viewModel;

	public AccuracySettingsFragment() {
		super();
		AccuracySettingsOwnerProvider ownerProvider = new AccuracySettingsOwnerProvider(this);
		// NONE mode skips locking, so this Lazy must be read from one thread only. The store,
		// extras and factory functions share it and read the same owner.
		Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AccuracySettingsStoreOwnerProvider(ownerProvider));
		AccuracySettingsStoreProvider storeProvider = new AccuracySettingsStoreProvider(owner);
		AccuracySettingsExtrasProvider extrasProvider = new AccuracySettingsExtrasProvider(owner);
		
		
		KClass modelClass = Reflection.getOrCreateKotlinClass(SimulatedUnitsViewModel.class);
		this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, modelClass, storeProvider, extrasProvider, new AccuracySettingsFactoryProvider(this, owner));
	}

	@Override 
	public final void onCreate(Bundle savedInstanceState) {
		// The style is set before super.onCreate so it is already in place when the dialog is
		// created.
		setStyle(1, com.esri.fieldmaps.beta.R.style.MaterialAlertDialogStyle);
		super.onCreate(savedInstanceState);
	}

	@Override 
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
		FormBinding inflate = (FormBinding) ViewDataBinding.inflateInternal(inflater, com.esri.fieldmaps.beta.R.layout.accuracy_settings_fragment, null, false, null);
		Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
		// Using the view lifecycle owner lets the form's LiveData-bound fields update while the
		// view exists and stop afterwards.
		inflate.setLifecycleOwner(getViewLifecycleOwner());
		inflate.setViewModel((SimulatedUnitsViewModel) this.viewModel.getValue());
		
		
		// Both buttons use shared listener classes built with this fragment and an integer
		// argument.
		ActionClickListener buttonClickListener = new ActionClickListener(this, 2);
		inflate.secondButton.setOnClickListener(buttonClickListener);
		
		ViewClickHandler viewClickHandler = new ViewClickHandler(this, 8);
		inflate.firstButton.setOnClickListener(viewClickHandler);
		View root = inflate.getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "binding.root");
		return root;
	}

	public static final int ZERO = 0;

    /** Read by the shared click handlers before they act (the value the compiled companion starts with). */
    public static final int DEFAULT_VALUE = 0;
}
