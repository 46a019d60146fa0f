package app.profile;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;

import app.dialog.host.BaseItemViewModel;
import app.dialog.host.Event;
import app.dialog.host.EventKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * A bonded Bluetooth receiver offered on the add-device screen. connect only posts the device on
 * selectEvent; connectedState starts false and is never changed here.
 */
public final class BluetoothDeviceCallback extends BaseItemViewModel implements LocationProviderType {
    public final BluetoothDevice device;
    public final String name;
    public final MutableLiveData<Boolean> connectedState;
    public final MutableLiveData<Event<BluetoothDevice>> selectEvent;

    @SuppressLint("MissingPermission")
    public BluetoothDeviceCallback(CoroutineScope scope, Application application, BluetoothDevice device) {
        super(application, scope);
        this.device = device;
        // The bonded list is read only with the connect permission granted.
        this.name = device.getName();
        this.connectedState = new MutableLiveData<>(false);
        this.selectEvent = new MutableLiveData<>();
    }

    @Override
    public final MutableLiveData<Boolean> getConnectedState() {
        return connectedState;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void connect() {
        EventKt.postEvent(selectEvent, device);
    }
}
