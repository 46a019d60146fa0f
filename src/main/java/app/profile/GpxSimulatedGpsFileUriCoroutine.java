/*
 * Coroutine body that stores a picked file on a GPX simulated device view model. It writes the URI
 * string into the device and publishes the file's display name to deviceFileName; when the URI is
 * null, both become null. create copies the captured item and URI into a fresh instance for each
 * run, and invoke creates that instance and runs it at once. The body never suspends, so it
 * finishes in a single invokeSuspend call.
 */
package app.profile;

import android.net.Uri;

import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.map.AppUtilKt;

@DebugMetadata(
    f = "GpxSimulatedGpsDeviceFilePickerItem.kt",
    l = {},
    m = "invokeSuspend",
    c = "com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceFilePickerItem$setUri$1"
)
public final class GpxSimulatedGpsFileUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GpxSimulatedGpsDeviceViewModel $this_setUri;
    public final Uri $uri;

    public GpxSimulatedGpsFileUriCoroutine(GpxSimulatedGpsDeviceViewModel item, Uri uri, Continuation<? super GpxSimulatedGpsFileUriCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$this_setUri = item;
        this.$uri = uri;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows any failure result handed in when the coroutine resumes.
        kotlin.ResultKt.throwOnFailure($result);
        GpxSimulatedGpsDeviceViewModel item = this.$this_setUri;
        GpxSimulatedGpsDevice device = item.device;
        Uri uri = this.$uri;
        device.fileUri = uri != null ? uri.toString() : null;
        // LiveData.setValue must run on the main thread, so this coroutine has to be launched with
        // a main-thread dispatcher.
        item.deviceFileName.setValue(uri != null ? AppUtilKt.getDisplayName(item.context, uri) : null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new GpxSimulatedGpsFileUriCoroutine(this.$this_setUri, this.$uri, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GpxSimulatedGpsFileUriCoroutine) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
