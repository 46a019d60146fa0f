/*
 * Routes callbacks from several Android, mapping-library and GNSS listener interfaces to one
 * target object, choosing the behaviour from an integer kind that is fixed at construction.
 * Credential, connection-status and heading callbacks ignore the kind and cast the target straight
 * to one type. Menu clicks, activity results and map navigation changes switch on the kind to pick
 * both the target's type and the work done. Any kind that no case names falls through to the
 * default branch of each switch. So a target whose type does not match what its kind expects fails
 * with a ClassCastException on the first callback.
 */
package app.dispatch;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.ListAdapter;

import app.map.MapUtils;
import app.map.MapViewModel;
import app.mapdownload.DownloadMapAreaAction;
import app.soldania.SoldaNiaController;
import app.soldania.SoldaNiaLayerController;
import app.soldania.SoldaNiaLayers;
import app.location.AppGlobals;
import app.location.LocationProviderDataSource;
import app.location.WelvavexFacadeContainer;
import app.util.AppUtils;
import app.dialog.AlertDialogParams;
import app.dialog.host.PopupMenuDialog;
import app.syncerror.SyncErrorItemFormatter;
import app.syncerror.SyncErrorViewModel;
import app.locationprofile.GpsSettingRequestResultAction;
import app.editing.MediaAttachmentViewModel;
import app.editing.TemplatePickerStoreProvider;
import app.editing.TemplatePickerExtrasProvider;
import app.editing.TemplatePickerViewModelFactory;
import app.profile.AddGpsDeviceFragmentDirections;
import app.profile.BluetoothDeviceCallback;
import app.profile.GpsDeviceEditViewModel;
import app.profile.GpxProviderViewModel;
import app.profile.LocationProviderType;
import app.profile.ProfileListItem;
import app.profile.SimulatedGpsDeviceDetailViewModel;
import app.profile.SimulatedIpsViewModel;
import app.profile.SimulatedProviderViewModel;
import app.profile.TcpIpDeviceViewModel;

import com.esri.agsutilities.locationsettings.BluetoothGpsDevice;
import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.arcgisruntime.location.IndoorsLocationDataSource;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent;
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatusChangedEvent;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatusChangedListener;
import com.esri.arcgisruntime.security.CertificateCredential;
import com.esri.arcgisruntime.security.Credential;
import com.esri.browse.ondemand.DownloadMapAreaFragment;
import com.esri.browse.sync.SyncErrorFragment;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;
import com.esri.fieldmaps.profile.AddGpsDeviceFragment;
import com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment;
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;

import java.util.Calendar;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.MutableStateFlow;

import welvavex.jssi.android.catalystfacade.CatalystFacade;
import welvavex.jssi.interfaces.gnss.rtk.ConnectionStatusUpdate;
import welvavex.jssi.interfaces.gnss.rtk.IConnectionStatusListener;

/**
 * One instance serves exactly one target and one kind, and only the listener methods that match
 * that pairing are meant to be called on it.
 */
public final class DispatchingListener implements Credential.CredentialChangedListener, ActivityResultCallback, Toolbar.OnMenuItemClickListener, NavigationChangedListener, LocationDataSource.HeadingChangedListener, PopupMenu.OnMenuItemClickListener, IConnectionStatusListener {
    /**
     * Menu clicks handle 12, 13 and 8 and treat any other value as a popup menu dialog. Activity
     * results handle 10, 9 and 7 and treat any other value as an extent picker. Navigation changes
     * handle 11 and treat any other value as a map view model.
     */
    public final int kind;
    /**
     * Typed only as Object and cast inside each callback, so the type must agree with what the
     * kind selects.
     */
    public final Object target;

    @Override // welvavex.jssi.interfaces.gnss.rtk.IConnectionStatusListener
    public final void onConnectionaStatusChange(ConnectionStatusUpdate connectionStatusUpdate) {
        // Every connection-status update is handed, with the facade in target, to its static
        // helper, whatever the kind.
        CatalystFacade.g((CatalystFacade) this.target, connectionStatusUpdate);
    }

