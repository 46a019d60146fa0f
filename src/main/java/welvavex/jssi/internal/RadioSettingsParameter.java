/*
 * Exposes a connection's radio settings (channel and network id, each with a minimum and maximum)
 * through IConnectionParameterRadioSettings. Every getter and setter fetches the radio-settings
 * object anew through IConnectionParameterProxy.getRadioSettings(getProxy()) and forwards the
 * call, so nothing is cached here.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.IConnectionParameterRadioSettings;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

public final class RadioSettingsParameter extends ConnectionParameterBase implements IConnectionParameterRadioSettings
{
    /**
     * RadioSettingsParameter constructor
     */
    public RadioSettingsParameter(IConnectionParameterProxy parent) {
        // Hands the proxy to the base class along with the RadioSettings type; every accessor
        // below reads through getProxy.
        super(parent, ConnectionParameterType.RadioSettings);
    }

    @Override
    public final int getChannel()
    {
        // Looks up the radio-settings object again on every call rather than holding a reference
        // to it.
        return IConnectionParameterProxy.getRadioSettings(getProxy()).getChannel();
    }

    @Override
    public final int getChannelMaximum()
    {
        return IConnectionParameterProxy.getRadioSettings(getProxy()).getChannelMaximum();
    }

    @Override
    public final int getChannelMinimum()
    {
        return IConnectionParameterProxy.getRadioSettings(getProxy()).getChannelMinimum();
    }

    @Override
    public final int getNetworkId()
    {
        return IConnectionParameterProxy.getRadioSettings(getProxy()).getNetworkId();
    }

    @Override
    public final int getNetworkIdMaximum()
    {
        return IConnectionParameterProxy.getRadioSettings(getProxy()).getNetworkIdMaximum();
    }

    @Override
    public final int getNetworkIdMinimum()
    {
        return IConnectionParameterProxy.getRadioSettings(getProxy()).getNetworkIdMinimum();
    }

    @Override
    public final void setChannel(int value)
    {
        // Forwards value as given; nothing here checks it against getChannelMinimum or
        // getChannelMaximum.
        IConnectionParameterProxy.getRadioSettings(getProxy()).setChannel(value);
    }

    @Override
    public final void setNetworkId(int value)
    {
        // Likewise passes value on with no check against the network id limits.
        IConnectionParameterProxy.getRadioSettings(getProxy()).setNetworkId(value);
    }
}
