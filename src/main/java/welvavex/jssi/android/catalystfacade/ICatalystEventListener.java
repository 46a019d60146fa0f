package welvavex.jssi.android.catalystfacade;

/**
 * Receives what the facade learns from the receiver and the correction service. Calls come on the
 * thread that reads the receiver.
 */
public interface ICatalystEventListener {

    void onPositionUpdate(PositionUpdate position);

    /** satellitesInView counts every satellite the receiver sees, used or not. */
    void onSatelliteUpdate(SatelliteUpdate satelliteUpdate, int satellitesInView);

    void onPowerUpdate(PowerSourceState powerSourceState);

    void onSensorStateChanged(SensorStateEvent state);

    void onImuStateChanged(ImuStateEvent state);

    void onRtkConnectionStatusUpdate(RtkConnectionStatus event);

    void onRtkServiceAvailable();

    void onRtxServiceAvailable();

    void onSensorOutsideGeofence();

    void onSubscriptionHasExpired();

    void onSurveyTypeUpdate(SurveyType status);

    void onUsbConnectionErrorOccured();
}
