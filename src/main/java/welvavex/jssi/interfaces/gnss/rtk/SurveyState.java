/*
 * Three states an RTK survey can report: not running, running or ending.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public enum SurveyState {
    Ending,
    NotRunning,
    Running
}
