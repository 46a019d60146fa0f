package welvavex.jssi.interfaces.gnss.positioning;

/**
 * How a GNSS position was solved, from no solution to the most precise.
 */
public enum SolutionType {
    NoSolution,
    Autonomous,
    Differential,
    SBAS,
    RTKFloat,
    RTKFixed,
    XFill,
    XFillRTX,
    RTX,
    RTXCode,
    HDRTK
}
