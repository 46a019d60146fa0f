/*
 * Reads raw bytes from a socket input stream in a coroutine and hands each chunk to the provider's
 * NMEA data source for parsing. The provider launches it on the IO dispatcher after a successful
 * connect. create builds a fresh instance with the same stream and provider and stores the scope,
 * which invokeSuspend then loops under. The loop ends on cancellation, end of stream or a failed
 * read, and the last two set ConnectionLost first. Every exit path then calls the provider's
 * disconnect.
 */
package app.location;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;

import java.io.InputStream;
import java.util.Arrays;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.mapping.tools.location.TcpIpLocationProvider$startReadingStream$1", f = "TcpIpLocationProvider.kt", l = {}, m = "invokeSuspend")
public final class StreamReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InputStream stream;
    public final TcpIpLocationProvider provider;
    // Set by create. invokeSuspend casts it back to a CoroutineScope to check isActive between
    // reads.
    public Object scope;

    public StreamReader(InputStream inputStream, TcpIpLocationProvider tcpIpLocationProvider, Continuation<? super StreamReader> continuation) {
        super(2, (Continuation) continuation);
        this.stream = inputStream;
        this.provider = tcpIpLocationProvider;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((StreamReader) (Object) create((CoroutineScope) coroutineScope, (Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object coroutineScope, Continuation<?> continuation) {
        StreamReader streamReader = new StreamReader(this.stream, this.provider, (Continuation) continuation);
        streamReader.scope = coroutineScope;
        return (Continuation<Unit>) (Continuation) streamReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // One buffer is reused for every read, and only the bytes just read are copied out. For
        // example, a 300-byte read after a 1024-byte one pushes exactly 300 bytes, never the stale
        // tail.
        byte[] buffer = new byte[1024];

        while (CoroutineScopeKt.isActive(coroutineScope)) {
            try {
                // Blocks until data arrives. Cancelling the scope does not unblock it, but closing
                // the socket from another thread makes it throw, which lands in the catch.
                int read = this.stream.read(buffer);
                if (read == -1) {
                    provider.stateMutable.setValue(LocationProvider.ConnectionState.ConnectionLost);
                    break;
                }
                if (read > -1 && CoroutineScopeKt.isActive(coroutineScope)) {
                    LocationDataSource.Status status = ((NmeaLocationDataSource) provider.nmeaSource.getValue()).getStatus();
                    Intrinsics.checkNotNullExpressionValue(status, "nmeaLocationDataSource.status");
                    boolean isStarted = status == LocationDataSource.Status.STARTED;

                    // Chunks read while the source is not yet STARTED are dropped, not queued.
                    if (isStarted) {
                        NmeaLocationDataSource nmeaLocationDataSource = (NmeaLocationDataSource) provider.nmeaSource.getValue();
                        byte[] data = Arrays.copyOf(buffer, read);
                        Intrinsics.checkNotNullExpressionValue(data, "copyOf(this, newSize)");
                        nmeaLocationDataSource.pushData(data);
                    }
                }
            } catch (Throwable th) {
                provider.stateMutable.setValue(LocationProvider.ConnectionState.ConnectionLost);
                break;
            }
        }

        // When stop has already closed the socket, the field is null and this call returns without
        // changing state.
        provider.disconnect();

        return Unit.INSTANCE;
    }
}
