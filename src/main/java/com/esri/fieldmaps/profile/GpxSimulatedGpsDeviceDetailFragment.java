/*
 * Shows and edits the attributes of a GPX simulated device through a
 * GpxSimulatedGpsDeviceDetailViewModel kept in this fragment's own store. Its
 * SegueViewModelFactory is handed the GpsDeviceEditViewModel from the store given by
 * GpxSimulatedDeviceStoreSupplier, which links this screen to the edit view model. onCreateView
 * sets the toolbar title according to isCreating, feeds the attribute list, and registers a
 * document picker launcher. It also turns choose-file events into picker launches and alert events
 * into prompts.
 */
package com.esri.fieldmaps.profile;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding4.GpxSimulatedLocationProviderDetailFragmentBinding;
import app.dialog.AlertInfo;
import app.dialog.host.EventKt;
import app.dialog.host.BaseListAdapter;
import app.dispatch.LiveDataObserver;
import app.callbacks.ListenerAdapter;
import app.profile.GpsDeviceEditViewModel;
import app.profile.GpxSimulatedDeviceStoreSupplier;
import app.profile.GpxSimulatedDeviceViewModel;
import app.profile.GpxSimulatedGpsDeviceDetailViewModel;
import app.profile.SegueViewModelFactory;
import app.profile.TextFieldViewModel;
import app.util.AppUtils;

import camera.CallbackDispatcher;

import com.esri.arcgisruntime.internal.security.ViewClickListener;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Fragment showing the attributes of a GPX simulated GPS device.
 */
public final class GpxSimulatedGpsDeviceDetailFragment extends Fragment {

    /**
     * Assigned in onCreateView before the chooseFileEvents observer is registered; the observer
     * throws if it is still null when an event arrives.
     */
    public ActivityResultLauncher chooseFileActivityLauncher;
    public final kotlin.Lazy viewModel;

