/*
 * Implements several unrelated listener interfaces in one class that holds a target object and an
 * integer kind; each callback casts target to the type it needs and, where several uses share an
 * interface, switches on kind. Menu clicks save or remove a GPS device, save a TCP/IP device, or
 * pass the item to a spatial reference picker. The activity-result callback hands a captured photo
 * file to a cleanup routine. attachCompleter either schedules a kind-3 DispatchTask or stores the
 * completer. Navigation callbacks refresh a facility selection or notify a watcher when movement
 * stops, while dismissal and power-source callbacks only forward. Whoever registers an instance
 * decides which interface it serves, and target must match that callback's cast.
 */
package app.dispatch;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.analytics.Analytics;
import app.analytics2.SettingsEvent;
import app.challenge.FieldMapsUtils;
import app.editing.PhotoResultCleanupKt;
import kotlin.jvm.functions.Function0;
import app.geo.serialization.BluetoothDeviceLookup;
import app.geoview.GeoViewNavigationWatcher;
import app.locationprofile.BaseSpatialReferencePickerFragment;
import app.map.MapUtils;
import app.profile.GpsDeviceDetailViewModel;
import app.util.AppUtils;

import com.esri.agsutilities.locationsettings.BluetoothGpsDevice;
import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;
import com.esri.arcgisruntime.mapping.view.GeoView;
import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent;
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.profile.GpsDeviceDetailFragment;
import com.esri.fieldmaps.profile.TcpIpGpsDeviceDetailsFragment;

import java.io.File;

import welvavex.jssi.android.catalystfacade.CatalystFacade;
import welvavex.jssi.interfaces.power.ICurrentPowerSourceChangedListener;
import welvavex.jssi.interfaces.power.PowerSourceEvent;

/**
 * Shared listener implementation whose behaviour is selected by {@code kind}.
 */
