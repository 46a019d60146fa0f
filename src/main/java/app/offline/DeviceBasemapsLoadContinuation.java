package app.offline;

import com.google.android.gms.internal.clearcut.u3_2;

import java.util.ArrayList;

@sd.e_2(
        c = "com.esri.offline.DeviceBasemapsManager",
        f = "DeviceBasemapsManager.kt",
        l = {68},
        m = "load"
)
public final class DeviceBasemapsLoadContinuation extends sd.c_2 {

    public ArrayList basemaps;
    public Object result;
    public int label;
    public final u3_2 manager;

    public DeviceBasemapsLoadContinuation(u3_2 manager, qd.d_2<? super DeviceBasemapsLoadContinuation> completion) {
        super((qd.d_2) completion);
        this.manager = manager;
    }

    // The fields keep the state of a suspended load between calls. y stores the result, sets
    // label's top bit, then calls manager.c again with this object.
    @Override
    public final Object y(Object result) {
        this.result = result;
        label |= 0x80000000;
        return this.manager.c(null, this);
    }
}