    @Override // com.esri.arcgisruntime.location.LocationDataSource.HeadingChangedListener
    public final void headingChanged(LocationDataSource.HeadingChangedEvent headingChangedEvent) {
        // The target must be the location data source whose status gates forwarding.
        LocationProviderDataSource dataSource = (LocationProviderDataSource) this.target;
        LocationDataSource.Status status = dataSource.getStatus();
        // Heading events that arrive before the source has started, or after it stops, are dropped
        // rather than forwarded.
        if (AppUtils.isStarted(status)) {
            dataSource.headingChanged(headingChangedEvent.getHeading());
        }
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        // Returning false tells the toolbar or popup that the item was not handled, so it may pass
        // the click on elsewhere.
        switch (this.kind) {
            case 12:
                AddGpsDeviceFragment addGpsDeviceFragment = (AddGpsDeviceFragment) this.target;
                int defaultValue = AddGpsDeviceFragment.DEFAULT_VALUE;
                // Only the "next" item is handled here; every other item returns false.
                if (menuItem.getItemId() != R.id.next) {
                    return false;
                }
                ListAdapter adapter = addGpsDeviceFragment.adapter;
                Object selected = null;
                // The adapter's current list is scanned for the first provider whose
                // connected-state value is exactly Boolean.TRUE, so a null state counts as not
                // connected.
                List currentList = adapter.getCurrentList();
                for (Object next : currentList) {
                    if (Intrinsics.areEqual(((LocationProviderType) next).getConnectedState().getValue(), Boolean.TRUE)) {
                        selected = next;
                        break;
                    }
                }
                LocationProviderType locationProviderType = (LocationProviderType) selected;
                // With no connected provider the click is left unhandled and no navigation
                // happens.
                if (locationProviderType == null) {
                    return false;
                }
                // Each provider type sets up the shared provider view model and then navigates to
                // its own detail destination, so a new provider type needs its own branch.
                if (locationProviderType instanceof BluetoothDeviceCallback) {
                    BluetoothDevice bluetoothDevice = ((BluetoothDeviceCallback) locationProviderType).device;
                    try {
                        GpsDeviceEditViewModel providerViewModel = addGpsDeviceFragment.getProviderViewModel();
                        BluetoothGpsDevice.Companion.getClass();
                        String name = bluetoothDevice.getName();
                        String address = bluetoothDevice.getAddress();
                        // Builds a Bluetooth GPS device from the paired device's name and address,
                        // with a zero float and false flag, and stores it on the shared view model
                        // for the detail screen to read.
                        providerViewModel.gpsDevice = new BluetoothGpsDevice(name, 0.0f, false, address);
                        NavController findNavController = AppUtils.findNavController(addGpsDeviceFragment);
                        AddGpsDeviceFragmentDirections.Companion.getClass();
                        findNavController.navigate(new AddGpsDeviceFragmentDirections.ActionToLocationProviderDetail(true));
                    } catch (SecurityException ignored) {
                        // Without Bluetooth permission the device is not added
                    }
                } else if (locationProviderType instanceof SimulatedProviderViewModel) {
                    // Simulated, indoor-simulated, GPX and TCP/IP providers reset the settings tab
                    // to an empty item before navigating, so the detail screen does not reuse a
                    // previous tab.
                    addGpsDeviceFragment.getProviderViewModel().settingsTab = new ProfileListItem.EmptyItem();
                    NavController findNavController2 = AppUtils.findNavController(addGpsDeviceFragment);
                    AddGpsDeviceFragmentDirections.Companion.getClass();
                    findNavController2.navigate(new ActionOnlyNavDirections(R.id.action_simulated_add_gps_device_fragment_to_location_provider_detail_fragment));
                } else if (locationProviderType instanceof SimulatedIpsViewModel) {
                    addGpsDeviceFragment.getProviderViewModel().settingsTab = new ProfileListItem.EmptyItem();
                    NavController findNavController3 = AppUtils.findNavController(addGpsDeviceFragment);
                    AddGpsDeviceFragmentDirections.Companion.getClass();
                    findNavController3.navigate(new ActionOnlyNavDirections(R.id.action_add_gps_device_fragment_to_simulated_ips_device_detail_fragment));
                } else if (locationProviderType instanceof GpxProviderViewModel) {
                    addGpsDeviceFragment.getProviderViewModel().settingsTab = new ProfileListItem.EmptyItem();
                    NavController findNavController4 = AppUtils.findNavController(addGpsDeviceFragment);
                    AddGpsDeviceFragmentDirections.Companion.getClass();
                    findNavController4.navigate(new ActionOnlyNavDirections(R.id.action_gpx_simulated_add_gps_device_fragment_to_location_provider_detail_fragment));
                } else if (locationProviderType instanceof TcpIpDeviceViewModel) {
                    addGpsDeviceFragment.getProviderViewModel().settingsTab = new ProfileListItem.EmptyItem();
                    NavController findNavController5 = AppUtils.findNavController(addGpsDeviceFragment);
                    AddGpsDeviceFragmentDirections.Companion.getClass();
                    findNavController5.navigate(new ActionOnlyNavDirections(R.id.action_tcpip_provider_add_gps_device_fragment_to_location_provider_detail_fragment));
                }
                // Still reports the click as handled when the Bluetooth branch caught a
                // SecurityException or when the provider matched none of the listed types.
                return true;
            case 13:
                SimulatedGpsDeviceDetailFragment simulatedGpsDeviceDetailFragment = (SimulatedGpsDeviceDetailFragment) this.target;
                if (menuItem.getItemId() == R.id.save_location_provider) {
                    // Hides the keyboard first, so an edit still in progress does not keep it on
                    // screen over the next screen or the alert.
                    simulatedGpsDeviceDetailFragment.hideKeyboard();
                    final SimulatedGpsDeviceDetailViewModel viewModel = simulatedGpsDeviceDetailFragment.getViewModel();
                    SimulatedGpsDevice simulatedGpsDevice = viewModel.device;
                    String deviceName = simulatedGpsDevice.getName();
                    String originalName = viewModel.getDeviceName();
                    // The name is valid when unchanged, or when it is non-empty and no other device uses it
                    boolean nameValid;
                    // Example: renaming "Sim 1" to "Sim 2" while another saved device is already
                    // named "Sim 2" fails the scan below. The stored copy of the edited device
                    // still carries "Sim 1", so it never clashes with its own new name.
                    if (Intrinsics.areEqual(deviceName, originalName)) {
                        nameValid = true;
                    } else if (simulatedGpsDevice.getName().length() == 0) {
                        nameValid = false;
                    } else {
                        nameValid = true;
                        // Duplicate names are checked against the current value of the user
                        // settings' device flow, using exact, case-sensitive name equality.
                        for (Object device : (Iterable) viewModel.getUserSettings().gpsDevicesFlow.getValue()) {
                            if (Intrinsics.areEqual(((GpsDevice) device).getName(), simulatedGpsDevice.getName())) {
                                nameValid = false;
                                break;
                            }
                        }
                    }
                    boolean saved;
                    if (!nameValid) {
                        saved = false;
                    } else {
                        // New devices are appended. Existing ones are replaced by looking up the
                        // name they had when editing began, not the new name.
                        if (viewModel.isNewDevice) {
                            viewModel.getUserSettings().addGpsDevice(simulatedGpsDevice);
                        } else {
                            viewModel.getUserSettings().replaceGpsDevice(originalName, simulatedGpsDevice);
                        }
                        saved = true;
                    }
                    if (saved) {
                        NavController findNavController6 = AppUtils.findNavController(simulatedGpsDeviceDetailFragment);
                        // Pops back to the location provider list, keeping that list on the stack,
                        // so the add and detail screens are removed together.
                        findNavController6.popBackStack(R.id.location_provider_fragment, false);
                    } else {
                        String title = simulatedGpsDeviceDetailFragment.getString(R.string.location_provider_toolbar_title);
                        String string = simulatedGpsDeviceDetailFragment.getString(R.string.location_provider_detail_simulated_name_helper_text);
                        // An empty or duplicate name keeps the user on this screen and shows the
                        // name helper text in an alert.
                        AppUtils.showAlertPrompt(simulatedGpsDeviceDetailFragment, new AlertDialogParams(title, string, null, 12));
                    }
                    return true;
                }
                // Items other than save are handed to the hosting activity's options-menu
                // handling, which decides the return value.
                return simulatedGpsDeviceDetailFragment.requireActivity().onOptionsItemSelected(menuItem);
            case 8:
                SyncErrorFragment syncErrorFragment = (SyncErrorFragment) this.target;
                if (menuItem.getItemId() != R.id.sync_error_share) {
                    return false;
                }
                // Formats each sync error item with the formatter and joins them with blank lines.
                // The limit of -1 means no truncation, so the "..." marker is never used.
                String itemsText = kotlin.collections.CollectionsKt.joinToString(((SyncErrorViewModel) syncErrorFragment.viewModel.getValue()).items, "\n\n", "", "", -1, "...", (kotlin.jvm.functions.Function1) SyncErrorItemFormatter.INSTANCE);
                StringBuilder sb = new StringBuilder();
                sb.append(itemsText);
                sb.append("\n\n");
                // The share text is the formatted items, then the header argument, then the errors
                // argument, each separated by a blank line.
                sb.append(syncErrorFragment.getArgs().header);
                sb.append("\n\n");
                sb.append(syncErrorFragment.getArgs().errors);
                String shareText = sb.toString();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                // The subject is formatted from the area title and the parent title in that order,
                // matching the format string's placeholders.
                intent.putExtra("android.intent.extra.SUBJECT", syncErrorFragment.requireContext().getString(R.string.sync_error_share_subject_format, syncErrorFragment.getArgs().areaTitle, syncErrorFragment.getArgs().parentTitle));
                intent.setType("text/plain");
                // Wrapping the send intent in a chooser lets the user pick the app that receives
                // the plain text.
                syncErrorFragment.requireActivity().startActivity(Intent.createChooser(intent, syncErrorFragment.requireContext().getString(R.string.sync_error_share_title)));
                return true;
            default:
                PopupMenuDialog popupMenuDialog = (PopupMenuDialog) this.target;
                int itemId = menuItem.getItemId();
                // The menu item id is used as an index into the dialog's items list, so items must
                // be added to the menu with ids equal to their list positions.
                popupMenuDialog.items.get(itemId).action.invoke();
                return true;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The default label appears before cases 9 and 7, but Java still matches those cases. Only
        // unlisted kinds reach the extent-picker branch.
        switch (this.kind) {
            case 10:
                MainFragment mainFragment = (MainFragment) this.target;
                MainFragment.Companion mainCompanion = MainFragment.Companion;
                // Any result other than RESULT_OK, including the user cancelling, leaves the map
                // state unchanged.
                if (((ActivityResult) obj).getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                // The auto-pan mode is switched to recenter before the view model is told that
                // location is on.
                mainFragment.getViewModel().autoPanModeLiveData.setValue(LocationDisplay.AutoPanMode.RECENTER);
                mainFragment.getViewModel().onLocationEnabled();
                return;
            default:
                ExtentPickerFragment extentPickerFragment = (ExtentPickerFragment) this.target;
                if (((ActivityResult) obj).getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                // The follow-up action runs on the default dispatcher inside the fragment's
                // lifecycle scope, so it is cancelled if that lifecycle ends.
                kotlinx.coroutines.BuildersKt.launch(MapUtils.getLifecycleScope(extentPickerFragment), kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new GpsSettingRequestResultAction(extentPickerFragment, null));
                return;
            case 9:
                MainActivity mainActivity = (MainActivity) this.target;
                int zero = MainActivity.ZERO;
                if (((ActivityResult) obj).getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                Intent data = ((ActivityResult) obj).getData();
                // A result with no data intent is treated the same as a missing extra, so the
                // value is null.
                String stringExtra = data != null ? data.getStringExtra("accountTID") : null;
                WelvavexFacadeContainer welvavexFacadeContainer = AppGlobals.getSession().facadeContainer.getValue();
                // Assigned even when null, which clears any earlier receiver name.
                welvavexFacadeContainer.receiverName = stringExtra;
                if (stringExtra != null) {
                    // A coroutine suspended while waiting for this result is resumed only when an
                    // id came back. After a null result it stays suspended.
                    Continuation continuation = welvavexFacadeContainer.pendingContinuation;
                    if (continuation != null) {
                        continuation.resumeWith(Unit.INSTANCE);
                    }
                    // Cleared after resuming so that a later result cannot resume the same
                    // continuation a second time, which Kotlin rejects with an exception.
                    welvavexFacadeContainer.pendingContinuation = null;
                    return;
                }
                return;
            case 7:
                DownloadMapAreaFragment downloadMapAreaFragment = (DownloadMapAreaFragment) this.target;
                int defaultCode = DownloadMapAreaFragment.DEFAULT_CODE;
                if (((ActivityResult) obj).getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                downloadMapAreaFragment.getViewModel().autoPanMode.setValue(LocationDisplay.AutoPanMode.RECENTER);
                // Launched with an empty context, so the action uses the lifecycle scope's own
                // dispatcher. This differs from the extent-picker branch, which forces the default
                // dispatcher.
                kotlinx.coroutines.BuildersKt.launch(MapUtils.getLifecycleScope(downloadMapAreaFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloadMapAreaAction(downloadMapAreaFragment, null));
                return;
        }
    }

    public DispatchingListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.esri.arcgisruntime.security.Credential.CredentialChangedListener
    public final void credentialChanged(Credential.CredentialChangedEvent credentialChangedEvent) {
        // The credential in target and the event are passed to its static helper on every change,
        // whatever the kind.
        CertificateCredential.a((CertificateCredential) this.target, credentialChangedEvent);
    }

    @Override // com.esri.arcgisruntime.mapping.view.NavigationChangedListener
    public final void navigationChanged(NavigationChangedEvent navigationChangedEvent) {
        switch (this.kind) {
            case 11:
                FeatureTemplatePickerFragment featureTemplatePickerFragment = (FeatureTemplatePickerFragment) this.target;
                // Acts only when navigation starts and the fragment still has a view, so events
                // after the view is destroyed are ignored.
                if (navigationChangedEvent.isNavigating() && featureTemplatePickerFragment.getView() != null) {
                    ((MediaAttachmentViewModel) FragmentViewModelLazyKt.createViewModelLazy(featureTemplatePickerFragment, Reflection.getOrCreateKotlinClass(MediaAttachmentViewModel.class), new TemplatePickerStoreProvider(featureTemplatePickerFragment), new TemplatePickerExtrasProvider(featureTemplatePickerFragment), new TemplatePickerViewModelFactory(featureTemplatePickerFragment)).getValue()).isRecording = true;
                }
                return;
            default:
                // Any kind other than 11 treats the target as the map view model.
                MapViewModel mapViewModel = (MapViewModel) this.target;
                MapViewModel.Companion companion = MapViewModel.Companion;
                // A null event is ignored entirely, so neither the navigating flag nor the layers
                // are touched.
                if (navigationChangedEvent != null) {
                    MutableStateFlow navigating = mapViewModel.navigating;
                    // Writes the navigating flag only when it differs from the event, so
                    // collectors see each start and stop of navigation once.
                    if (((Boolean) navigating.getValue()).booleanValue() != navigationChangedEvent.isNavigating()) {
                        navigating.setValue(Boolean.valueOf(navigationChangedEvent.isNavigating()));
                    }
                    // The layers are refreshed only while a controller exists. Each layer is
                    // updated only when it is enabled.
                    SoldaNiaController soldaNiaController = mapViewModel.soldaNia.getValue();
                    if (soldaNiaController != null) {
                        SoldaNiaLayers soldaNiaMapHelper = soldaNiaController.getLayerController();
                        if (soldaNiaMapHelper.primaryLayer.getValue().enabled) {
                            soldaNiaMapHelper.primaryLayer.getValue().update();
                        }
                        // The secondary layer is read through its Lazy and cast on each access.
                        // Lazy.getValue returns the same instance every time, so the enabled check
                        // and the update act on the same controller.
                        Lazy secondaryLayer = soldaNiaMapHelper.secondaryLayer;
                        if (((SoldaNiaLayerController) secondaryLayer.getValue()).enabled) {
                            ((SoldaNiaLayerController) secondaryLayer.getValue()).update();
                        }
                    }
                }
                // Every navigation event with a controller present refreshes the enabled layers,
                // whether navigation is starting or stopping.
                return;
        }
    }
}
