/*
 * Resets RTK initialization, either blocking or through a begin-prefixed call taking an
 * AsyncCallback.
 */
package welvavex.jssi.interfaces.gnss.rtkinitialization;

import welvavex.jssi.interfaces.SsiInterfaceType;

import welvavex.jssi.interfaces.AsyncCallback;

public interface ISsiRTKInitialization {

    void beginReset(AsyncCallback<Void> callback);
    void reset();
    SsiInterfaceType getInterfaceType();
}
