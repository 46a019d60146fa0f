package app.location;

/**
 * Bluetooth receivers use the Welvavex Catalyst mechanism, but differ in the receiver type
 */
public enum BluetoothReceiverType implements ReceiverType {

    //Both use the welvavex catalyst
    WelvavexGNSS,
    /**
     * Used only when detectGnssType reports it; unrecognised devices fall back to WelvavexGNSS.
     */
    SpectraPrecision;
}
