/*
 * Writes one edited numeric field of a simulated GPS device back to the device each time a new
 * text value is collected. Each emission gets a fresh instance from create, which holds the text
 * in L$0, and invokeSuspend runs to completion without suspending. The first run after skipNext is
 * set only clears that flag, and text equal to the item's current value is ignored. Otherwise the
 * text now in liveValue is parsed as an int or a short, depending on the ordinal of the item's
 * type, and passed to the matching device setter.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.profile.SimulatedGpsDeviceIntItem$valueString$1$1", f = "SimulatedGpsDeviceIntItem.kt", l = {}, m = "invokeSuspend")
public final class SimulatedGpsDeviceIntUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Emitted text for this run, set by create before invokeSuspend reads it.
    public Object L$0;
    public final SimulatedGpsDeviceIntItemViewModel this$0;
    public final MutableLiveData<String> $liveValue;

    public SimulatedGpsDeviceIntUpdate(SimulatedGpsDeviceIntItemViewModel item, MutableLiveData<String> liveValue, kotlin.coroutines.Continuation<? super SimulatedGpsDeviceIntUpdate> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = item;
        this.$liveValue = liveValue;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // invoke builds a new instance for each value instead of reusing this one, so each value
        // runs on its own state.
        return ((SimulatedGpsDeviceIntUpdate) (Object) create((String) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        SimulatedGpsDeviceIntUpdate update = new SimulatedGpsDeviceIntUpdate(this.this$0, this.$liveValue, (kotlin.coroutines.Continuation) continuation);
        update.L$0 = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) update;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; otherwise the result carries
        // nothing used here.
        kotlin.ResultKt.throwOnFailure(result);
        String newValue = (String) this.L$0;
        SimulatedGpsDeviceIntItemViewModel item = this.this$0;
        int parsedValue = 0;
        // Returning here leaves the device unchanged for this value, whatever the value is.
        if (item.skipNext) {
            item.skipNext = false;
            return kotlin.Unit.INSTANCE;
        }
        // Text that already matches the item's current value is not written again, so the setters
        // run only on real changes.
        if (kotlin.jvm.internal.Intrinsics.areEqual(newValue, item.currentValue())) {
            return kotlin.Unit.INSTANCE;
        }
        // The text parsed is read again from liveValue rather than taken from the emitted
        // newValue.
        String value = this.$liveValue.getValue();
        int ordinal = item.type.ordinal();
        SimulatedGpsDevice device = item.device;
        // Cases are ordinals of the item's field type; empty or unparsable text stores 0.
        switch (ordinal) {
            case 3:
                if (value != null) {
                    if (value.length() <= 0) {
                        value = null;
                    }
                    if (value != null) {
                        // Example: "15" sets the interval to 15, while "1.5" is not an integer and
                        // leaves 0.
                        Integer intOrNull = kotlin.text.StringsKt.toIntOrNull(value);
                        if (intOrNull != null) {
                            parsedValue = intOrNull;
                        }
                    }
                }
                device.setUpdateIntervalSeconds(parsedValue);
                break;
            case 12:
                if (value != null) {
                    if (value.length() <= 0) {
                        value = null;
                    }
                    if (value != null) {
                        // toShortOrNull rejects text outside -32768..32767, so "40000" stores 0
                        // rather than a wrapped value.
                        Short shortOrNull = kotlin.text.StringsKt.toShortOrNull(value);
                        if (shortOrNull != null) {
                            parsedValue = shortOrNull.shortValue();
                        }
                    }
                }
                device.setSatellitesInUse((short) parsedValue);
                break;
            case 13:
                if (value != null) {
                    if (value.length() <= 0) {
                        value = null;
                    }
                    if (value != null) {
                        // Same short rule as the case above; for example, "12" stores 12
                        // satellites in view.
                        Short shortOrNull = kotlin.text.StringsKt.toShortOrNull(value);
                        if (shortOrNull != null) {
                            parsedValue = shortOrNull.shortValue();
                        }
                    }
                }
                device.setSatellitesInView((short) parsedValue);
                break;
            case 15:
                if (value != null) {
                    if (value.length() <= 0) {
                        value = null;
                    }
                    if (value != null) {
                        // Parsed as a full int, so "2147483648" overflows, fails toIntOrNull and
                        // stores 0.
                        Integer intOrNull = kotlin.text.StringsKt.toIntOrNull(value);
                        if (intOrNull != null) {
                            parsedValue = intOrNull;
                        }
                    }
                }
                device.setReferenceStationId(parsedValue);
                break;
            // Any other ordinal changes nothing on the device.
            default:
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
