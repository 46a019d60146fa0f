/*
 * Shows the attributes of a simulated IPS device, following the same pattern as the GPS detail
 * screen but without any selection dialogs. onCreateView inflates a toolbar-and-list layout, sets
 * the title from the device's name and whether it is new, and feeds the view model's devices
 * LiveData into a RecyclerView adapter. The view model comes from a lazy whose factory first
 * obtains a GpsDeviceEditViewModel through the simulated device store, profile and factory
 * suppliers, so the screen works on the device held by the edit flow.
 */
package com.esri.fieldmaps.profile;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ListenerAdapter;
import app.databinding4.ToolbarListBinding;
import app.dialog.host.BaseListAdapter;
import app.dispatch.LiveDataObserver;
import app.profile.GpsDeviceEditViewModel;
import app.profile.ProviderItemCounter;
import app.profile.SegueViewModelFactory2;
import app.profile.SimulatedDeviceFactorySupplier;
import app.profile.SimulatedDeviceProfileStoreSupplier;
import app.profile.SimulatedDeviceStoreSupplier;
import app.profile.SimulatedIpsDeviceDetailViewModel;
import app.profile.SimulatedIpsDeviceStringItem;

import com.esri.arcgisruntime.internal.security.ViewClickListener;
import com.esri.fieldmaps.beta.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class SimulatedIpsDeviceDetailFragment extends Fragment {
    public final kotlin.Lazy viewModel;

    @SuppressWarnings("ConstantConditions")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Ensures DataBindingUtil is initialized before inflating.
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        // The fragment manager attaches the root, so it is not attached here.
        ToolbarListBinding binding = (ToolbarListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.simulated_ips_location_provider_detail_fragment, container, false, null);
        // Forces the lazy view model, and the edit view model behind its factory, to be created
        // before the toolbar reads it; the returned value is not used.
        getViewModel();

        binding.bindContent();

        // LiveData used by the binding follows the view's lifecycle rather than the fragment's.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        Toolbar toolbar = binding.toolbar;
        toolbar.inflateMenu(R.menu.simulated_ips_location_provider_menu);
        toolbar.setOnMenuItemClickListener(new ListenerAdapter(this, 4));
        // A new device shows the generic provider title with its name as the subtitle, while an
        // existing one shows only its name.
        if (getViewModel().isNewDevice) {
            toolbar.setTitle(getString(R.string.location_provider_toolbar_title));
            toolbar.setSubtitle(getViewModel().device.getName());
        } else {
            toolbar.setTitle(getViewModel().device.getName());
        }
        toolbar.setNavigationOnClickListener(new ViewClickListener(this, 13));

        // Built here because the adapter's constructor calls getViewLifecycleOwner(), which throws
        // before a view lifecycle exists.
        SimulatedIpsAttributesAdapter simulatedIpsAttributesAdapter = new SimulatedIpsAttributesAdapter();
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(simulatedIpsAttributesAdapter);
        // Each emitted list is forwarded to the adapter until the view is destroyed.
        getViewModel().devices.observe(getViewLifecycleOwner(), new LiveDataObserver(simulatedIpsAttributesAdapter, 13));

        View view = binding.mRoot;
        return view;
    }

    /**
     * Maps each item's runtime type to a row layout id, which also serves as its view type.
     */
    public final class SimulatedIpsAttributesAdapter extends BaseListAdapter<Object> {

        @Override
        public final int getItemViewType(int position) {
            int flag;
            Object obj = getItem(position);

            // The first matching check wins, and any item of another type, null included, uses the
            // int item layout.
            if(obj instanceof ProviderItemCounter)
                flag = R.layout.simulated_ips_device_float_item;
                else if   (obj instanceof SimulatedIpsDeviceStringItem) {
                    flag = R.layout.simulated_ips_device_string_item;
                }
                else {
                    flag = R.layout.simulated_ips_device_int_item;
                }

            return flag;
        }

        public SimulatedIpsAttributesAdapter() {
            super(getViewLifecycleOwner(), 2);
        }
    }

    public final SimulatedIpsDeviceDetailViewModel getViewModel() {
        return (SimulatedIpsDeviceDetailViewModel)viewModel.getValue();
    }

    /**
     * Only the lazy is built here; the view model and its factory are created on first access.
     */
    public SimulatedIpsDeviceDetailFragment() {
        Function0 viewModelConstructor = new IpsViewModelFactoryProvider();

        FragmentProvider fragmentProvider = new FragmentProvider(SimulatedIpsDeviceDetailFragment.this);

        // NONE means no locking, so the lazy must be read from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));

        // The store and the creation extras both come from the owner resolved by ownerLazy, and
        // IpsViewModelFactoryProvider supplies the factory.
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SimulatedIpsDeviceDetailViewModel.class), new ViewModelStoreOwnerLookup(ownerLazy), new CreationExtrasProvider(ownerLazy), viewModelConstructor);

    }

    // Builds the view model factory from the activity-scoped device edit view model.
    private final class IpsViewModelFactoryProvider extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            // Needs the fragment to be attached, because the suppliers and requireActivity() below
            // depend on it.
            kotlin.Lazy deviceEditViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(SimulatedIpsDeviceDetailFragment.this, Reflection.getOrCreateKotlinClass(GpsDeviceEditViewModel.class), new SimulatedDeviceStoreSupplier(SimulatedIpsDeviceDetailFragment.this), new SimulatedDeviceProfileStoreSupplier(SimulatedIpsDeviceDetailFragment.this), new SimulatedDeviceFactorySupplier(SimulatedIpsDeviceDetailFragment.this));
            Application application = requireActivity().getApplication();
            GpsDeviceEditViewModel value = (GpsDeviceEditViewModel) deviceEditViewModel.getValue();
            return new SegueViewModelFactory2(application, value, 0);
        }
        IpsViewModelFactoryProvider() {
            super(0);
        }
    }

    /** Read by the shared click handlers before they act (the value the compiled companion starts with). */
    public static final int DEFAULT_FLAG = 0;
}
