package welvavex.jssi.interfaces.gnss.datalog;

/**
 * The survey motion state values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum SurveyMotionState {
    FastStatic,
    ForceRoving,
    Roving,
    StaticKBI,
    Undefined,
    Static
}
