/*
 * Kinds of survey log session; Check is the single constant.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public enum SurveyLogSessionType {
    Check
}
