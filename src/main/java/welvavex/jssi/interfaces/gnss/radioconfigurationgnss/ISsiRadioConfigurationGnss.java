/*
 * Radio configuration contract: a caller picks a supported RadioProtocolType, builds a
 * configuration for it through createRadioConfiguration, then applies it with
 * setRadioConfiguration or beginSetRadioConfiguration. The current configuration can be read
 * blocking or through a callback.
 */
package welvavex.jssi.interfaces.gnss.radioconfigurationgnss;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;

public interface ISsiRadioConfigurationGnss {

    void beginGetRadioConfiguration(AsyncCallback<IRadioConfigurationGnss> callback);
    void beginSetRadioConfiguration(IRadioConfigurationGnss radioConfiguration, AsyncCallback<Void> callback);
    IRadioConfigurationGnss createRadioConfiguration(RadioProtocolType protocolType);
    IRadioConfigurationGnss getRadioConfiguration();
    boolean isSupported(RadioProtocolType protocolType);
    Collection<RadioProtocolType> listSupportedRadioProtocols();
    void setRadioConfiguration(IRadioConfigurationGnss radioConfiguration);
}
