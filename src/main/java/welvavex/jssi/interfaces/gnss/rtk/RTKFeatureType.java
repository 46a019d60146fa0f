package welvavex.jssi.interfaces.gnss.rtk;

/**
 * The optional features of an RTK survey.
 */
public enum RTKFeatureType {
    XFill,
    UserIdentification,
    PPP_Service
}
