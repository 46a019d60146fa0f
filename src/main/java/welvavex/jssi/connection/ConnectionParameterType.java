/*
 * Tags each connection parameter through getConnectionParameterType, so code can tell the kinds of
 * settings apart.
 */
package welvavex.jssi.connection;

/**
 * The kinds of connection parameter.
 */
public enum ConnectionParameterType {
    AndroidServiceSettings,
    BluetoothSettings,
    DiagnosticSettings,
    Puk,
    RadioSettings,
    SerialNumber,
    TCPIPSettings,
    USBSettings,
    WifiSettings
}
