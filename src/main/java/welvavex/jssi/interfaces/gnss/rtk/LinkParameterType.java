package welvavex.jssi.interfaces.gnss.rtk;

/**
 * How correction data reaches the receiver: the link of an RTK survey.
 */
public enum LinkParameterType {
}
