/*
 * Electronic bubble contract: reads tilt once, or streams tilt values to ITiltValuesListener
 * instances at a default or chosen PositionRate. It reads calibration age, sets its limit and
 * reports a MotionSensorState. Several operations have a blocking form and a begin-prefixed form
 * taking an AsyncCallback. getElectronicBubbleState, getStreamingState and the PositionRate
 * overload of startStreamingTiltValues declare IllegalAccessException and NoSuchFieldException,
 * which callers must catch or rethrow.
 */
package welvavex.jssi.interfaces.gnss.electronicbubble;

import welvavex.jssi.interfaces.StreamingState;

import welvavex.jssi.interfaces.gnss.MotionSensorState;

import welvavex.jssi.interfaces.gnss.PositionRate;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.gnss.CalibrationAgeInformation;

import welvavex.jssi.interfaces.IStreamingStateChangedListener;

public interface ISsiElectronicBubble {

    void addElectronicBubbleStateListener(IElectronicBubbleStateListener listener);
    void addStreamingStateChangedListener(IStreamingStateChangedListener listener);
    void addTiltValuesListener(ITiltValuesListener listener);
    void beginGetCalibrationAgeInformation(AsyncCallback<CalibrationAgeInformation> callback);
    void beginGetTiltValues(AsyncCallback<TiltValues> callback);
    void beginSetCalibrationAgeLimit(int calibrationAgeLimit, AsyncCallback<Void> callback);
    /**
     * Without a PositionRate argument, no rate is passed, so the rate is left to the
     * implementation.
     */
    void beginStartStreamingTiltValues(AsyncCallback<Void> callback);
    void beginStartStreamingTiltValues(PositionRate positionRate, AsyncCallback<Void> callback);
    void beginStopStreamingTiltValues(AsyncCallback<Void> callback);
    CalibrationAgeInformation getCalibrationAgeInformation();
    MotionSensorState getElectronicBubbleState() throws IllegalAccessException, NoSuchFieldException;
    StreamingState getStreamingState() throws IllegalAccessException, NoSuchFieldException;
    TiltValues getTiltValues();
    void removeElectronicBubbleStateListener(IElectronicBubbleStateListener listener);
    void removeStreamingStateChangedListener(IStreamingStateChangedListener listener);
    void removeTiltValuesListener(ITiltValuesListener listener);
    /**
     * The limit is a plain int; this interface fixes no unit or valid range.
     */
    void setCalibrationAgeLimit(int calibrationAgeLimit);
    void startStreamingTiltValues();
    /**
     * Unlike the no-argument overload, this one declares the two checked exceptions.
     */
    void startStreamingTiltValues(PositionRate positionRate) throws IllegalAccessException, NoSuchFieldException;
    void stopStreamingTiltValues();
}
