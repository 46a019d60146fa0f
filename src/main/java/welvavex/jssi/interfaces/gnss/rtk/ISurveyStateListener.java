/*
 * Callback that takes a SurveyStateChangedEvent holding the survey's new state.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface ISurveyStateListener {

    void onSurveyStateChanged(SurveyStateChangedEvent event);
}
