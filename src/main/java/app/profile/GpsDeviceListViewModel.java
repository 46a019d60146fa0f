/*
 * Exposes the signed-in user's GPS devices as LiveData lists and turns user actions into one-shot
 * Event streams. Both lists come from the user settings' gpsDevicesFlow. One path filters the flow
 * and wraps each remaining device in a GpsDeviceItemViewModel, whose tap and menu events are
 * observed in this view model's scope. The other feeds deviceItems through a ChangeObserver2. A
 * tap selects the device unless a Bluetooth check stops it, and the per-device menu posts a
 * PopupMenuDialog whose entries run RegisterGpsDeviceAction or RemoveGpsDeviceAction.
 */
package app.profile;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import app.browse.ChangeObserver2;
import app.dialog.host.Event;
import app.dialog.host.EventKt;
import app.dialog.host.PermissionHelper;
import app.dialog.host.PopupMenuDialog;
import app.location.WelvavexFacadeContainer;
import app.map.AppUtilKt;
import app.session2.SessionManager;
import app.settings2.AppSettings2;
import app.util.AppUtils;
import com.esri.account.User;
import com.esri.agsutilities.locationsettings.BluetoothGpsDevice;
import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.InternalGpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;
import com.esri.fieldmaps.beta.R;

import java.util.ArrayList;
import java.util.List;

public final class GpsDeviceListViewModel extends AndroidViewModel {
    public final AppSettings2 settings;
    public final MediatorLiveData<GpsDeviceItemViewModel> deviceItems;
    public final MediatorLiveData visibleItems;
    public final MutableLiveData<Event<PopupMenuDialog>> popupEvents;
    public final MutableLiveData popupEventsLiveData;
    public final MutableLiveData<Event<kotlin.Unit>> welvavexNotInstalledEvents;
    public final MutableLiveData welvavexNotInstalledEventsLiveData;
    public final MutableLiveData<Event<kotlin.Unit>> bluetoothPermissionEvents;
    public final MutableLiveData bluetoothPermissionEventsLiveData;
    public final MutableLiveData<Event<GpsDevice>> deviceSelectedEvents;
    public final MutableLiveData deviceSelectedEventsLiveData;
    public final MutableLiveData<Event<kotlin.Unit>> addDeviceEvents;
    public final MutableLiveData addDeviceEventsLiveData;

    public GpsDeviceListViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        // Construction fails with IllegalArgumentException when no user is signed in, so this view
        // model can only be created inside a session.
        User currentUser = SessionManager.INSTANCE.currentUser();
        if (currentUser == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // All device lists and enable flags below are read from this one user's settings object.
        this.settings = currentUser.getUserSettings();
        kotlinx.coroutines.flow.StateFlow gpsDevicesFlow = this.settings.gpsDevicesFlow;
        // Hidden devices are dropped, as are TCP/IP and simulated devices while those are disabled.
        MediatorLiveData shownDevices = (MediatorLiveData) Transformations.map(androidx.lifecycle.FlowLiveDataConversions.asLiveData(gpsDevicesFlow), new androidx.arch.core.util.Function() {
            @Override
            public final Object apply(Object obj) {
                Iterable iterable = (Iterable) (List) obj;
                ArrayList arrayList = new ArrayList<>();
                for (Object obj2 : iterable) {
                    GpsDevice gpsDevice = (GpsDevice) obj2;
                    boolean shown;
                    // The active device is dropped whatever its type, so it never appears in
                    // shownDevices.
                    if (!gpsDevice.isActive()) {
                        GpsDeviceListViewModel viewModel = GpsDeviceListViewModel.this;
                        // Both flags are read when a device list arrives and are not observed, so
                        // changing a flag alone leaves the current list as it is. Example: an
                        // inactive TcpIpGpsDevice with the TCP/IP flag false fails the first
                        // clause and is dropped.
                        shown = (!(gpsDevice instanceof TcpIpGpsDevice) || viewModel.settings.tcpIpGpsEnabledFlow.getValue().booleanValue())
                                && (!(gpsDevice instanceof SimulatedGpsDevice) || (Boolean) viewModel.settings.simulatedGpsEnabledFlow.getValue());
                    } else {
                        shown = false;
                    }
                    if (shown) {
                        arrayList.add(obj2);
                    }
                }
                return arrayList;
            }
        }::apply);
        MediatorLiveData<GpsDeviceItemViewModel> mediatorLiveData = new MediatorLiveData<>();
        // deviceItems follows the unfiltered flow through its own asLiveData collection, separate
        // from the one feeding shownDevices; what it holds is set by the ChangeObserver2.
        mediatorLiveData.addSource(androidx.lifecycle.FlowLiveDataConversions.asLiveData(gpsDevicesFlow), new ChangeObserver2(13, mediatorLiveData, this));
        this.deviceItems = mediatorLiveData;
        // Every new filtered list rebuilds all item view models and their event subscriptions;
        // earlier items are not reused.
        this.visibleItems = (MediatorLiveData) Transformations.map(shownDevices, new androidx.arch.core.util.Function() {
            @Override
            public final Object apply(Object obj) {
                Iterable iterable = (Iterable) (List) obj;
                // Presizes the list to the input's size, or to 10 when the Iterable is not a
                // Collection.
                int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
                ArrayList arrayList = new ArrayList<>(capacity);
                for (GpsDevice gpsDevice : (Iterable<GpsDevice>) iterable) {
                    GpsDeviceListViewModel viewModel = GpsDeviceListViewModel.this;
                    // Item coroutines run in viewModelScope, so they are canceled when this view
                    // model is cleared.
                    kotlinx.coroutines.CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                    Application app = viewModel.getApplication();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
                    GpsDeviceItemViewModel gpsDeviceItemViewModel = new GpsDeviceItemViewModel(viewModelScope, app, gpsDevice);
                    MutableLiveData clickEvents = gpsDeviceItemViewModel.clickEvents;
                    kotlinx.coroutines.CoroutineScope clickScope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                    // A tap on the item runs DeviceClickAction for this device.
                    EventKt.observeEventIn(clickEvents, clickScope, new DeviceClickAction(gpsDevice, application, viewModel));
                    // The item's events carry an anchor View, and DeviceMenuClickAction opens this
                    // device's popup menu on it.
                    EventKt.observeEventIn(gpsDeviceItemViewModel.events, androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new DeviceMenuClickAction(viewModel, gpsDevice));
                    arrayList.add(gpsDeviceItemViewModel);
                }
                return arrayList;
            }
        }::apply);
        // Each paired ...LiveData field is the same object as its MutableLiveData, not a copy, so
        // posting to either one reaches the same observers.
        this.popupEvents = new MutableLiveData<>();
        this.popupEventsLiveData = this.popupEvents;
        this.welvavexNotInstalledEvents = new MutableLiveData<>();
        this.welvavexNotInstalledEventsLiveData = this.welvavexNotInstalledEvents;
        this.bluetoothPermissionEvents = new MutableLiveData<>();
        this.bluetoothPermissionEventsLiveData = this.bluetoothPermissionEvents;
        this.deviceSelectedEvents = new MutableLiveData<>();
        this.deviceSelectedEventsLiveData = this.deviceSelectedEvents;
        this.addDeviceEvents = new MutableLiveData<>();
        this.addDeviceEventsLiveData = this.addDeviceEvents;
    }

