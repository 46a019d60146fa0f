package welvavex.jssi.android.catalystfacade;

/**
 * The receiver drivers the facade can load: the handhelds' built-in receiver (TDC150 driver),
 * Welvavex GNSS receivers and Spectra Precision receivers.
 */
public enum DriverType {
    TDC150,
    WelvavexGNSS,
    SpectraPrecision
}
