/*
 * Immutable event that carries a survey's new SurveyState to ISurveyStateListener callbacks.
 */
package welvavex.jssi.interfaces.gnss.rtk;

import java.util.EventObject;

/**
 * The state of an RTK survey has changed.
 */
public class SurveyStateChangedEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    private final SurveyState surveyState;

    /**
     * EventObject throws IllegalArgumentException on a null source, and the state is not checked.
     */
    public SurveyStateChangedEvent(Object source, SurveyState surveyState) {
        super(source);
        this.surveyState = surveyState;
    }

    public SurveyState getSurveyState() {
        return surveyState;
    }
}
