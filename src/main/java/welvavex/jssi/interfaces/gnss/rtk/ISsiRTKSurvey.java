/*
 * RTK survey contract. A caller checks which link, correction source and feature combinations are
 * supported, then starts a survey with SurveySettings and ends or cancels it; start, end and
 * cancel exist only as begin-prefixed calls taking an AsyncCallback. Six listener kinds, each with
 * an add and remove pair, report correction data, online transformations, reference station
 * changes, survey state and the two fill states, which can also be polled.
 */
package welvavex.jssi.interfaces.gnss.rtk;

import welvavex.jssi.interfaces.AsyncCallback;

public interface ISsiRTKSurvey {

    void addCorrectionDataReceivedListener(ICorrectionDataReceivedListener listener);
    void addRTCMOnlineTransformationListener(IRTCMOnlineTransformationListener listener);
    void addReferenceStationUpdateListener(IReferenceStationUpdateListener listener);
    void addSurveyStateListener(ISurveyStateListener listener);
    void addXFillRTXStateListener(IXFillRTXStateListener listener);
    void addXFillStateListener(IXFillStateListener listener);
    void beginCancelStartSurvey(AsyncCallback<Void> callback);
    void beginEndSurvey(AsyncCallback<Void> callback);
    void beginStartSurvey(SurveySettings settings, AsyncCallback<Void> callback);
    IDatumTransformationTimeDependent createDatumTransformation(boolean online);
    SurveyState getSurveyState();
    /**
     * The two isSupported overloads take different pairs: link with source here, and source with
     * feature below.
     */
    boolean isSupported(LinkParameterType linkParameterType, CorrectionDataSourceType correctionDataSourceType);
    boolean isSupported(CorrectionDataSourceType correctionDataSourceType, RTKFeatureType featureType);
    XFillRTXState getXFillRTXState();
    XFillState getXFillState();
    void removeCorrectionDataReceivedListener(ICorrectionDataReceivedListener listener);
    void removeRTCMOnlineTransformationListener(IRTCMOnlineTransformationListener listener);
    void removeReferenceStationUpdateListener(IReferenceStationUpdateListener listener);
    void removeSurveyStateListener(ISurveyStateListener listener);
    void removeXFillRTXStateListener(IXFillRTXStateListener listener);
    void removeXFillStateListener(IXFillStateListener listener);
}
