/*
 * Carries the suspended state of the manager's load call: the basemaps list and the resumed result
 * are kept here between resumptions, and each resumption hands this same object back to the
 * manager's c.
 */
package app.offline;

import com.google.android.gms.internal.clearcut.u3_2;

import java.util.ArrayList;

/**
 * The annotation records the class, file, source line and method reported for this suspension
 * point in coroutine debug output.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.esri.offline.DeviceBasemapsManager",
        f = "DeviceBasemapsManager.kt",
        l = {68},
        m = "load"
)
public final class DeviceBasemapsLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public ArrayList basemaps;
    public Object result;
    public int label;
    public final u3_2 manager;

    public DeviceBasemapsLoadContinuation(u3_2 manager, kotlin.coroutines.Continuation<? super DeviceBasemapsLoadContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and leaves its lower bits unchanged before calling back in.
        label |= 0x80000000;
        // The null first argument is passed as given; the remaining state travels in this object.
        return this.manager.c(null, this);
    }
}
