package welvavex.jssi.interfaces;

/**
 * <p>The <code>IDriver</code> interface provides access to the underlying sensor driver and
 * related items.</p>
 */
public interface IDriver
{

    /**
     * <p>Returns details about the sensor driver.</p>
     *
     * @return The sensor driver's details.
     */
	public IDriverInformation getInformation();

    /**
     * Returns details about the ISV application's license for the sensor driver.
     *
     * @return The ISV application's license details.
     */
	public IApplicationLicense getLicense();

    /**
     * <p>Creates a new instance of the sensor driver.</p>
     *
     * @return An <code>ISensor</code> instance.
     */
	public ISensor createSensor();

}
