/*
 * Kotlin one-argument lambda that, when called with a selected Bluetooth device, posts its held
 * callback as an event on the view model's selectedDevice LiveData.
 */
package app.profile;

import android.bluetooth.BluetoothDevice;

import app.dialog.host.EventKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BluetoothDeviceSelectedAction extends Lambda<Unit> implements Function1<BluetoothDevice, Unit> {
   public final AddGpsDeviceViewModel $viewModel;
   public final BluetoothDeviceCallback $callback;

   public BluetoothDeviceSelectedAction(AddGpsDeviceViewModel viewModel, BluetoothDeviceCallback callback) {
      super(1);
      this.$viewModel = viewModel;
      this.$callback = callback;
   }

   @Override
   public final Unit invoke(BluetoothDevice device) {
      // The device argument isn't read here; the value posted is the callback captured at
      // construction.
      EventKt.postEvent(this.$viewModel.selectedDevice, this.$callback);
      return Unit.INSTANCE;
   }
}
