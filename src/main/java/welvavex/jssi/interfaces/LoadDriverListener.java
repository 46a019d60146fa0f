package welvavex.jssi.interfaces;

/**
 * <p>The <code>LoadDriverListener</code> interface is notified when drivers can be loaded or
 * a license exception occurs.</p>
 */
public interface LoadDriverListener {

    /**
     * <p>Called when the drivers can be loaded.</p>
     *
     * @param driverManager
     *            The Driver Manager. The driver manager is used for loading the drivers.
     */
	void onLoadDriver(IDriverManagerEx driverManager);

    /**
     * <p>Called when a license exception occurs.</p>
     *
     * @param ex
     *           The exception that triggered the method to be called.
     */
	void onLicenseException(Exception ex);
}
