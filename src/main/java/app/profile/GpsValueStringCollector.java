/*
 * A suspend lambda that TextFieldViewModel hands to launchLiveDataCollection; each time it is
 * invoked with a string, it decides whether to report a change through the parent's onValueChange.
 * It shares the parent's isFirstValue flag, which must start true so that the first invocation
 * reports nothing.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
    c = "com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceFloatItem$valueString$1$1",
    f = "GpxSimulatedGpsDeviceFloatItem.kt",
    l = {},
    m = "invokeSuspend"
)
public final class GpsValueStringCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object newValue;

  public final TextFieldViewModel parentViewModel;

  public final MutableLiveData<String> valueLiveData;

  public GpsValueStringCollector(TextFieldViewModel parentViewModel, MutableLiveData<String> valueLiveData,
      Continuation<? super GpsValueStringCollector> continuation) {
    super(2, (Continuation) continuation);
    this.parentViewModel = parentViewModel;
    this.valueLiveData = valueLiveData;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows if the coroutine was resumed with a failure.
    kotlin.ResultKt.throwOnFailure(obj);
    String value = (String) this.newValue;
    TextFieldViewModel viewModel = this.parentViewModel;
    // The first emission is the initial value
    if (viewModel.isFirstValue) {
      viewModel.isFirstValue = false;
      return Unit.INSTANCE;
    }
    // A value equal to the default is not reported, even when other edits came before it.
    if (Objects.equals(value, viewModel.defaultValue)) {
      return Unit.INSTANCE;
    }
    // The callback receives the LiveData's current value rather than newValue.
    viewModel.onValueChange.invoke(this.valueLiveData.getValue());
    return Unit.INSTANCE;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    // Each invocation gets a fresh instance holding its argument in newValue, so separate
    // invocations never share that field.
    GpsValueStringCollector gpsValueStringCollector = new GpsValueStringCollector(this.parentViewModel, this.valueLiveData, (Continuation) completion);
    gpsValueStringCollector.newValue = value;
    return (Continuation<Unit>) (Continuation) gpsValueStringCollector;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Builds the instance for p1 and runs its body at once, with Unit as the resume result.
    return ((GpsValueStringCollector) (Object) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
