/*
 * Connects over TCP to a configured GPS device, feeds the raw byte stream into an NMEA location
 * data source, and publishes fix, satellite count and connection state as state flows. start opens
 * the socket on the IO dispatcher and launches a StreamReader in the application scope. The reader
 * pushes bytes into the lazily built NMEA source, whose registered listeners receive the parsed
 * updates; TcpIpSatellitesListener writes satelliteCountMutable. stop cancels the reader job and
 * disconnects. The reader shares socket, stateMutable and nmeaSource with this class, and
 * disconnects the provider itself when the stream ends or fails.
 */
package app.location;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TcpIpLocationProvider implements LocationProvider {
    public final TcpIpGpsDevice gpsDevice;
    public final CoroutineScope applicationScope;
    /**
     * Built only when nmeaSource is first built, which registers it as the location listener; it
     * is given this provider.
     */
    public final Lazy locationChangedListener;
    public final Lazy satellitesListener;
    /**
     * Built on its first getValue, which happens in StreamReader after the first chunk is read.
     * Building it registers both listeners and calls startAsync, so that first chunk may see a
     * status other than STARTED and be dropped. LazyKt.lazy synchronizes construction, so the
     * reader thread builds it once.
     */
    public final Lazy nmeaSource;
    public final MutableStateFlow fixMutable;
    public final MutableStateFlow fix;
    public final MutableStateFlow satelliteCountMutable;
    public final MutableStateFlow satelliteCount;
    public final MutableStateFlow stateMutable;
    public final MutableStateFlow state;

    /**
     * Null before the first start and after any disconnect; start replaces it.
     */
    public Socket socket;
    /**
     * Reader coroutine from the last successful start, cancelled by stop.
     */
    public Job job;

    public TcpIpLocationProvider(TcpIpGpsDevice tcpIpGpsDevice, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(tcpIpGpsDevice, "tcpIpGpsDevice");
        Intrinsics.checkNotNullParameter(coroutineScope, "applicationScope");
        this.gpsDevice = tcpIpGpsDevice;
        this.applicationScope = coroutineScope;
        // Created but never stored
        LazyKt.lazy(ChannelSupplier.INSTANCE);

        // Initialize locationChangedListener with NmeaPositionListener
        final class LocationListenerSupplier extends Lambda implements Function0 {
            LocationListenerSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new NmeaPositionListener(TcpIpLocationProvider.this);
            }
        }
        this.locationChangedListener = LazyKt.lazy(new LocationListenerSupplier());

        // Initialize satellitesListener with TcpIpSatellitesListener
        final class SatellitesListenerSupplier extends Lambda implements Function0 {
            SatellitesListenerSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new TcpIpSatellitesListener(TcpIpLocationProvider.this);
            }
        }
        this.satellitesListener = LazyKt.lazy(new SatellitesListenerSupplier());

        // Initialize nmeaSource with NmeaLocationDataSource
        final class NmeaSourceSupplier extends Lambda implements Function0 {
            NmeaSourceSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                NmeaLocationDataSource nmeaLocationDataSource = new NmeaLocationDataSource();
                nmeaLocationDataSource.addLocationChangedListener((LocationDataSource.LocationChangedListener) locationChangedListener.getValue());
                nmeaLocationDataSource.addSatellitesChangedListener((NmeaLocationDataSource.SatellitesChangedListener) satellitesListener.getValue());
                // Starting is asynchronous; StreamReader checks for STARTED before each push.
                nmeaLocationDataSource.startAsync();
                return nmeaLocationDataSource;
            }
        }
        this.nmeaSource = LazyKt.lazy(new NmeaSourceSupplier());

        // Initialize StateFlow variables
        this.fixMutable = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        // Each public flow is the same object as its Mutable counterpart, so getFix,
        // getSatelliteCount and getState return writable flows.
        this.fix = this.fixMutable;
        this.satelliteCountMutable = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.satelliteCount = this.satelliteCountMutable;
        // Starts as Enabled. start moves it through Connecting to Connected or Disconnected,
        // disconnect through Disconnecting to Disconnected, and the reader can set ConnectionLost.
        this.stateMutable = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ConnectionState.Enabled);
        this.state = this.stateMutable;
    }

    @Override
    public void stop() {
        // Cancellation alone does not end a read blocked on the socket. The disconnect that
        // follows closes the socket, the blocked read throws, and the reader's own disconnect then
        // finds the field null and does nothing.
        Job job = this.job;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        disconnect();
    }

    public final void disconnect() {
        Socket socket = this.socket;
        // No socket, or one that never connected, leaves the state untouched, so repeated calls
        // are harmless.
        if (socket == null || !socket.isConnected()) {
            return;
        }
        MutableStateFlow mutableStateFlow = this.stateMutable;
        mutableStateFlow.setValue(ConnectionState.Disconnecting);
        try {
            Socket socket2 = this.socket;
            if (socket2 != null) {
                try {
                    // Close failures are ignored. The finally still clears the field, so a later
                    // start opens a new socket.
                    socket2.close();
                } catch (IOException unused) {
                } finally {
                    this.socket = null;
                }
            }
        } finally {
            // Disconnected is published even if something other than the caught IOException
            // escapes.
            mutableStateFlow.setValue(ConnectionState.Disconnected);
        }
    }

    @Override
    public MutableStateFlow getState() {
        return this.state;
    }

    @Override
    public Object start(Continuation<? super StartResult> continuation) {
        Socket socket = this.socket;
        // When a connected socket exists, start returns Started without reconnecting. Otherwise it
        // connects on the IO dispatcher, since the Socket constructor blocks until the connection
        // succeeds or fails.
        if (socket == null || !socket.isConnected()) {
            @DebugMetadata(c = "com.esri.mapping.tools.location.TcpIpLocationProvider$start$2", f = "TcpIpLocationProvider.kt", l = {}, m = "invokeSuspend")
            final class ConnectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
                ConnectLambda(Continuation<? super ConnectLambda> continuation) {
                    super(2, (Continuation) continuation);
                }

                @Override
                public final Object invoke(Object coroutineScope, Object obj) {
                    return ((ConnectLambda) (Object) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                    return (Continuation<Unit>) (Continuation) new ConnectLambda((Continuation) continuation);
                }

                @Override
                public final Object invokeSuspend(Object obj) {
                    try {
                        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(obj);

                        MutableStateFlow mutableStateFlow = TcpIpLocationProvider.this.stateMutable;
                        mutableStateFlow.setValue(ConnectionState.Connecting);
                        Unit unit;
                        boolean connected = false;
                        try {
                            // Any socket still in the field is closed and cleared before a new one
                            // is opened.
                            Socket socket = TcpIpLocationProvider.this.socket;
                            if (socket != null) {
                                try {
                                    socket.close();
                                } catch (IOException e) {
                                } finally {
                                    TcpIpLocationProvider.this.socket = null;
                                }
                                unit = Unit.INSTANCE;
                            }

                            // The constructor resolves the host and connects. Any exception, such
                            // as an unknown host or refused port, is caught below, publishes
                            // Disconnected and yields NotStarted.
                            TcpIpLocationProvider.this.socket = new Socket(TcpIpLocationProvider.this.gpsDevice.getHost(), TcpIpLocationProvider.this.gpsDevice.getPort());
                            mutableStateFlow.setValue(ConnectionState.Connected);
                            connected = true;
                        } catch (Exception ignore) {
                            mutableStateFlow.setValue(ConnectionState.Disconnected);
                        }

                        if (!connected) {
                            return StartResult.NotStarted.INSTANCE;
                        }

                        // Rechecked because disconnect on another thread could clear the field
                        // after the connect.
                        Socket socket = TcpIpLocationProvider.this.socket;
                        StartResult startResult;
                        if (socket != null) {
                            InputStream inputStream = socket.getInputStream();
                            Intrinsics.checkNotNullExpressionValue(inputStream, "it.getInputStream()");

                            kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
                            // Launched in applicationScope, not the caller's, so reading continues
                            // after start returns; stop cancels it through job.
                            TcpIpLocationProvider.this.job = BuildersKt.launch(TcpIpLocationProvider.this.applicationScope, dispatcher, CoroutineStart.DEFAULT, new StreamReader(inputStream, TcpIpLocationProvider.this, null));
                            startResult = StartResult.Started.INSTANCE;
                        } else {
                            startResult = StartResult.NotStarted.INSTANCE;
                        }
                        return startResult;
                    } catch (Throwable th) {
                        // Rethrows anything, including a checked IOException from getInputStream,
                        // unchanged to the caller of withContext.
                        throw rethrow(th);
                    }
                }

                // Rethrows checked exceptions without declaring them
                private <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
                    // The unchecked cast lets a checked Throwable escape without a throws clause.
                    // The return type only allows callers to write throw rethrow(th).
                    throw (T) th;
                }
            }
            // Suspends the caller until the connect attempt returns Started or NotStarted.
            return BuildersKt.withContext(Dispatchers.getIO(), new ConnectLambda(null), continuation);
        }
        return StartResult.Started.INSTANCE;
    }

    @Override
    public MutableStateFlow getFix() {
        return this.fix;
    }

    @Override
    public MutableStateFlow getSatelliteCount() {
        return this.satelliteCount;
    }
}
