package welvavex.jssi.connection;

/**
 * These are the connection parameters every radio connection has
 *
 */
public interface IConnectionParameterRadioSettings extends IConnectionParameter
{
    /**
     * Get radio channel
     * @return radio channel
     */
    public int getChannel();
    
    /**
     * Get minimum value for radio channel
     * @return minimum radio channel
     */
    public int getChannelMinimum();
    
    /**
     * Get maximum value for radio channel
     * @return maximum radio channel
     */
    public int getChannelMaximum();    
    
    /**
     * Set radio channel
     * @param channel radio channel
     */
    public void setChannel(int channel); 
    
    /**
     * Get radio Id
     * @return Id for radio
     */
    public int getNetworkId();
    
    /**
     * Get minimum value for radio Id
     * @return minimum radio Id
     */
    public int getNetworkIdMinimum();
    
    /**
     * Get maximum value for radio Id
     * @return maximum radio Id
     */
    public int getNetworkIdMaximum();    
    
    /**
     * Set radio Id
     * @param id radio Id
     */
    public void setNetworkId(int id); 
}
