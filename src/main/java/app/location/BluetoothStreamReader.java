/*
 * Runs as a coroutine body that copies bytes from a receiver's input stream into the provider's
 * NMEA data source. It stops when the scope is cancelled, the stream ends or a read fails. create
 * binds a fresh copy to the launching scope and invoke runs it. Every exit path ends by
 * disconnecting the provider.
 */
package app.location;

import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;

import java.io.InputStream;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reads an incoming stream from a device and pushes the data to the NMEA location data source
 */
@DebugMetadata(
    c = "com.esri.mapping.tools.location.BluetoothLocationProvider$startReadingStream$1",
    f = "BluetoothLocationProvider.kt",
    l = {},
    m = "invokeSuspend"
)
public final class BluetoothStreamReader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // The coroutine scope set by create; invokeSuspend reads it to check for cancellation.
    public Object scope;

    public final InputStream stream;

    public final BluetoothLocationProvider provider;

    public BluetoothStreamReader(InputStream stream, BluetoothLocationProvider provider, Continuation<? super BluetoothStreamReader> completion) {
        super(2, (Continuation) completion);
        this.stream = stream;
        this.provider = provider;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        BluetoothStreamReader reader = new BluetoothStreamReader(this.stream, this.provider, (Continuation) completion);
        reader.scope = value;
        return (Continuation) reader;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Each invocation builds a new instance for the given scope instead of reusing this one,
        // then runs it at once.
        return ((BluetoothStreamReader) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure; the body has no suspension point, so this single
        // call runs the whole loop.
        kotlin.ResultKt.throwOnFailure(result);

        CoroutineScope coroutineScope = (CoroutineScope) this.scope;

        // One buffer is reused for every read, which is why each push copies only the bytes just
        // read.
        byte[] bytes = new byte[1024];

        BluetoothLocationProvider provider;
        while (true) {
            // Cancellation is checked before each read and again before pushing; a read that is
            // already blocked is not cut short by it.
            boolean active = kotlinx.coroutines.CoroutineScopeKt.isActive(coroutineScope);
            provider = this.provider;
            if (!active) {
                break;
            }
            // [Receiving]
            try {
                int bytesRead = this.stream.read(bytes);
                // End of stream marks the connection as lost.
                if (bytesRead == -1) {
                    provider.adapterFlow.setValue(LocationProvider.ConnectionState.ConnectionLost);
                    break;
                }
                if (bytesRead > -1 && kotlinx.coroutines.CoroutineScopeKt.isActive(coroutineScope)) {
                    // [In case the data source has stopped skip next append]
                    if (((NmeaLocationDataSource) provider.dataSource.getValue()).getStatus() ==
                        LocationDataSource.Status.STARTED
                    ) {
                        // [Pass data to the data source]
                        ((NmeaLocationDataSource) provider.dataSource.getValue())
                            .pushData(Arrays.copyOf(bytes, bytesRead));
                    }
                }
                continue;
            } catch (Throwable e) {
                // Any read or push failure also counts as a lost connection; leaving because of
                // cancellation does not set that state.
                provider.adapterFlow.setValue(LocationProvider.ConnectionState.ConnectionLost);
            }
            break;
        }
        // [Complete]

        provider.disconnect();
        return Unit.INSTANCE;
    }
}
