/*
 * Quick-start contract: initRTXReferencePosition supplies a reference position as Coordinates, and
 * completeInitialization finishes the process. Both exist in blocking and callback forms, and
 * getCurrentState and the listeners report the state.
 */
package welvavex.jssi.interfaces.gnss.rtxquickstart;

import welvavex.jssi.interfaces.gnss.Coordinates;

import welvavex.jssi.interfaces.AsyncCallback;

public interface ISsiRTXQuickStart {

    void addRTXInitializationStateListener(IRTXInitializationStateListener listener);
    void beginCompleteInitialization(AsyncCallback<Void> instance);
    void beginInitRTXReferencePosition(Coordinates coordinates, AsyncCallback<Void> instance);
    void completeInitialization();
    RTXInitializationState getCurrentState();
    void initRTXReferencePosition(Coordinates coordinates);
    void removeRTXInitializationStateListener(IRTXInitializationStateListener listener);
}
