/*
 * Shows the measuring tool in a bottom sheet over the map. The constructor sets up a lazily
 * created MeasureViewModel kept in this fragment's own store; its factory needs a
 * BaseDetailsViewModel and the hosting Application. onCreate makes sure the main view model's
 * current edit holds a MeasureMenuPresenter, then builds the bottom-sheet helper. onCreateView
 * binds the layout, marks measuring active, wires the dismiss and copy events and registers a
 * viewpoint listener on the map view, which onDestroyView removes. onCreate runs before
 * onCreateView, which is why the sheet can be collapsed there.
 */
package com.esri.fieldmaps.measure;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;

import app.dialog.host.EventKt;
import app.measure.ActivityStoreProvider;
import app.measure.ActivityViewModelStore;
import app.measure.DefaultFactoryProvider;
import app.measure.MeasureMenuPresenter;
import app.measure.MeasureViewModel;
import app.databinding4.MeasureFragmentBinding;
import app.map.MapUtils;
import app.map.MapViewModel;
import app.ui.util.FragmentExtensions;
import app.viewmodel.MapToolViewModelFactory;
import app.dispatch.LiveDataObserver;

import com.esri.arcgisruntime.mapping.view.GeoView;
import com.esri.fieldmaps.FeatureMenuProvider;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.ViewpointListener;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.snackbar.Snackbar;

import details.state.BaseDetailsViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.core.content.ContextCompat;

public final class MeasureFragment extends Fragment {

	/**
	 * One instance per fragment, passed to both the add and the remove call, so onDestroyView
	 * detaches exactly what onCreateView attached.
	 */
	public final ViewpointListener viewpointListener;
	/**
	 * Holds the view model lazily; nothing is built until getViewModel first reads it, which
	 * happens in onCreate.
	 */
	public final Lazy viewModel;
	/**
	 * Null until onCreate assigns it; onCreateView collapses the sheet only when this is set.
	 */
	public BottomSheetHelper bottomSheetHelper;

