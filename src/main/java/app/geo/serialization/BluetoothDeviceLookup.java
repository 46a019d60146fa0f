/*
 * Finds the paired Bluetooth device whose hardware address matches a stored GPS device's address.
 * Returns null when Bluetooth connect permission is not granted or when no bonded device matches.
 */
package app.geo.serialization;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.esri.agsutilities.locationsettings.BluetoothGpsDevice;

import java.util.Iterator;

import app.dialog.host.PermissionHelper;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothDeviceLookup {
    @SuppressLint({"MissingPermission"})
    public static final BluetoothDevice findPairedDevice(BluetoothGpsDevice bluetoothGpsDevice) {
        BluetoothDevice bluetoothDevice;
        Intrinsics.checkNotNullParameter(bluetoothGpsDevice, "<this>");
        // Bonded devices are only read once that permission is granted; otherwise the method gives
        // up early with null.
        if (PermissionHelper.INSTANCE.getBluetoothConnectStatus() != PermissionHelper.PermissionState.Granted) {
            return null;
        }
        Iterable<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        Intrinsics.checkNotNullExpressionValue(bondedDevices, "getDefaultAdapter().bondedDevices");
        Iterator<BluetoothDevice> it = bondedDevices.iterator();
        while (true) {
            if (it.hasNext()) {
                BluetoothDevice next = it.next();
                // Addresses are compared as exact strings, so a difference in letter case counts
                // as a mismatch; the first matching device is returned.
                if (Intrinsics.areEqual(next.getAddress(), bluetoothGpsDevice.getAddress())) {
                    bluetoothDevice = next;
                    break;
                }
            } else {
                bluetoothDevice = null;
                break;
            }
        }
        return bluetoothDevice;
    }
}