    /**
     * The details entry is always added. The remove entry appears only for devices that are not
     * active and that are not the internal device.
     */
    public static final void showDeviceMenu(GpsDeviceListViewModel viewModel, View view, GpsDevice gpsDevice) {
        // Items are added in display order: details first, then remove when it is allowed.
        ArrayList<PopupMenuDialog.Item> arrayList = new ArrayList<>();
        String itemText = AppUtilKt.applicationResources(viewModel).getString(R.string.details_popupmenu_item);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemText, "resources.getString(R.st\u2026g.details_popupmenu_item)");
        // Choosing details runs RegisterGpsDeviceAction, which posts the device on
        // deviceSelectedEvents.
        arrayList.add(new PopupMenuDialog.Item(itemText, true, false, new RegisterGpsDeviceAction(viewModel, gpsDevice)));
        // Example: an inactive Bluetooth device gets both entries, while the active device or an
        // InternalGpsDevice gets details only.
        if (!gpsDevice.isActive() && !(gpsDevice instanceof InternalGpsDevice)) {
            String itemText2 = AppUtilKt.applicationResources(viewModel).getString(R.string.remove_popupmenu_item);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemText2, "resources.getString(R.st\u2026ng.remove_popupmenu_item)");
            arrayList.add(new PopupMenuDialog.Item(itemText2, true, false, new RemoveGpsDeviceAction(viewModel, gpsDevice)));
        }
        // The popup carries the built items and the clicked view as its anchor; showing it is left
        // to observers of popupEvents.
        EventKt.postEvent(viewModel.popupEvents, new PopupMenuDialog(arrayList, view, null));
    }

    // Selects a tapped device, asking for the needed permissions first for Bluetooth devices.
    public static final class DeviceClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final GpsDevice device;
        public final Application application;
        public final GpsDeviceListViewModel viewModel;

        public DeviceClickAction(GpsDevice device, Application application, GpsDeviceListViewModel viewModel) {
            super(1);
            this.device = device;
            this.application = application;
            this.viewModel = viewModel;
        }

        @Override
        public final Object invoke(Object o) {
            // The argument is only checked as Unit; the device to select was fixed when the action
            // was built.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) o, "it");
            GpsDevice gpsDevice = this.device;
            boolean isBluetooth = gpsDevice instanceof BluetoothGpsDevice;
            GpsDeviceListViewModel viewModel = this.viewModel;
            // A Bluetooth device for which hasBluetoothDevice is true also needs
            // isManagerInstalled to pass. When it fails, only welvavexNotInstalledEvents fires and
            // nothing is selected.
            if (isBluetooth && AppUtils.hasBluetoothDevice((BluetoothGpsDevice) gpsDevice)) {
                if (!WelvavexFacadeContainer.Companion.isManagerInstalled(this.application)) {
                    EventKt.triggerEvent(viewModel.welvavexNotInstalledEvents);
                    return kotlin.Unit.INSTANCE;
                }
            }
            // A Bluetooth device without granted connect permission raises
            // bluetoothPermissionEvents instead of being selected. Non-Bluetooth devices skip both
            // checks; for example, an InternalGpsDevice tap goes straight to setActiveGpsDevice.
            if (isBluetooth && PermissionHelper.INSTANCE.getBluetoothConnectStatus() != PermissionHelper.PermissionState.Granted) {
                EventKt.triggerEvent(viewModel.bluetoothPermissionEvents);
            } else {
                viewModel.settings.setActiveGpsDevice(gpsDevice);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Receives the View from an item's events and opens that item's popup menu anchored to it.
     */
    public static final class DeviceMenuClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final GpsDeviceListViewModel viewModel;
        public final GpsDevice device;

        public DeviceMenuClickAction(GpsDeviceListViewModel viewModel, GpsDevice device) {
            super(1);
            this.viewModel = viewModel;
            this.device = device;
        }

        @Override
        public final Object invoke(Object o) {
            View view = (View) o;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            GpsDeviceListViewModel.showDeviceMenu(this.viewModel, view, this.device);
            return kotlin.Unit.INSTANCE;
        }
    }
}
