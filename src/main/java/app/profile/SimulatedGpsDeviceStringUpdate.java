/*
 * Writes an edited name or position of a simulated GPS device back to the device each time new
 * text is collected from the item's liveValue. Each value gets a fresh instance from create, with
 * the text in L$0, and invokeSuspend completes without suspending. The first run after skipNext is
 * set only clears the flag, and text equal to the device's current name or position is ignored.
 * Otherwise the text now held by liveValue goes to the matching setter.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.profile.SimulatedGpsDeviceStringItem$valueString$1$1", f = "SimulatedGpsDeviceStringItem.kt", l = {}, m = "invokeSuspend")
public final class SimulatedGpsDeviceStringUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Emitted text for this run, set by create before invokeSuspend reads it.
    public Object L$0;
    public final SimulatedGpsDeviceItemViewModel this$0;
    public final MutableLiveData<String> $liveValue;

    public SimulatedGpsDeviceStringUpdate(SimulatedGpsDeviceItemViewModel simulatedGpsDeviceItemViewModel, MutableLiveData<String> mutableLiveData, kotlin.coroutines.Continuation<? super SimulatedGpsDeviceStringUpdate> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = simulatedGpsDeviceItemViewModel;
        this.$liveValue = mutableLiveData;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A new instance per value keeps each emission's text in its own L$0.
        return ((SimulatedGpsDeviceStringUpdate) (Object) create((String) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        SimulatedGpsDeviceStringUpdate simulatedGpsDeviceStringUpdate = new SimulatedGpsDeviceStringUpdate(this.this$0, this.$liveValue, (kotlin.coroutines.Continuation) continuation);
        simulatedGpsDeviceStringUpdate.L$0 = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) simulatedGpsDeviceStringUpdate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; otherwise the result carries
        // nothing used here.
        kotlin.ResultKt.throwOnFailure(obj);
        String str = (String) this.L$0;
        SimulatedGpsDeviceItemViewModel item = this.this$0;
        // The device is not touched on this run, whatever the text.
        if (item.skipNext) {
            item.skipNext = false;
            return kotlin.Unit.INSTANCE;
        }
        SimulatedDeviceField type = item.type;
        String nonEmpty = null;
        SimulatedGpsDevice device = item.device;
        String current;
        // Looks up the device's current value by field type; types other than Name and Location
        // compare against null.
        switch (type) {
            case Name:
                current = device.getName();
                break;
            case Location:
                current = device.getPosition();
                break;
            default:
                current = null;
                break;
        }
        // Unchanged text is dropped, so a null emission for a type other than Name or Location
        // also ends here.
        if (kotlin.jvm.internal.Intrinsics.areEqual(str, current)) {
            return kotlin.Unit.INSTANCE;
        }
        // Reads liveValue again rather than using the emitted str.
        String value = this.$liveValue.getValue();
        // Empty text, or text the cleaner rejects, is stored as "".
        String result = "";
        switch (type) {
            case Name: {
                if (value != null) {
                    // Example: "Rover" passes the length check and, when nullIfEmpty returns it,
                    // becomes the name; a null value skips both checks and stores "".
                    if (value.length() > 0) {
                        nonEmpty = value;
                    }
                    if (nonEmpty != null) {
                        String cleaned = app.util.AppUtilsExtensionsKt.nullIfEmpty(nonEmpty);
                        if (cleaned != null) {
                            result = cleaned;
                        }
                    }
                }
                device.setName(result);
                break;
            }
            case Location: {
                if (value != null) {
                    if (value.length() > 0) {
                        nonEmpty = value;
                    }
                    if (nonEmpty != null) {
                        String cleaned = app.util.AppUtilsExtensionsKt.nullIfEmpty(nonEmpty);
                        if (cleaned != null) {
                            result = cleaned;
                        }
                    }
                }
                device.setPosition(result);
                break;
            }
            // Other field types leave the device unchanged.
            default:
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
