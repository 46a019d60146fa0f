/*
 * Shows the list of location devices held by a GpsDeviceListViewModel that lives in this
 * fragment's own view model store, and turns that view model's one-shot events into UI: popup
 * menus, an alert, a settings snackbar after a denied Bluetooth permission, and navigation. The
 * list view model is built lazily through a chain of providers, with a ViewModelFactory made from
 * the activity's Application. When a device is selected, a GpsDeviceEditViewModel obtained through
 * SharedEditStoreProvider is filled in before navigating to the matching detail screen. The popup
 * menu kept in cleanupHandle is dismissed in onStop.
 */
package com.esri.fieldmaps.profile;

import androidx.navigation.NavController;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.databinding4.ToolbarListBinding;
import app.dialog.AlertInfo;
import app.dialog.host.EventKt;
import app.dialog.host.BaseListAdapter;
import app.dialog.host.PermissionHelper;
import app.dialog.host.PopupMenuDialog;
import app.profile.GpsDeviceEditViewModel;
import app.profile.GpsDeviceItemViewModel;
import app.profile.GpsDeviceListViewModel;
import app.profile.LocationProviderFragmentDirections;
import app.profile.ProfileListItem;
import app.profile.ViewModelFactory;
import app.util.AppUtils;
import app.viewmodel.ChangeObserver;

import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;
import com.esri.fieldmaps.NavigationClickListener;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Reflection;

/**
 * Fragment that lists the GPS devices and opens the add or detail screen for them.
 */
public final class GpsDevicesFragment extends Fragment {

    /** The gps devices view model associated with this fragment. */
    public final kotlin.Lazy viewModel;
    /**
     * Holds the menu opened by the popupEvents observer; each new popup overwrites it, so only the
     * most recent menu is dismissed in onStop.
     */
    public PopupMenu cleanupHandle;

