package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Where an RTK survey takes its correction data from.
 */
public enum CorrectionDataSourceType {
    NTRIP,
    GSMInternal,
    GSM,
    RadioRover,
    RadioBase,
    BluetoothRover,
    BluetoothBase,
    RTXViaSatellite,
    NTRIPWithVRSPosition,
    DirectIP,
    DirectIPBase,
    RTXViaIP,
    WelvavexHub,
    PPP_Service,
    ExternalCorrectionData
}
