/*
 * Continuation frame for DeviceMarkupManager.migrateFromV1; it stores the resume result and state
 * and, when resumed, calls migrateFromV1 again with this frame.
 */
package markup;

import android.content.Context;

import aa.DeviceMarkupManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.markup.DeviceMarkupManager",
        f = "DeviceMarkupManager.kt", l = {86},
        m = "migrateFromV1")

public final class MigrateFromV1Continuation extends ContinuationImpl {
    public final DeviceMarkupManager manager;
    public Object result;
    public int state;
    public Context context;

    public MigrateFromV1Continuation(DeviceMarkupManager manager, Continuation<? super MigrateFromV1Continuation> continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of state flags a resumption under the Kotlin coroutine convention,
        // so migrateFromV1 reuses this frame.
        this.state |= 0x80000000;
        // The return value is passed on as is, including the suspended marker if the call suspends
        // again.
        return DeviceMarkupManager.migrateFromV1(manager, null, null, this);
    }
}
