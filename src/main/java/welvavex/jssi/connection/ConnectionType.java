package welvavex.jssi.connection;

/**
 * The kinds of link a sensor can be reached over.
 */
public enum ConnectionType {
    AndroidService,
    Bluetooth,
    Radio,
    TCPIP,
    USB,
    Wifi
}