    public GpsDevicesFragment() {
        // Runs only when the view model is first requested, not at construction; it throws
        // IllegalStateException if the fragment has no activity, or the activity no Application,
        // at that moment.
        final kotlin.jvm.functions.Function0 factoryProducer = new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                Activity activity = GpsDevicesFragment.this.getActivity();
                Application application = activity != null ? activity.getApplication() : null;
                if (application == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                return new ViewModelFactory(application);
            }
        };
        // GpsDevicesOwnerProvider returns this fragment, so the list view model lives in this fragment's
        // own store.
        final Lazy owner = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(new GpsDevicesOwnerProvider(this)));
        // The store and extras producers share one lazy owner, so the owner chain runs at most
        // once; LazyThreadSafetyMode.NONE does no locking, so the lazy must be read from a single
        // thread.
        final kotlin.jvm.functions.Function0 storeProducer = new ViewModelStoreProvider(owner);
        final kotlin.jvm.functions.Function0 extrasProducer = new CreationExtrasProvider(owner);
        // Nothing is built yet; the view model is created on the first viewModel.getValue(), which
        // here is the first getGpsDevicesViewModel() call in onCreateView.
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GpsDeviceListViewModel.class), storeProducer, extrasProducer, factoryProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates location_provider_fragment without attaching it to the container; the root is
        // returned, and the fragment framework adds it.
        final ToolbarListBinding binding = (ToolbarListBinding) ViewDataBinding.inflateInternal(inflater,
                com.esri.fieldmaps.beta.R.layout.location_provider_fragment, container, false, null);

        // attach view model to binding
        binding.setViewModel(getGpsDevicesViewModel());
        // Binding to the view lifecycle stops LiveData updates to the layout once the view is
        // destroyed, even while the fragment survives on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // create an adapter and set RecyclerView to use it
        DeviceAdapter adapter = new DeviceAdapter();
        binding.recyclerView.setAdapter(adapter);

        // Because the observer is tied to the view lifecycle, it is removed with the view, and a
        // recreated view does not stack duplicate observers on visibleItems.
        getGpsDevicesViewModel().visibleItems.observe(getViewLifecycleOwner(), new ChangeObserver(adapter, 6));

        EventKt.observeEvent(getGpsDevicesViewModel().popupEvents, getViewLifecycleOwner(), new Function1() {
            @Override
            public Object invoke(Object o) {
                cleanupHandle = AppUtils.showPopupMenuFor(GpsDevicesFragment.this, (PopupMenuDialog) o);
                return Unit.INSTANCE;

            }
        });
        EventKt.observeEvent(getGpsDevicesViewModel().welvavexNotInstalledEvents, getViewLifecycleOwner(), new Function1() {
            @Override
            public Object invoke(Object o) {
                // The event value is ignored; the alert's title and message always come from
                // string resources.
                String title = getString(com.esri.fieldmaps.beta.R.string.location_provider_welvavex_tmm_not_installed_prompt_title);
                String message = getString(com.esri.fieldmaps.beta.R.string.location_provider_welvavex_tmm_not_installed_prompt_message);
                AlertInfo info = new AlertInfo(title, message, null, 12);
                AppUtils.showAlertPrompt(GpsDevicesFragment.this, info);
                return Unit.INSTANCE;

            }
        });

        EventKt.observeEvent(getGpsDevicesViewModel().bluetoothPermissionEvents, getViewLifecycleOwner(), new Function1() {

            @Override
            public Object invoke(Object o) {
                //Snackbar
                View v = GpsDevicesFragment.this.getView();
                // Without a view there is nothing to anchor the snackbar to, so the event is
                // dropped.
                if (v != null) {
                    // Both the app label and the format string are read from the activity returned
                    // by PermissionHelper, not from this fragment.
                    String appLabel = AppUtils.getAppLabel((Context) PermissionHelper.INSTANCE.getRequireActivity().invoke());
                    String s = ((Activity) PermissionHelper.INSTANCE.getRequireActivity().invoke())
                            .getString(com.esri.fieldmaps.beta.R.string.bluetooth_permission_denied_message_format);
                    // Arrays.copyOf wraps the single app label as the varargs array that fills the
                    // format's placeholder.
                    String message = String.format(s, Arrays.copyOf(new Object[]{appLabel}, 1));
                    PermissionHelper.INSTANCE.makeSettingsSnackbar(v, message).show();
                }

                return Unit.INSTANCE;

            }
        });

        EventKt.observeEvent(getGpsDevicesViewModel().deviceSelectedEvents, getViewLifecycleOwner(), new Function1() {
            @Override
            public Object invoke(Object o) {
                // The payload must be a GpsDevice; any other type fails here with
                // ClassCastException.
                GpsDevice gpsDevice = (GpsDevice) o;
                GpsDevicesFragment fragment = GpsDevicesFragment.this;
                // Creating this lazy builds nothing; the getValue() call in the chosen branch
                // creates or reuses the edit view model in the store supplied by
                // SharedEditStoreProvider.
                final kotlin.Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(GpsDeviceEditViewModel.class), new SharedEditStoreProvider(fragment), new RequireActivityProvider(fragment), new ActivityDefaultFactoryProvider(fragment));
                // The first matching type wins. The four listed types set settingsTab to a
                // NamedItem with the device name and take a fixed action, while any other device
                // is stored as gpsDevice and opens the generic detail screen.
                if(gpsDevice instanceof SimulatedGpsDevice) {
                    ((GpsDeviceEditViewModel) viewModel.getValue()).settingsTab = new ProfileListItem.NamedItem(((SimulatedGpsDevice)gpsDevice).getName());
                    NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(fragment);
                    navController.navigate(new androidx.navigation.ActionOnlyNavDirections(com.esri.fieldmaps.beta.R.id.action_location_provider_fragment_to_simulatedLocationProviderDetailFragment));
                }
                else if(gpsDevice instanceof SimulatedIpsDevice) {
                    ((GpsDeviceEditViewModel) viewModel.getValue()).settingsTab = new ProfileListItem.NamedItem(((SimulatedIpsDevice)gpsDevice).getName());
                    NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(fragment);
                    navController.navigate(new androidx.navigation.ActionOnlyNavDirections(com.esri.fieldmaps.beta.R.id.action_location_provider_fragment_to_simulated_ips_device_detail_fragment));
                }
                else if(gpsDevice instanceof GpxSimulatedGpsDevice) {
                    final String name = ((GpxSimulatedGpsDevice)gpsDevice).getName();
                    ((GpsDeviceEditViewModel) viewModel.getValue()).settingsTab = new ProfileListItem.NamedItem(name);
                    NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(fragment);
                    navController.navigate(new androidx.navigation.ActionOnlyNavDirections(com.esri.fieldmaps.beta.R.id.action_location_provider_fragment_to_gpxSimulatedLocationProviderDetailFragment));
                }
                else if(gpsDevice instanceof TcpIpGpsDevice) {
                    ((GpsDeviceEditViewModel) viewModel.getValue()).settingsTab = new ProfileListItem.NamedItem(gpsDevice.getName());
                    NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(fragment);
                    navController.navigate(new androidx.navigation.ActionOnlyNavDirections(com.esri.fieldmaps.beta.R.id.action_location_provider_fragment_to_tcpIpLocationProviderDetailFragment));
                }
                else {
                    ((GpsDeviceEditViewModel) viewModel.getValue()).gpsDevice = gpsDevice;
                    // Only this fallback branch stores the device object itself; settingsTab is
                    // left as it was.
                    NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(fragment);
                    navController.navigate(new LocationProviderFragmentDirections.ActionToDeviceDetail(false));
                }
                return Unit.INSTANCE;

            }
        });

        EventKt.observeEvent(getGpsDevicesViewModel().addDeviceEvents, getViewLifecycleOwner(), new Function1() {
            @Override
            public Object invoke(Object o) {
                // Every add request goes straight to the add-device screen; the event value is not
                // read.
                NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(GpsDevicesFragment.this);
                navController.navigate(new androidx.navigation.ActionOnlyNavDirections(com.esri.fieldmaps.beta.R.id.action_location_provider_fragment_to_addGpsDeviceFragment));

                return Unit.INSTANCE;

            }
        });

        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(5, this));

        // mRoot is the root view the binding inflated above.
        return binding.mRoot;
    }

    @Override
    public final void onStop() {
        // close the popup shown from the list, if any
        PopupMenu handle = this.cleanupHandle;
        if (handle != null) {
            handle.dismiss();
        }
        // Clearing the field lets the menu be collected and keeps a later onStop from dismissing
        // the same menu again.
        this.cleanupHandle = null;
        super.onStop();
    }

    /**
     * The constructor reads the view lifecycle owner, which throws IllegalStateException when no
     * view exists, so the adapter may only be built while the view is alive, as in onCreateView.
     */
    public final class DeviceAdapter extends BaseListAdapter<GpsDeviceItemViewModel> {

        public DeviceAdapter() {
            super(GpsDevicesFragment.this.getViewLifecycleOwner(), 2);
        }

        @Override
        public final int getItemLayoutId(int position) {
            // Every row uses the same layout, whatever the position.
            return com.esri.fieldmaps.beta.R.layout.location_provider_item;
        }
    }

    /**
     * Convenience shortcut to gpsDevicesViewModel.
     */
    public final GpsDeviceListViewModel getGpsDevicesViewModel() {
        // The first call creates the list view model through the factory set up in the
        // constructor; later calls return the same instance from this fragment's store.
        return (GpsDeviceListViewModel) viewModel.getValue();
    }

    /** Read by the shared click handlers before they act (the value the compiled companion starts with). */
    public static final int DEFAULT_INDEX = 0;
}
