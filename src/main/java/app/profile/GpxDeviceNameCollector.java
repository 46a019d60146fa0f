/*
 * Suspend lambda that collects the GPX simulated device's name LiveData and writes edits back to
 * the device. Each value gets a fresh instance from create. The body skips the first value via the
 * view model's isInitial flag, skips a value equal to the device's current name, and otherwise
 * sets the device name from the LiveData's current value.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;

import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;

import app.utils.MapUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
   c = "com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceNameItem$valueString$1$1",
   f = "GpxSimulatedGpsDeviceNameItem.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GpxDeviceNameCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object L$0;
   public final GpxSimulatedDeviceViewModel this$0;
   public final MutableLiveData<String> $nameLiveData;

   public GpxDeviceNameCollector(GpxSimulatedDeviceViewModel viewModel, MutableLiveData<String> nameLiveData, Continuation<? super GpxDeviceNameCollector> completion) {
      super(2, (Continuation) completion);
      this.this$0 = viewModel;
      this.$nameLiveData = nameLiveData;
   }

   @Override
   public final Object invoke(Object name, Object completion) {
      // Called once per collected value; the name is handed through create into L$0 of a new
      // instance, and the body runs with Unit as its result.
      return ((GpxDeviceNameCollector) (Object) this.create((String) name, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      GpxDeviceNameCollector collector = new GpxDeviceNameCollector(this.this$0, this.$nameLiveData, (Continuation) completion);
      collector.L$0 = value;
      return (Continuation<Unit>) (Continuation) collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      String name = (String) this.L$0;
      GpxSimulatedDeviceViewModel viewModel = this.this$0;
      // The first emission is the initial value and is not written back.
      if (viewModel.isInitial) {
         viewModel.isInitial = false;
         return Unit.INSTANCE;
      }
      if (Intrinsics.areEqual(name, viewModel.device.getName())) {
         return Unit.INSTANCE;
      }
      // The name written is read from the LiveData at this point, not taken from the collected
      // value in L$0.
      String value = this.$nameLiveData.getValue();
      String newName;
      // Null and empty values both give "", and a non-empty value passes through
      // MapUtils.nullIfEmpty, with "" again if that returns null.
      if (value != null) {
         if (!(value.length() > 0)) {
            value = null;
         }
         if (value != null) {
            newName = MapUtils.nullIfEmpty(value);
            if (newName == null) {
               newName = "";
            }
         } else {
            newName = "";
         }
      } else {
         newName = "";
      }

      GpxSimulatedGpsDevice device = viewModel.device;
      device.setName(newName);
      return Unit.INSTANCE;
   }
}
