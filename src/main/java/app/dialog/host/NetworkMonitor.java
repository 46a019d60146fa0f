package app.dialog.host;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static holder for the last network reported available; it changes only after networkCallback is
 * registered with ConnectivityManager.
 */
public final class NetworkMonitor {

    /**
     * The most recently available network, or {@code null} once it is lost.
     */
    public static Network activeNetwork;
    /**
     * A network callback that keeps {@link #activeNetwork} up to date.
     */
    public static final ConnectivityManager.NetworkCallback networkCallback =
            new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    Intrinsics.checkNotNullParameter(network, "network");
                    activeNetwork = network;
                    super.onAvailable(network);
                }

                @Override
                public void onLost(Network network) {
                    Intrinsics.checkNotNullParameter(network, "network");
                    // Any lost network clears the field, even if another network was stored last.
                    activeNetwork = null;
                    super.onLost(network);
                }
            };

    /** Whether a network is available (null: not known yet), as an instance's callback reports it. */
    public final kotlinx.coroutines.flow.MutableStateFlow<Boolean> connectedState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    /** connectedState to collect. */
    public final kotlinx.coroutines.flow.Flow<Boolean> connected = connectedState;

    /** The callback registered for this monitor, kept so it can be unregistered. */
    public ConnectivityManager.NetworkCallback callback;
}
