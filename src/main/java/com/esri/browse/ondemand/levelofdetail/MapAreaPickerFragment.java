package com.esri.browse.ondemand.levelofdetail;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.p_2;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.q_2;

import app.browse.ViewModelStoreHelper;

import com.esri.utilities.bottomsheet.BottomSheetFragment;

import app.databinding3.MapPreviewBindingBase;

import details.state.BaseDetailsViewModel;

import app.ui.util.FragmentExtensions;

import od.e_2;
import od.g_2;

import app.viewmodel.MapAreaFactorySupplier;
import app.viewmodel.MapAreaOwnerSupplier;
import app.viewmodel.MapAreaStoreSupplier;
import app.viewmodel.MapToolViewModel;
import app.viewmodel.MapToolViewModelFactory;

import yd.a_2;

import za.f6_2;

import zd.j_2;
import zd.k_2;
import zd.y_2;

/**
 * A fragment that allows users to choose a map area.
 */
public final class MapAreaPickerFragment extends p_2 {
    public final a1_2 viewModel;
    public BottomSheetFragment.BottomSheetController bottomSheetNavController;

    /**
     * This uses the same producer wiring as the level-of-detail picker. Here the factory is a
     * MapToolViewModelFactory built from BaseDetailsViewModel, found through the map-area store,
     * owner and factory suppliers.
     */
    public MapAreaPickerFragment() {
        // region ViewModel creation
        a_2 ownerProducer = new a_2() {
            @Override
            public Object s() {
                return (e1_2) MapAreaPickerFragment.this;
            }
        };

        final e_2 ownerLazy = od.f.a(g_2.NONE, ownerProducer);

        a_2 storeProducer2 = new a_2() {
            @Override
            public Object s() {
                return ViewModelStoreHelper.viewModelStoreOf(ownerLazy, "owner.viewModelStore");
            }
        };

        a_2 defaultExtrasProducer = new a_2() {
            @Override
            public Object s() {
                final e1_2 owner = f6_2.e(ownerLazy);

                x1.a_2 extras = null;

                // Owners that don't implement q_2, or that return null from j(), get the fallback
                // x1.a_2.a_3.b.
                if (owner instanceof q_2) {
                    extras = ((q_2) owner).j();
                }

                return extras == null ? x1.a_2.a_3.b : extras;
            }
        };

        final class MapAreaViewModelFactory extends k_2 implements a_2 {
            MapAreaViewModelFactory() {
                super(0);
            }

            @Override
            public final Object s() {
                MapAreaPickerFragment fragment = MapAreaPickerFragment.this;

                a1_2 detailsViewModel = f6_2.f(fragment,
                        y_2.a(BaseDetailsViewModel.class),
                        new MapAreaStoreSupplier(fragment),
                        new MapAreaOwnerSupplier(fragment),
                        new MapAreaFactorySupplier(fragment));

                // The application comes from a0(), so the factory must only be built after attach.
                // The first read of viewModel is in I.
                Application application = fragment.a0().getApplication();
                j_2.d(application, "requireActivity().application");

                MapToolViewModelFactory factory = new MapToolViewModelFactory(application,
                        (BaseDetailsViewModel) detailsViewModel.getValue(), 0);

                return factory;
            }
        }

        MapAreaViewModelFactory factoryProducer = new MapAreaViewModelFactory();

        this.viewModel = f6_2.f(this, y_2.a(MapToolViewModel.class),
                storeProducer2,
                defaultExtrasProducer,
                factoryProducer);
        // endregion
    }

    @Override
    public final void H(Bundle bundle) {
        bottomSheetNavController = FragmentExtensions.findBottomSheetNavController(this);
        super.H(bundle);
    }

    @Override
    public final View I(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j_2.e(layoutInflater, "inflater");

        // region Initialize binding
        MapPreviewBindingBase mapAreaPickerFragmentBinding = (MapPreviewBindingBase) ViewDataBinding.p(layoutInflater,
                com.esri.fieldmaps.beta.R.layout.map_area_picker_fragment, viewGroup, false, null);
        // Inflated against the container for layout params but not attached to it.
        j_2.d(mapAreaPickerFragmentBinding, "inflate(inflater, container, false)");

        mapAreaPickerFragmentBinding.y(w());
        // Reading viewModel here is its first use in this class, which builds it through the
        // factory above.
        mapAreaPickerFragmentBinding.setViewModel((MapToolViewModel) viewModel.getValue());
        // endregion

        BottomSheetFragment.BottomSheetController bottomSheetController = MapAreaPickerFragment.this.bottomSheetNavController;
        // A null controller ends view creation with an exception.
        if (bottomSheetController == null) {
            j_2.j("bottomSheetNavController");
            throw null;
        }

        // The peek height comes from a dimension resource in pixels, truncated to int.
        int peekHeight = (int) s().getDimension(com.esri.fieldmaps.beta.R.dimen.map_area_picker_peek_height);

        bottomSheetController.setPeekHeight(peekHeight);

        // The peek height is set first, then the sheet collapses if allowed.
        bottomSheetController.getBottomSheetFragment().collapseIfAllowed(false);

        // Dragging and the overlay are switched off here, and nothing in this class turns them
        // back on. Both calls read the field directly, and it was already checked non-null above.
        MapAreaPickerFragment.this.bottomSheetNavController.setGestureEnabled(false);

        MapAreaPickerFragment.this.bottomSheetNavController.setOverlayVisible(false);

        View root = mapAreaPickerFragmentBinding.m;
        j_2.d(root, "binding.root");
        return root;
    }
}
