/*
 * Inertial navigation contract: reads ImuData once or streams it to IImuDataListener instances,
 * selects an InertialNavigationMode, and reads calibration age or sets its limit. Each get, set,
 * start and stop for data, mode and calibration has a blocking form and a begin-prefixed form
 * taking an AsyncCallback. getImuState, getStreamingState and the mode support queries are
 * blocking only. getImuState and getStreamingState declare IllegalAccessException and
 * NoSuchFieldException, which callers must catch or rethrow.
 */
package welvavex.jssi.interfaces.gnss.inertialnavigation;

import java.util.List;

import welvavex.jssi.interfaces.StreamingState;

import welvavex.jssi.interfaces.gnss.MotionSensorState;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.gnss.CalibrationAgeInformation;

import welvavex.jssi.interfaces.IStreamingStateChangedListener;

public interface ISsiInertialNavigation {

    void addImuDataListener(IImuDataListener listener);
    void addImuStateListener(IImuStateListener listener);
    void addStreamingStateChangedListener(IStreamingStateChangedListener listener);
    void beginGetCalibrationAgeInformation(AsyncCallback<CalibrationAgeInformation> callback);
    void beginGetImuData(AsyncCallback<ImuData> callback);
    void beginGetInertialNavigationMode(AsyncCallback<InertialNavigationMode> callback);
    void beginSetCalibrationAgeLimit(int limit, AsyncCallback<Void> callback);
    void beginSetInertialNavigationMode(InertialNavigationMode mode, AsyncCallback<Void> callback);
    void beginStartStreamingImuData(AsyncCallback<Void> callback);
    void beginStopStreamingImuData(AsyncCallback<Void> callback);
    CalibrationAgeInformation getCalibrationAgeInformation();
    ImuData getImuData();
    MotionSensorState getImuState() throws IllegalAccessException, NoSuchFieldException;
    InertialNavigationMode getInertialNavigationMode();
    StreamingState getStreamingState() throws IllegalAccessException, NoSuchFieldException;
    /**
     * Check a mode here or against listSupportedInertialNavigationModes before passing it to
     * setInertialNavigationMode.
     */
    boolean isSupported(InertialNavigationMode mode);
    List<InertialNavigationMode> listSupportedInertialNavigationModes();
    void removeImuDataListener(IImuDataListener listener);
    void removeImuStateListener(IImuStateListener listener);
    void removeStreamingStateChangedListener(IStreamingStateChangedListener listener);
    void setCalibrationAgeLimit(int calibrationAgeLimit);
    void setInertialNavigationMode(InertialNavigationMode inertialNavigationMode);
    void startStreamingImuData();
    void stopStreamingImuData();
}
