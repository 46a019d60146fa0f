/*
 * Sets focus distance directly, or via beginSetFocusDistance reporting to an AsyncCallback.
 */
package welvavex.jssi.interfaces.totalstation.servofocus;

import welvavex.jssi.interfaces.AsyncCallback;

public interface ISsiServoFocus {

    void SetFocusDistance(double distance);

    void beginSetFocusDistance(double distance, AsyncCallback<Void> callbackMethod);
}
