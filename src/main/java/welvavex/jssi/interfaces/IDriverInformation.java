package welvavex.jssi.interfaces;

import java.util.UUID;

/**
 * <p>The <code>IDriverInformation</code> interface provides information about the driver.</p>
 */
public interface IDriverInformation
{
    /**
     * <p>Gets the driver's unique identifier.</p>
     *
     * @return The driver's unique identifier.
     */
	public UUID getUniqueId();

    /**
     * Gets the name to display to the user.
     *
     * @return The name to display to the user.
     */
	public String getDisplayName();

    /**
     * <p>Gets the driver's version.</p>
     *
     * @return The driver's version number.
     */
	public String getVersion();

    /**
     * Returns driver's copyright.
     *
     * @return The driver's copyright.
     */
	public String getCopyright();

    /**
     * Gets the name of the license used to access this Sensor driver.
     *
     * @return The name of the license.
     */
	public String getLicenseName();

    /**
     * Gets an object that identifies the sensor driver's implementation class.
     *
     * @return An object that identifies the sensor driver's implementation class.
     */
	public Class<?> getDriverClass();
}
