/*
 * Wraps a paired Bluetooth GNSS receiver as a provider on the shared catalyst facade. The
 * constructor derives the receiver type and display name from the device before the superclass is
 * built. It then sets the initial connection state once, from the adapter and the bond state.
 * connect hands the device's hardware address to the facade, and power updates pass through to the
 * superclass except for one receiver family.
 */
package app.location;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import app.challenge.FieldMapsUtils;
import kotlin.text.StringsKt;
import welvavex.jssi.android.catalystfacade.PowerSourceState;
import welvavex.jssi.android.catalystfacade.ReturnCode;

@SuppressLint("MissingPermission")
public final class BluetoothGnssDevice extends WelvavexLocationProvider {

    /**
     * The Android device this provider wraps; connect uses its address and onPowerUpdate its name.
     */
    public final BluetoothDevice bluetoothDevice;

    /**
     * A device that detectGnssType does not recognise is treated as WelvavexGNSS.
     */
    private static BluetoothReceiverType typeOf(BluetoothDevice bluetoothDevice) {
        BluetoothReceiverType type = FieldMapsUtils.INSTANCE.detectGnssType(bluetoothDevice);
        if (type == null) {
            type = BluetoothReceiverType.WelvavexGNSS;
        }
        return type;
    }

    /**
     * Returns the device name unchanged, which Android may report as null; it is static so it can
     * run inside the super call.
     */
    private static String nameOf(BluetoothDevice bluetoothDevice) {
        return bluetoothDevice.getName();
    }

    public BluetoothGnssDevice(BluetoothDevice bluetoothDevice, WelvavexFacadeContainer welvavexFacadeContainer) {
        super(welvavexFacadeContainer, typeOf(bluetoothDevice), nameOf(bluetoothDevice));
        this.bluetoothDevice = bluetoothDevice;
        // Enabled only when the default adapter is on and the bond state is 12, the value of
        // BluetoothDevice.BOND_BONDED; nothing in this class updates the state afterwards.
        LocationProvider.ConnectionState state =
            BluetoothAdapter.getDefaultAdapter().isEnabled() && this.bluetoothDevice.getBondState() == 12
                ? LocationProvider.ConnectionState.Enabled
                : LocationProvider.ConnectionState.Disabled;
        this.connectionStateMutable.setValue(state);
    }

    @Override
    public final ReturnCode connect() {
        // Connects by the device's hardware address and returns the facade's code unchanged.
        ReturnCode result = catalystFacade.connectViaBluetooth(this.bluetoothDevice.getAddress());
        return result;
    }

    @Override
    public final void onPowerUpdate(PowerSourceState powerSourceState) {
        BluetoothDevice device = this.bluetoothDevice;
        // Both checks ignore case. A name containing both "welvavex" and "DA2" drops the update;
        // every other device passes it to the superclass.
        String name = device.getName();
        // Power updates are ignored for Welvavex DA2 receivers
        if (name != null && StringsKt.contains(name, "welvavex", true)) {
            String deviceName = name;
            if (StringsKt.contains(deviceName, "DA2", true)) {
                return;
            }
        }
        super.onPowerUpdate(powerSourceState);
    }
}