    public GpxSimulatedGpsDeviceDetailFragment() {
        // Runs only when the detail view model is first requested and needs an attached activity,
        // because requireActivity throws IllegalStateException otherwise.
        final Function0 factoryProducer = new Function0() {
            @Override
            public Object invoke() {
                GpxSimulatedGpsDeviceDetailFragment fragment = GpxSimulatedGpsDeviceDetailFragment.this;
                // getValue() builds or reuses the edit view model before the factory is
                // constructed, so the factory always receives a live instance.
                final kotlin.Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(GpsDeviceEditViewModel.class), new GpxSimulatedDeviceStoreSupplier(fragment), new RequireActivityProvider(fragment), new ActivityDefaultFactoryProvider(fragment));
                Application application = fragment.requireActivity().getApplication();
                return new SegueViewModelFactory(application, (GpsDeviceEditViewModel) viewModel.getValue(), 0);
            }
        };
        // The owner chain built from this fragment is resolved at most once, and the store and
        // extras producers below both read it.
        final Lazy owner = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(new FragmentProvider(this)));
        final Function0 storeProducer = new GpxViewModelStoreProvider(owner);
        final Function0 extrasProducer = new GpxCreationExtrasProvider(owner);
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GpxSimulatedGpsDeviceDetailViewModel.class), storeProducer, extrasProducer, factoryProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final GpxSimulatedLocationProviderDetailFragmentBinding binding = (GpxSimulatedLocationProviderDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                com.esri.fieldmaps.beta.R.layout.gpx_simulated_location_provider_detail_fragment, container, false, null);

        binding.setLifecycleOwner(getViewLifecycleOwner());

        // toolbar
        final Toolbar toolbar = binding.profileToolbar;
        toolbar.inflateMenu(com.esri.fieldmaps.beta.R.menu.simulated_location_provider_menu);
        toolbar.setOnMenuItemClickListener(new ListenerAdapter(this, 3));
        toolbar.setNavigationOnClickListener(new ViewClickListener(this, 11));
        // While a device is being created, the toolbar shows a fixed title with the device name as
        // subtitle; when it is being edited, the device name itself is the title.
        if(getGpxViewModel().isCreating) {
            toolbar.setTitle(getString(com.esri.fieldmaps.beta.R.string.location_provider_toolbar_title));
            toolbar.setSubtitle(getGpxViewModel().device.getName());
        }
        else {
            toolbar.setTitle(getGpxViewModel().device.getName());
        }

        // attributes list
        BaseListAdapter<Object> adapter = new AttributeAdapter();
        final RecyclerView recyclerView = binding.simulatedProviderAttributesRecyclerView;
        recyclerView.setAdapter(adapter);
        // Attribute items reach the adapter through an observer tied to the view lifecycle, so it
        // is removed when the view is destroyed.
        getGpxViewModel().items.observe(getViewLifecycleOwner(), new LiveDataObserver(adapter, 11));

        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        // A new launcher replaces the field each time the view is created; picker results go to
        // the CallbackDispatcher built with this fragment.
        this.chooseFileActivityLauncher = (ActivityResultLauncher) registerForActivityResult(contract, new CallbackDispatcher(this, 7));
        EventKt.observeEvent(this.getGpxViewModel().chooseFileEvents, this.getViewLifecycleOwner(), new Function1() {
            @Override
            public Object invoke(Object o) {
                final ActivityResultLauncher launcher = GpxSimulatedGpsDeviceDetailFragment.this.chooseFileActivityLauncher;
                if(launcher!=null) {
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("*/*");
                    try {
                        // Any exception from launching, such as no app handling the intent, is
                        // swallowed, so no picker opens and the screen stays as it was.
                        launcher.launch(intent);
                    } catch (Exception ignored) {
                        // a failed launch is ignored
                    }
                }
                else {
                    // This branch never returns normally; throw null raises NullPointerException
                    // if throwUninitializedPropertyAccessException returns.
                    Intrinsics.throwUninitializedPropertyAccessException("chooseFileActivityLauncher");
                    throw null;
                }
                return Unit.INSTANCE;

            }
        });
        EventKt.observeEvent(getGpxViewModel().alertEvents, getViewLifecycleOwner(), new Function1() {
            @Override
            public Object invoke(Object o) {
                // The event payload must be an AlertInfo and is shown unchanged.
                AppUtils.showAlertPrompt(GpxSimulatedGpsDeviceDetailFragment.this, (AlertInfo) o);
                return Unit.INSTANCE;

            }
        });


        return binding.mRoot;
    }

    /**
     * Convenience shortcut to DetailViewModel.
     */
    public final GpxSimulatedGpsDeviceDetailViewModel getGpxViewModel() {
        // Forces the lazy; the first call creates the detail view model through the factory above,
        // and later calls return the cached instance.
        return (GpxSimulatedGpsDeviceDetailViewModel) viewModel.getValue();
    }

    public final class AttributeAdapter extends BaseListAdapter<Object> {

        public AttributeAdapter() {
            // Reads the view lifecycle owner, so the adapter must be built only while the view
            // exists, as in onCreateView.
            super(GpxSimulatedGpsDeviceDetailFragment.this.getViewLifecycleOwner(), 2);
        }

        @Override
        public final int getItemLayoutId(int position) {
            // GpxSimulatedDeviceViewModel items get the string row and TextFieldViewModel items
            // get the float row; every other item, including null, gets the file picker row.
            final Object item = getItem(position);
            return (item instanceof GpxSimulatedDeviceViewModel) ?
                    com.esri.fieldmaps.beta.R.layout.gpx_simulated_gps_device_string_item : (item instanceof TextFieldViewModel) ?
                    com.esri.fieldmaps.beta.R.layout.gpx_simulated_gps_device_float_item :
                    com.esri.fieldmaps.beta.R.layout.gpx_simulated_gps_device_file_picker_item;
        }
    }

    /** Read by the shared click handlers before they act (the value the compiled companion starts with). */
    public static final int DEFAULT_INDEX = 0;
}
