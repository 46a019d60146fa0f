package welvavex.jssi.android.catalystfacade;

/**
 * The kind of survey the receiver runs: none, or corrected by the correction hub.
 */
public enum SurveyType {
    NoSurvey,
    CorrectionHub
}
