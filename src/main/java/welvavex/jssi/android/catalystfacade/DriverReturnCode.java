package welvavex.jssi.android.catalystfacade;

/**
 * Outcome of a facade call.
 */
public enum DriverReturnCode {
    Success,
    DeviceTypeNotSupported,
    DriverNotInitialized,
    ConnectionFailed,
    SensorNotConnected,
    NoValidSubscription,
    SurveyNotRunning
}
