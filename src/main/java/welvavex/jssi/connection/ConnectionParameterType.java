package welvavex.jssi.connection;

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
