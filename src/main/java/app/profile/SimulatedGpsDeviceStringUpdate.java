package app.profile;

import androidx.lifecycle.MutableLiveData;
import app.text.StringCleaner;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;

@sd.e_2(c = "com.esri.fieldmaps.profile.SimulatedGpsDeviceStringItem$valueString$1$1", f = "SimulatedGpsDeviceStringItem.kt", l = {}, m = "invokeSuspend")
public final class SimulatedGpsDeviceStringUpdate extends sd.i_2 implements yd.p_2 {
    public Object L$0;
    public final SimulatedGpsDeviceItemViewModel this$0;
    public final MutableLiveData<String> $liveValue;

    public SimulatedGpsDeviceStringUpdate(SimulatedGpsDeviceItemViewModel simulatedGpsDeviceItemViewModel, MutableLiveData<String> mutableLiveData, qd.d_2<? super SimulatedGpsDeviceStringUpdate> continuation) {
        super(2, (qd.d_2) continuation);
        this.this$0 = simulatedGpsDeviceItemViewModel;
        this.$liveValue = mutableLiveData;
    }

    @Override
    public final Object p(Object value, Object continuation) {
        return ((SimulatedGpsDeviceStringUpdate) (Object) u((String) value, (qd.d_2) continuation)).y(od.q_2.a);
    }

    @Override
    public final qd.d_2<od.q_2> u(Object obj, qd.d_2<?> continuation) {
        SimulatedGpsDeviceStringUpdate simulatedGpsDeviceStringUpdate = new SimulatedGpsDeviceStringUpdate(this.this$0, this.$liveValue, (qd.d_2) continuation);
        simulatedGpsDeviceStringUpdate.L$0 = obj;
        return (qd.d_2<od.q_2>) (qd.d_2) simulatedGpsDeviceStringUpdate;
    }

    @Override
    public final Object y(Object obj) {
        rd.a_2 suspended = rd.a_2.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(obj);
        String str = (String) this.L$0;
        SimulatedGpsDeviceItemViewModel item = this.this$0;
        // The first value after construction is ignored, because the item starts with skipNext set
        // to true.
        if (item.skipNext) {
            item.skipNext = false;
            return od.q_2.a;
        }
        SimulatedDeviceField type = item.type;
        String nonEmpty = null;
        SimulatedGpsDevice device = item.device;
        String current;
        switch (type) {
            case Name:
                current = device.b;
                break;
            case Location:
                current = device.e;
                break;
            default:
                current = null;
                break;
        }
        // Text equal to the stored field causes no write, so echoes of the device's own value are
        // skipped.
        if (zd.j_2.a(str, current)) {
            return od.q_2.a;
        }
        // The stored text is read from the live data at this moment, not taken from the received
        // value.
        String value = this.$liveValue.d();
        // Empty text, or text the cleaner rejects, is stored as "".
        String result = "";
        switch (type) {
            case Name: {
                // Example: "" stores "", and text the cleaner returns null for also stores "".
                // Only the cleaned form is stored.
                if (value != null) {
                    if (value.length() > 0) {
                        nonEmpty = value;
                    }
                    if (nonEmpty != null) {
                        String cleaned = StringCleaner.clean(nonEmpty);
                        if (cleaned != null) {
                            result = cleaned;
                        }
                    }
                }
                device.b = result;
                break;
            }
            case Location: {
                if (value != null) {
                    if (value.length() > 0) {
                        nonEmpty = value;
                    }
                    if (nonEmpty != null) {
                        String cleaned = StringCleaner.clean(nonEmpty);
                        if (cleaned != null) {
                            result = cleaned;
                        }
                    }
                }
                device.e = result;
                break;
            }
            default:
                break;
        }
        return od.q_2.a;
    }
}