public final class ListenerAdapter implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, Dismissible.OnDismissListener,
        NavigationChangedListener, androidx.activity.result.ActivityResultCallback,
        Toolbar.OnMenuItemClickListener, j1.d_2,
        ICurrentPowerSourceChangedListener {
    /**
     * Chooses the branch in onMenuItemClick, attachCompleter and navigationChanged;
     * onActivityResult, onDismiss and onCurrentPowerSourceChanged never read it.
     */
    public final int kind;
    /**
     * Object the callback acts on; its required type depends on the callback and, where read, on
     * kind.
     */
    public final Object target;

    /**
     * The parameters come as target then kind, the reverse of the DispatchTask constructor's
     * order.
     */
    public ListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 8 and 9 handle the done and remove items of two device detail screens; every other
     * kind treats target as a BaseSpatialReferencePickerFragment and returns its handleMenuItem
     * result.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) { 
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 8: {
                final GpsDeviceDetailFragment fragment = (GpsDeviceDetailFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                int itemId = menuItem.getItemId();
                kotlin.Lazy viewModelDelegate = fragment.viewModel;
                // On done the device is saved first, then the add event and the manufacturer event
                // are logged, and only then does navigation leave the screen.
                if (itemId == R.id.done) {
                    final GpsDevice device = fragment.getDevice();
                    ((GpsDeviceDetailViewModel) viewModelDelegate.getValue())
                            .getSettings().saveGpsDevice(device);
                    SettingsEvent.LocationProviderAdded.track();
                    // Each lookup runs only when the previous one produced a value: a
                    // non-Bluetooth device gives no Bluetooth device, an unpaired one gives no
                    // system device, and in both cases gnssType stays null.
                    BluetoothGpsDevice bluetoothGpsDevice;
                    if (device instanceof BluetoothGpsDevice) {
                        bluetoothGpsDevice = (BluetoothGpsDevice) device;
                    }
                    else {
                        bluetoothGpsDevice = null;
                    }
                    BluetoothDevice systemDevice;
                    if (bluetoothGpsDevice != null) {
                        systemDevice = BluetoothDeviceLookup.findPairedDevice(bluetoothGpsDevice);
                    }
                    else {
                        systemDevice = null;
                    }
                    final Object gnssType;
                    if (systemDevice != null) {
                        gnssType = FieldMapsUtils.INSTANCE.detectGnssType(systemDevice);
                    }
                    else {
                        gnssType = null;
                    }
                    String manufacturer = null;
                    // Derive the manufacturer from the paired device's name for analytics
                    if (gnssType != null) {
                        // A detected GNSS type sets this fixed label and skips every name check.
                        manufacturer = "Welvavex";
                    }
                    else if (systemDevice != null) {
                        // The name checks run in a fixed order with case-insensitive substring
                        // matching, so the first match wins: a name containing two of the
                        // fragments gets the earlier check's label, and a name containing none,
                        // such as "Receiver 1", ends with "Other".
                        String manufacturer2 = systemDevice.getName();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(manufacturer2, "name");
                        if (kotlin.text.StringsKt.contains(manufacturer2, "Bad Elf", true)) {
                            manufacturer = "Bad Elf";
                        }
                        else {
                            String manufacturer3 = systemDevice.getName();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(manufacturer3, "name");
                            if (kotlin.text.StringsKt.contains(manufacturer3, "Arrow", true)) {
                                manufacturer = "Eos";
                            }
                            else {
                                String manufacturer4 = systemDevice.getName();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(manufacturer4, "name");
                                if (kotlin.text.StringsKt.contains(manufacturer4, "SxBlue", true)) {
                                    manufacturer = "Geneq";
                                }
                                else {
                                    String manufacturer5 = systemDevice.getName();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(manufacturer5, "name");
                                    if (kotlin.text.StringsKt.contains(manufacturer5, "Garmin", true)) {
                                        manufacturer = "Garmin";
                                    }
                                    else {
                                        String manufacturer6 = systemDevice.getName();
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(manufacturer6, "name");
                                        if (kotlin.text.StringsKt.contains(manufacturer6, "Geode", true)) {
                                            manufacturer = "Juniper";
                                        }
                                        else {
                                            String name = systemDevice.getName();
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "name");
                                            if (kotlin.text.StringsKt.contains(name, "GG04", true)) {
                                                manufacturer = "Leica";
                                            }
                                            else {
                                                manufacturer = "Other";
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else {
                        // A non-Bluetooth or unpaired device is always reported as "Other".
                        manufacturer = "Other";
                    }
                    Analytics.logEvent(Analytics.INSTANCE, "GPS Manufacturer", manufacturer, null, null, 12);
                    // With inclusive set to false the back stack is popped down to
                    // location_provider_fragment, which stays on the stack.
                    AppUtils.findNavController(fragment).popBackStack(R.id.location_provider_fragment, false);
                }
                else if (itemId == R.id.remove) {
                    final GpsDevice device2 = fragment.getDevice();
                    ((GpsDeviceDetailViewModel) viewModelDelegate.getValue())
                            .getSettings().removeGpsDevice(device2);
                    // Remove pops only the current screen, unlike done, which returns to
                    // location_provider_fragment.
                    AppUtils.findNavController(fragment).popBackStack();
                }
                else {
                    // Any other item is passed to the activity, and its result is returned, so an
                    // item the activity does not handle reports false.
                    return fragment.requireActivity().onOptionsItemSelected(menuItem);
                }
                return true;
            }
            case 9: {
                final TcpIpGpsDeviceDetailsFragment fragment = (TcpIpGpsDeviceDetailsFragment) target;
                final int defaultPosition = TcpIpGpsDeviceDetailsFragment.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                final int itemId2 = menuItem.getItemId();
                if (itemId2 == R.id.done) {
                    // Navigation happens only when save() returns true; on false the screen stays
                    // open and the click still reports true.
                    if (fragment.getViewModel().save()) {
                        AppUtils.findNavController(fragment).popBackStack(R.id.location_provider_fragment, false);
                    }
                } else if (itemId2 == R.id.remove) {
                    final TcpIpGpsDevice h = fragment.getViewModel().existingDevice;
                    // When existingDevice is null nothing is removed, and the screen is still
                    // closed.
                    if (h != null) {
                        fragment.getViewModel().getSettings().removeGpsDevice(h);
                    }
                    AppUtils.findNavController(fragment).popBackStack();
                } else {
                    // Unlike kind 8, the activity's result is discarded here, so this branch
                    // reports true for every item.
                    fragment.requireActivity().onOptionsItemSelected(menuItem);
                }
                return true;
            }
            default: {
                final BaseSpatialReferencePickerFragment fragment = (BaseSpatialReferencePickerFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(menuItem, "item");
                return fragment.handleMenuItem(menuItem);
            }
        }
    }

    /**
     * Cleanup happens only for RESULT_OK with a live context and a pending photoFileName;
     * photoFileName is cleared before the existence check, so a second result for the same request
     * does nothing even when the file was missing.
     */
    @Override
    public final void onActivityResult(final Object result) { 
        final Object target = this.target;
        final EditFeatureFragment fragment = (EditFeatureFragment) target;
        final int zeroCode = EditFeatureFragment.ZERO_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "result");
        if (((androidx.activity.result.ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            final Context context = fragment.getContext();
            if (context != null) {
                final String photoFileName = fragment.photoFileName;
                if (photoFileName != null) {
                    fragment.photoFileName = null;
                    // The stored name is resolved against the application's internal files
                    // directory.
                    final File photoFile = new File(context.getApplicationContext().getFilesDir(), photoFileName);
                    if (photoFile.exists()) {
                        // The cleanup is launched in the lifecycle scope from
                        // MapUtils.getLifecycleScope, only when the file exists.
                        PhotoResultCleanupKt.launchPhotoResultCleanup(MapUtils.getLifecycleScope(fragment), fragment, photoFile);
                    }
                }
            }
        }
    }

    /**
     * The returned string is the tag for the future being built. Kind 1 posts a kind-3
     * DispatchTask through d.execute and returns at once, so the completer is handled later by
     * that task; any other kind stores the completer in d under the lock on a.
     */
    @Override
    public final String attachCompleter(final androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) { 
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 1: {
                final y.d_2 self = (y.d_2) target;
                final DispatchTask task = new DispatchTask(3, self, completer);
                self.d.execute(task);
                return "clearCaptureRequestOptions";
            }
            default: {
                final androidx.camera.core.impl.w_2 self2 = (androidx.camera.core.impl.w_2) target;
                synchronized (self2.a) {
                    self2.d = completer;
                }
                return "DeferrableSurface-termination(" + self2 + ")";
            }
        }
    }

    /**
     * Invokes the stored function; target must be a Function0 whatever kind holds.
     */
    @Override
    public final void onDismiss() { 
        final Object target = this.target;
        final Function0 actionSupplier = (Function0) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionSupplier, "$onDismissed");
        actionSupplier.invoke();
    }

    /**
     * Kind 5 reads the event; other kinds ignore it and ask the watcher's geoView instead.
     */
    @Override
    public final void navigationChanged(final NavigationChangedEvent navigationChangedEvent) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 5: {
                final MainViewModel viewModel = (MainViewModel) target;
                final MainViewModel.Companion companion = MainViewModel.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                boolean stoppedNavigating;
                // A null event counts as still navigating, so the facility selection is refreshed
                // only for a present event whose isNavigating() is false.
                if (navigationChangedEvent == null || navigationChangedEvent.isNavigating()) {
                    stoppedNavigating = false;
                }
                else {
                    stoppedNavigating = true;
                }
                if (stoppedNavigating) {
                    viewModel.attachmentList.updateSelectedFacility();
                    return;
                }
                return;
            }
            default: {
                final GeoViewNavigationWatcher watcher = (GeoViewNavigationWatcher) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(watcher, "this$0");
                final GeoView mapView = watcher.geoView;
                boolean idle = false;
                // A null geoView counts as busy, so onNavigationStopped runs only for a present
                // view that reports it is not navigating.
                if (mapView != null) {
                    if (!mapView.isNavigating()) {
                        idle = true;
                    }
                }
                if (idle) {
                    watcher.onNavigationStopped();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Forwards each event unchanged to the facade's triggerPowerSourceUpdate.
     */
    @Override
    public final void onCurrentPowerSourceChanged(final PowerSourceEvent powerSourceEvent) {
        final Object target = this.target;
        final CatalystFacade facade = (CatalystFacade) target;
        facade.triggerPowerSourceUpdate(powerSourceEvent);
    }
}
