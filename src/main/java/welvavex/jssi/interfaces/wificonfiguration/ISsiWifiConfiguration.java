package welvavex.jssi.interfaces.wificonfiguration;

import java.util.Collection;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface for getting and setting Wifi configuration .
 *
 */
public interface ISsiWifiConfiguration extends ISsiInterface
{
	/**
	 * Get the current Wifi configuration of the Device
	 * 
	 * @return IWifiConfiguration object
	 */
	public IWifiConfiguration getWifiConfiguration() ;
	
	/**
	* Set the Wifi Configuration of the Device
	* 
	* @param configuration Wifi Configuration object
	*/
	public void setWifiConfiguration(IWifiConfiguration configuration) ;
	
	/**
	 * Create a Wifi Configuration object
	 * 
	 * @param channel Channel of the configuration
	 * 
	 * @param ssid SSID of the configuration
	 * 
	 * @param pre_shared_key Pre shared key of the configuration
	 */
	public IWifiConfiguration createWifiConfiguration(Channel channel, String ssid, String pre_shared_key);
		
	/**
	 * @param channel Channel to check
	 * 
	 * @return True if channel is supported
	 */
	public boolean isChannelSupported(Channel channel);
	
	/**
	 * @return Collection of all supported Channels
	 */
	public Collection<Channel> listSupportedChannels();

}
