package app.profile;

import androidx.lifecycle.MutableLiveData;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;

@sd.e_2(c = "com.esri.fieldmaps.profile.SimulatedGpsDeviceIntItem$valueString$1$1", f = "SimulatedGpsDeviceIntItem.kt", l = {}, m = "invokeSuspend")
public final class SimulatedGpsDeviceIntUpdate extends sd.i_2 implements yd.p_2 {
    public Object L$0;
    public final SimulatedGpsDeviceIntItemViewModel this$0;
    public final MutableLiveData<String> $liveValue;

    public SimulatedGpsDeviceIntUpdate(SimulatedGpsDeviceIntItemViewModel item, MutableLiveData<String> liveValue, qd.d_2<? super SimulatedGpsDeviceIntUpdate> continuation) {
        super(2, (qd.d_2) continuation);
        this.this$0 = item;
        this.$liveValue = liveValue;
    }

    @Override
    public final Object p(Object value, Object continuation) {
        return ((SimulatedGpsDeviceIntUpdate) (Object) u((String) value, (qd.d_2) continuation)).y(od.q_2.a);
    }

    @Override
    public final qd.d_2<od.q_2> u(Object value, qd.d_2<?> continuation) {
        SimulatedGpsDeviceIntUpdate update = new SimulatedGpsDeviceIntUpdate(this.this$0, this.$liveValue, (qd.d_2) continuation);
        update.L$0 = value;
        return (qd.d_2<od.q_2>) (qd.d_2) update;
    }

    @Override
    public final Object y(Object result) {
        rd.a_2 suspended = rd.a_2.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(result);
        String newValue = (String) this.L$0;
        SimulatedGpsDeviceIntItemViewModel item = this.this$0;
        int parsedValue = 0;
        // The first value after the item's skipNext is set is dropped, so it is never written to
        // the device.
        if (item.skipNext) {
            item.skipNext = false;
            return od.q_2.a;
        }
        // A value equal to what the item already shows changes nothing, which stops the device
        // being rewritten with the value it holds.
        if (zd.j_2.a(newValue, item.currentValue())) {
            return od.q_2.a;
        }
        // The text parsed below is read from the live data at this moment, not taken from the
        // received value.
        String value = this.$liveValue.d();
        int ordinal = item.type.ordinal();
        SimulatedGpsDevice device = item.device;
        // Cases are ordinals of the item's field type; empty or unparsable text stores 0.
        switch (ordinal) {
            // Example: "25" stores 25, while "" or "abc" stores 0. Ordinals not listed leave the
            // device untouched.
            case 3:
                if (value != null) {
                    if (value.length() <= 0) {
                        value = null;
                    }
                    if (value != null) {
                        Integer intOrNull = he.m_2.b0(value);
                        if (intOrNull != null) {
                            parsedValue = intOrNull;
                        }
                    }
                }
                device.f = parsedValue;
                break;
            case 12:
                if (value != null) {
                    if (value.length() <= 0) {
                        value = null;
                    }
                    if (value != null) {
                        Short shortOrNull = he.m_2.e0(value);
                        if (shortOrNull != null) {
                            parsedValue = shortOrNull.shortValue();
                        }
                    }
                }
                // The parsed value came from a Short, so this narrowing cast keeps it unchanged.
                device.p = (short) parsedValue;
                break;
            case 13:
                if (value != null) {
                    if (value.length() <= 0) {
                        value = null;
                    }
                    if (value != null) {
                        Short shortOrNull = he.m_2.e0(value);
                        if (shortOrNull != null) {
                            parsedValue = shortOrNull.shortValue();
                        }
                    }
                }
                device.o = (short) parsedValue;
                break;
            case 15:
                if (value != null) {
                    if (value.length() <= 0) {
                        value = null;
                    }
                    if (value != null) {
                        Integer intOrNull = he.m_2.b0(value);
                        if (intOrNull != null) {
                            parsedValue = intOrNull;
                        }
                    }
                }
                device.r = parsedValue;
                break;
            default:
                break;
        }
        return od.q_2.a;
    }
}
