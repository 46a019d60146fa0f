/*
 * Handles a dialog result. Only a Selected event does anything: it picks the NMEA accuracy type at
 * the chosen index. If the fragment's view model has a selected item, it launches a coroutine in
 * that item's scope to apply the type, then clears the selection.
 */
package app.profile;

import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment;

import app.dialog.Type;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NmeaAccuracyTypeSelector extends Lambda implements Function1 {
    public final SimulatedGpsDeviceDetailFragment fragment;
    public final NmeaAccuracyType[] $accuracyTypes;

    public NmeaAccuracyTypeSelector(SimulatedGpsDeviceDetailFragment fragment, NmeaAccuracyType[] accuracyTypes) {
        super(1);
        this.fragment = fragment;
        this.$accuracyTypes = accuracyTypes;
    }

    @Override
    public final Object invoke(Object event) {
        Type type = (Type) event;
        Intrinsics.checkNotNullParameter(type, "type");
        if (type instanceof Type.Selected) {
            SimulatedGpsDeviceDetailViewModel viewModel$iv = this.fragment.getViewModel();
            int index$iv = ((Type.Selected) type).index;
            // The event index must lie inside accuracyTypes, or an ArrayIndexOutOfBoundsException
            // is thrown.
            NmeaAccuracyType type$iv = this.$accuracyTypes[index$iv];
            SimulatedGpsDeviceViewModel item$iv = viewModel$iv.selectedItem;
            if (item$iv != null) {
                NmeaAccuracyTypeCoroutine coroutine = new NmeaAccuracyTypeCoroutine(item$iv, type$iv, null);
                // The launch only schedules the coroutine and does not wait for it, so the
                // selection is cleared before the type is necessarily applied.
                kotlinx.coroutines.BuildersKt.launch(item$iv.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
                // After clearing, further Selected events do nothing until some other code sets
                // selectedItem again.
                viewModel$iv.selectedItem = null;
            }
        }

        return Unit.INSTANCE;
    }
}
