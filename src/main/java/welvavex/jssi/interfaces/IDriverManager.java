package welvavex.jssi.interfaces;

import java.util.List;

/**
 * <p>The <code>IDriverManager</code> interface provides a set of methods that maintain driver management
 * for support of third-party hardware devices.
 * </p>
 */
public interface IDriverManager
{
    /**
     * Gets the host serial number.
     *
     * @return The host serial number.
     */
	public String    getHostSerial();

    /**
     * Sets the user ID.
     *
     * @param user
     *          User ID
     */
    public void      setWelvavexUser(String user);

    /**
     * <p>Sets the full path (including the log file name itself) to a file intended for usage as
     * a trace log file.</p>
     *
     * @param logFile
     *            The full path to the log file.
     */
	public void      setDriverLogFilePath(String logFile);

    /**
     * Gets the full path to the trace log file.
     *
     * @return The full path to the trace log file.
     */
	public String    getDriverLogFilePath();

    /**
     * <p>Adds a listener that is notified when the drivers are loaded or a license exception occurs.</p>
     *
     * @param listener
     *          The listener to add.
     */
    public void      addLoadDriverListener(LoadDriverListener listener);

    /**
     * <p>Returns the loaded drivers.</p>
     *
     * @return List of IDriver.
     */
	public List<IDriver> getLoadedDrivers();

    /**
     * <p>Frees all driver resources (sensors and driver objects).</p>
     */
	public void	 	 freeDrivers();

    /**
     * <p>Frees a specified sensor instance and the driver instance it was created by.</p>
     */
	public void 	 freeSensor(IDriver driver, ISensor sensor);
}
