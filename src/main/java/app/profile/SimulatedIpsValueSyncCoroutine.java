/*
 * Coroutine body run for each value collected from an IPS string item's live data; it writes edits
 * back into the simulated device. The first value is dropped through the item's skipNextUpdate
 * flag. A value equal to the device's current name or position is also dropped, so echoing the
 * device's own value never sets it again. create stores the collected value in L$0 on a fresh
 * instance, and invoke runs that instance at once without suspending.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;

import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
    f = "SimulatedIpsDeviceStringItem.kt",
    l = {},
    m = "invokeSuspend",
    c = "com.esri.fieldmaps.profile.SimulatedIpsDeviceStringItem$valueString$1$1"
)
public final class SimulatedIpsValueSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The collected value, put here by create before invokeSuspend reads it.
    public Object L$0;
    public final SimulatedIpsDeviceStringItem this$0;
    public final MutableLiveData<String> $this_apply;

    public SimulatedIpsValueSyncCoroutine(SimulatedIpsDeviceStringItem item, MutableLiveData<String> liveData, Continuation<? super SimulatedIpsValueSyncCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = item;
        this.$this_apply = liveData;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        String it = (String) this.L$0;
        SimulatedIpsDeviceStringItem item = this.this$0;
        if (item.skipNextUpdate) {
            // Nothing here sets the flag back to true, so only one value per item is ever skipped.
            item.skipNextUpdate = false;
            return Unit.INSTANCE;
        }

        LocationField itemType = item.itemType;
        SimulatedIpsDevice device = item.device;
        String locationValue;
        switch (itemType) {
            case Name:
                locationValue = device.getName();
                break;
            case Location:
                locationValue = device.getPosition();
                break;
            default:
                locationValue = null;
                break;
        }

        // areEqual treats two nulls as equal. For item types other than Name and Location,
        // locationValue is null: a null value returns here, and a non-null value reaches the
        // default branch, which changes nothing.
        if (Intrinsics.areEqual(it, locationValue)) {
            return Unit.INSTANCE;
        }

        // The value written is the live data's value at run time, not the collected it, so a later
        // change already in the live data wins.
        String textValue = this.$this_apply.getValue();
        String nonEmptyValue = null;
        // Empty-string fallback: a null or empty text, or a null from nullIfEmpty, sets the device
        // name or position to "".
        String newValue = "";
        switch (itemType) {
            case Name: {
                if (textValue != null) {
                    if (textValue.length() > 0) {
                        nonEmptyValue = textValue;
                    }
                    if (nonEmptyValue != null) {
                        String cleaned = app.util.AppUtilsExtensionsKt.nullIfEmpty(nonEmptyValue);
                        if (cleaned != null) {
                            newValue = cleaned;
                        }
                    }
                }
                device.setName(newValue);
                break;
            }
            case Location: {
                if (textValue != null) {
                    if (textValue.length() > 0) {
                        nonEmptyValue = textValue;
                    }
                    if (nonEmptyValue != null) {
                        String cleaned = app.util.AppUtilsExtensionsKt.nullIfEmpty(nonEmptyValue);
                        if (cleaned != null) {
                            newValue = cleaned;
                        }
                    }
                }
                device.setPosition(newValue);
                break;
            }
            default:
                break;
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SimulatedIpsValueSyncCoroutine coroutine = new SimulatedIpsValueSyncCoroutine(this.this$0, this.$this_apply, (Continuation) completion);
        coroutine.L$0 = value;
        return (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SimulatedIpsValueSyncCoroutine) (Object) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
