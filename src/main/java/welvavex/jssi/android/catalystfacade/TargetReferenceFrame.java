package welvavex.jssi.android.catalystfacade;

/**
 * The reference frame corrected positions are given in.
 */
public enum TargetReferenceFrame {
    UseLocalSettings
}
