/*
 * Coroutine continuation for AddGpsDeviceViewModel.requestBluetoothPermissions: it keeps that
 * suspend function's state between suspensions and, on resumption, re-enters it with itself.
 */
package app.profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.esri.fieldmaps.profile.AddGpsDeviceViewModel",
   f = "AddGpsDeviceViewModel.kt",
   l = {78},
   m = "requestBluetoothPermissions"
)
public final class RequestBluetoothPermissionsContinuation extends ContinuationImpl {
   // Slot where the suspend function saves its view model across the suspension point.
   public AddGpsDeviceViewModel L$0;
   public Object result;
   public int label;
   public final AddGpsDeviceViewModel this$0;

   public RequestBluetoothPermissionsContinuation(AddGpsDeviceViewModel viewModel, Continuation<? super RequestBluetoothPermissionsContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this call as a resumption for the state machine in
      // requestBluetoothPermissions.
      this.label |= Integer.MIN_VALUE;
      return AddGpsDeviceViewModel.access$requestBluetoothPermissions(this.this$0, this);
   }
}
