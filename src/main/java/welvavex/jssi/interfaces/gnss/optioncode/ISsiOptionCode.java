/*
 * Installs an option code string on the device, either blocking or through a begin-prefixed call
 * taking an AsyncCallback.
 */
package welvavex.jssi.interfaces.gnss.optioncode;

import welvavex.jssi.interfaces.SsiInterfaceType;

import welvavex.jssi.interfaces.AsyncCallback;

public interface ISsiOptionCode {

    void beginInstallOptionCode(String optionCode, AsyncCallback<Void> callback);
    void installOptionCode(String str);
    SsiInterfaceType getInterfaceType();
}