	public MeasureFragment() {
		super();
		final 
		class FactoryProducer extends Lambda implements Function0 {
			FactoryProducer() {
				super(0);
			}

			@Override
			public final Object invoke() {
				Lazy detailsLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(MeasureFragment.this, Reflection.getOrCreateKotlinClass(BaseDetailsViewModel.class), new ActivityStoreProvider(MeasureFragment.this), new ActivityViewModelStore(MeasureFragment.this), new DefaultFactoryProvider(MeasureFragment.this));
				Activity activity = MeasureFragment.this.getActivity();
				Application app = activity != null ? activity.getApplication() : null;
				// A fragment with no activity has no Application, so the factory cannot be built
				// and the first view model access fails with IllegalStateException.
				if (app == null) {
					throw new IllegalStateException("Required value was null.".toString());
				}
				return new MapToolViewModelFactory(app, (BaseDetailsViewModel) detailsLazy.getValue(), 1);
			}
		} 
		FactoryProducer factoryProducer = new FactoryProducer();
		FragmentOwnerProvider fragmentOwnerProvider = new FragmentOwnerProvider(this);
		// NONE mode skips locking, so this Lazy must be read from one thread only. The store and
		// extras providers share it and therefore see the same owner.
		Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentOwnerProvider));
		ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(owner);
		CreationExtrasProvider extrasProvider = new CreationExtrasProvider(owner);
		KClass modelClass = Reflection.getOrCreateKotlinClass(MeasureViewModel.class);
		// Nothing is built here: the store, extras and factory functions all run on the first
		// getValue. That first access is also when the factory's missing-activity check can throw.
		this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, modelClass, storeProvider, extrasProvider, factoryProducer);
		this.viewpointListener = new ViewpointListener(this, 1);
	}

	@Override 
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only a MainViewModel carries currentEdit. Any other map view model type leaves
		// mainViewModel null, so the presenter setup is skipped.
		MapViewModel mapViewModel = this.getViewModel().mapViewModel;
		boolean isMainViewModel = mapViewModel instanceof MainViewModel ? true : false;
		if (!isMainViewModel) {
			mapViewModel = null;
		}
		MainViewModel mainViewModel = (MainViewModel) mapViewModel;
		FeatureMenuProvider menuProvider;
		LiveData provider;
		if (mainViewModel == null || (provider = mainViewModel.currentEdit) == null) {
			menuProvider = null;
		} else {
			menuProvider = (FeatureMenuProvider) provider.getValue();
		}
		// A new MeasureMenuPresenter is installed only when the current edit is not already one,
		// so an existing presenter is kept rather than replaced. A null current edit value also
		// counts as "not a presenter" and gets one.
		if (!(menuProvider instanceof MeasureMenuPresenter)) {
			MutableLiveData liveData;
			if (mainViewModel != null) {
				liveData = mainViewModel.currentEdit;
			} else {
				liveData = null;
			}
			if (liveData != null) {
				MeasureViewModel measureViewModel = this.getViewModel();
				MapViewModel mapModel = this.getViewModel().mapViewModel;
				liveData.setValue(new MeasureMenuPresenter(measureViewModel, mapModel));
			}
		}
		Lifecycle lifecycle = this.getLifecycle();
		Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
		BottomSheetFragment.BottomSheetController bottomSheetController = FragmentExtensions.findBottomSheetNavController(this);
		// The peek height comes from a dimension resource and the int cast drops the fraction,
		// e.g. 96.7 px becomes 96.
		int dimen = (int) getResources().getDimension(com.esri.fieldmaps.beta.R.dimen.measure_peek_height);
		Boolean bool = false;
		BottomSheetHelper bottomSheetHelper = new BottomSheetHelper(lifecycle, bottomSheetController, dimen, null, null, bool, null);
		this.bottomSheetHelper = bottomSheetHelper;
	}

	@Override 
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
		// Inflated without attaching to the container; the fragment manager attaches the returned
		// root.
		MeasureFragmentBinding inflate = (MeasureFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.esri.fieldmaps.beta.R.layout.measure_fragment, container, false, null);
		Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
		// Using the view lifecycle owner lets the binding observe the view model's LiveData and
		// stop observing when the view is destroyed.
		inflate.setLifecycleOwner(this.getViewLifecycleOwner());
		inflate.setViewModel(this.getViewModel());
		BottomSheetHelper bottomSheetHelper = this.bottomSheetHelper;
		if (bottomSheetHelper != null) {
			BottomSheetFragment.BottomSheetController controller = bottomSheetHelper.controller;
			if (controller != null) {
				// Collapses the sheet each time the view is created, but only when both the helper
				// and its controller exist.
				controller.fragment.collapseIfAllowed(false);
			}
		}
		
		// Handles the view model's dismiss event by launching MeasureCoroutine in this fragment's
		// lifecycle scope. The Unit payload carries no data.
		class MeasureEventHandler extends Lambda implements Function1 {
			MeasureEventHandler() {
				super(1);
			}

			@Override
			public final Object invoke(Object obj) {
				Unit unit = (Unit) obj;
				Intrinsics.checkNotNullParameter(unit, "it");
				BuildersKt.launch(MapUtils.getLifecycleScope(MeasureFragment.this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MeasureCoroutine(MeasureFragment.this, null));
				return Unit.INSTANCE;
			}
		}
		EventKt.observeEvent(this.getViewModel().dismissEvent, this.getViewLifecycleOwner(), new MeasureEventHandler());
		// Flags measuring as active on the map view model each time the view is created.
		this.getViewModel().mapViewModel.measureActive.setValue(true);
		this.getViewModel().measurement.observe(this.getViewLifecycleOwner(), new LiveDataObserver(this, 9));
		
		// Copies a titled measurement to the clipboard as plain text labelled with its title, then
		// shows a short snackbar. With no context nothing happens at all. A missing clipboard
		// service skips the copy but still shows the snackbar. A missing activity or content view
		// skips only the snackbar.
		class CopyHandler extends Lambda implements Function1 {
			CopyHandler() {
				super(1);
			}

			@Override
			public final Object invoke(Object obj) {
				MeasureViewModel.TitledText it = (MeasureViewModel.TitledText) obj;
				Intrinsics.checkNotNullParameter(it, "it");
				Context context = MeasureFragment.this.getContext();
				if (context != null) {
					ClipboardManager clipboardManager = ContextCompat.getSystemService(context, ClipboardManager.class);
					ClipData newPlainText = ClipData.newPlainText(it.title, it.data);
					if (clipboardManager != null) {
						clipboardManager.setPrimaryClip(newPlainText);
					}
					String string = MeasureFragment.this.getString(com.esri.fieldmaps.beta.R.string.measure_copy_snackbar_message_format);
					Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.measu…_snackbar_message_format)");
					// The message format takes the title as its argument; e.g. a pattern with one
					// %s and the title "Area" yields that pattern with "Area" in place of %s.
					String value = String.format(string, it.title);
					FragmentActivity activity = MeasureFragment.this.getActivity();
					if (activity != null) {
						View contentView = activity.findViewById(android.R.id.content);
						if (contentView != null) {
							Snackbar.make(contentView, value, Snackbar.LENGTH_SHORT).show();
						}
					}
				}
				return Unit.INSTANCE;
			}
		}
		EventKt.observeEvent(this.getViewModel().copyEvent, this.getViewLifecycleOwner(), new CopyHandler());
		// The map view may be absent; in that case no listener is added, and the null check in
		// onDestroyView covers the same case.
		GeoView mapView = this.getViewModel().mapViewModel.getMapView2();
		if (mapView != null) {
			mapView.addViewpointChangedListener(this.viewpointListener);
		}
		return inflate.getRoot();
	}

	@Override 
	public final void onDestroyView() {
		// Removes the same listener instance that onCreateView added, before the superclass tears
		// the view down; with no map view there is nothing to remove.
		GeoView mapView = this.getViewModel().mapViewModel.getMapView2();
		if (mapView != null) {
			mapView.removeViewpointChangedListener(this.viewpointListener);
		}
		super.onDestroyView();
	}

	/**
	 * Returns the lazily built view model. The first call runs the store, extras and factory
	 * functions set up in the constructor and can throw if the fragment has no activity.
	 */
	public final MeasureViewModel getViewModel() {
		return (MeasureViewModel) this.viewModel.getValue();
	}

	public static final int ZERO = 0;
}
