/*
 * Map-area picker that runs inside a bottom sheet and binds a MapToolViewModel to the
 * map_area_picker_fragment layout. The view model lives in this fragment's store. Its factory is
 * built from the Application and a BaseDetailsViewModel obtained through the MapArea store, owner
 * and factory suppliers. onCreate has to store the bottom-sheet controller before onCreateView
 * runs. onCreateView uses that controller to set the peek height, collapse the sheet, and turn off
 * drag gestures and the overlay.
 */
package com.esri.browse.ondemand.levelofdetail;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import app.browse.ViewModelStoreHelper;

import com.esri.utilities.bottomsheet.BottomSheetFragment;

import app.databinding3.MapPreviewBindingBase;

import details.state.BaseDetailsViewModel;

import app.ui.util.FragmentExtensions;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.viewmodel.MapAreaFactorySupplier;
import app.viewmodel.MapAreaOwnerSupplier;
import app.viewmodel.MapAreaStoreSupplier;
import app.viewmodel.MapToolViewModel;
import app.viewmodel.MapToolViewModelFactory;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * A fragment that allows users to choose a map area.
 */
public final class MapAreaPickerFragment extends Fragment {
    /**
     * Lazy: the MapToolViewModel is built on the first getValue, which happens in onCreateView.
     */
    public final kotlin.Lazy viewModel;
    /**
     * Set in onCreate. onCreateView throws if it is still null.
     */
    public BottomSheetFragment.BottomSheetController bottomSheetNavController;

    /**
     * Only builds producers. requireActivity and the details view model stay untouched until the
     * viewModel lazy is read.
     */
    public MapAreaPickerFragment() {
        // region ViewModel creation
        Function0 ownerProducer = new Function0() {
            @Override
            public Object invoke() {
                return (ViewModelStoreOwner) MapAreaPickerFragment.this;
            }
        };

        // Unsynchronized, because it is only read from lifecycle callbacks on the main thread.
        final Lazy ownerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);

        Function0 storeProducer2 = new Function0() {
            @Override
            public Object invoke() {
                return ViewModelStoreHelper.viewModelStoreOf(ownerLazy, "owner.viewModelStore");
            }
        };

        Function0 defaultExtrasProducer = new Function0() {
            @Override
            public Object invoke() {
                final ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue());

                androidx.lifecycle.viewmodel.CreationExtras extras = null;

                // Owners that don't implement HasDefaultViewModelProviderFactory, or that return null
                // from getDefaultViewModelCreationExtras(), get the fallback
                // androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE.
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                }

                return extras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extras;
            }
        };

        // The details view model resolved here is handed to MapToolViewModelFactory, so the
        // MapToolViewModel is tied to that instance.
        final class MapAreaViewModelFactory extends Lambda implements Function0 {
            MapAreaViewModelFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                MapAreaPickerFragment fragment = MapAreaPickerFragment.this;

                kotlin.Lazy detailsViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment,
                        Reflection.getOrCreateKotlinClass(BaseDetailsViewModel.class),
                        new MapAreaStoreSupplier(fragment),
                        new MapAreaOwnerSupplier(fragment),
                        new MapAreaFactorySupplier(fragment));

                // Throws IllegalStateException if the fragment is detached when the view model is
                // first built.
                Application application = fragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");

                MapToolViewModelFactory factory = new MapToolViewModelFactory(application,
                        (BaseDetailsViewModel) detailsViewModel.getValue(), 0);

                return factory;
            }
        }

        MapAreaViewModelFactory factoryProducer = new MapAreaViewModelFactory();

        // Scoped to this fragment's store, so it survives configuration changes and is cleared
        // when the fragment is destroyed.
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MapToolViewModel.class),
                storeProducer2,
                defaultExtrasProducer,
                factoryProducer);
        // endregion
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs before super.onCreate, so the controller is already stored by the time child
        // fragments or later callbacks run.
        bottomSheetNavController = FragmentExtensions.findBottomSheetNavController(this);
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // region Initialize binding
        MapPreviewBindingBase mapAreaPickerFragmentBinding = (MapPreviewBindingBase) ViewDataBinding.inflateInternal(layoutInflater,
                com.esri.fieldmaps.beta.R.layout.map_area_picker_fragment, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(mapAreaPickerFragmentBinding, "inflate(inflater, container, false)");

        // Set before the view model, so LiveData in the layout follows the view's lifecycle, not
        // the fragment's.
        mapAreaPickerFragmentBinding.setLifecycleOwner(getViewLifecycleOwner());
        mapAreaPickerFragmentBinding.setViewModel((MapToolViewModel) viewModel.getValue());
        // endregion

        BottomSheetFragment.BottomSheetController bottomSheetController = MapAreaPickerFragment.this.bottomSheetNavController;
        // Covers a missing onCreate assignment or a null lookup result. The helper always throws,
        // so throw null is never reached.
        if (bottomSheetController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetNavController");
            throw null;
        }

        // getDimension returns pixels as a float, and the cast truncates, so 120.6 becomes a peek
        // height of 120.
        int peekHeight = (int) getResources().getDimension(com.esri.fieldmaps.beta.R.dimen.map_area_picker_peek_height);

        bottomSheetController.setPeekHeight(peekHeight);

        bottomSheetController.getBottomSheetFragment().collapseIfAllowed(false);

        // Reads the field again instead of the local; the null check above guarantees both hold
        // the same controller.
        MapAreaPickerFragment.this.bottomSheetNavController.setGestureEnabled(false);

        MapAreaPickerFragment.this.bottomSheetNavController.setOverlayVisible(false);

        View root = mapAreaPickerFragmentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Returned without being attached; the fragment manager adds it to the container.
        return root;
    }
}
