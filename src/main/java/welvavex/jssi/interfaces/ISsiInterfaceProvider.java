package welvavex.jssi.interfaces;

import java.util.Collection;

/**
 * <p>The <code>ISsiInterfaceProvider</code> interface provides access to the SSi interface
 * methods.</p>
 */
public interface ISsiInterfaceProvider
{
    /**
     * Returns an object that refers to the specified user interface type and activates the
     * corresponding interface on the sensor driver.
     *
     * @param interfaceType
     *          The type of user interface to refer to. For example, NMEA.
     * @return The interface.
     */
	public ISsiInterface getInterface(SsiInterfaceType interfaceType);

    /**
     * <p>Returns <b>true</b> if a given user interface type is supported by the Sensor Driver.</p>
     *
     * @param interfaceType
     *          The type of user interface to check for.
     * @return <b>true</b> if the user interface type is supported.
     */
	public boolean isInterfaceTypeSupported(SsiInterfaceType interfaceType);

    /**
     * Returns a list of user interface types supported by the sensor driver.
     *
     * @return A list of user interface types supported by the sensor driver.
     */
	public Collection<SsiInterfaceType> listSupportedInterfaces();

}
