/*
 * Enumerates location provider kinds, from fused and system to simulated.
 */
package app.location;

public enum ProviderType {
    GoogleFusedApi,
    GoogleFusedApiNetworkOnly,
    LocationManager,
    Nmea,
    LocationExtras,
    BluetoothDevice,
    AllInOne,
    Manual,
    Simulated,
    TcpIp,
}
