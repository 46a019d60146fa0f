package welvavex.jssi.interfaces;

/**
 * <p>Provides access to an application's license.</p>
 * 
 * <p>Application license provides the details of when and where an ISV application can be used.</p>
 */
public interface IApplicationLicense
{
    /**
     * Gets the <i>instrument or GPS receivers ID</i> to identify the unique device on which
     * the interface is installed.
     *
     * @return The instrument or GPS receivers ID.
     */
	public String getHostSerialNumber();

    /**
     * Gets a string that uniquely identifies the ISV application in the license file.
     *
     * @return A string that uniquely identifies the ISV application in the license file.
     */
	public String getApplicationId();

    /**
     * Checks if the application is allowed to use GNSS advanced features.
     *
     * @return true if allowed.
     */
	public boolean isGNSSAdvancedAllowed();

    /**
     * Checks if the application is allowed to use total station advanced features.
     *
     * @return true if allowed.
     */
    public boolean isTotalStationAdvancedAllowed();

    /**
     * <p>Checks if the application is allowed to use the sensor driver with the specified name.</p>
     *
     * @param driverName
     *          Name of the sensor driver to check the license for.
     * @return true if allowed.
     */
    public boolean isSensorDriverAllowed(String driverName);
}
