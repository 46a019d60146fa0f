package welvavex.jssi.connection;

/**
 * These are the connection parameters for USB
 *
 */
public interface IConnectionParameterUSBSettings extends IConnectionParameterExternalSettings
{
    /**
     * Get USB vendor Id.
     * @return vendor Id
     */
    int getVendorId();
    
    /**
     * Set USB vendor Id.
     * @param id vendor Id
     */
    void setVendorId(int id);
    
    /**
     * Get USB product Id.
     * @return product Id
     */
    int getProductId();
    
    /**
     * Set USB product Id.
     * @param id product Id
     */
    void setProductId(int id);
}
