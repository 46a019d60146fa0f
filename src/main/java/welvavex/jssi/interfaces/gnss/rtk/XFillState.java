/*
 * Fill state values for a survey; NotReady is the single constant.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public enum XFillState {
    NotReady
}
