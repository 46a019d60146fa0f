/*
 * Empty listener type paired with getXFillState in ISsiRTKSurvey; declares no callbacks.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface IXFillStateListener {
}
