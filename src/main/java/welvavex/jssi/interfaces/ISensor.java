package welvavex.jssi.interfaces;

import java.util.Collection;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ConnectionSettings;
import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.ConnectionType;
import welvavex.jssi.connection.IConnectionParameter;
import welvavex.jssi.connection.IConnectionStateChangedListener;

/**
 * <p>The <code>ISensor</code> interface provides access to an instance of the sensor driver. This
 * interface also provides a number of properties and methods for connecting the application to
 * the third-party hardware device.</p>
 */
public interface ISensor extends ISsiInterfaceProvider
{
    /**
     * Adds an event handler that will be triggered when the device connection state changes.
     *
     * @param listener
     *            The event listener that will be notified.
     */
	public void addConnectionStateChangedListener(IConnectionStateChangedListener listener);

    /**
     * Removes a connection state changed event handler.
     *
     * @param listener
     *            The event listener that will be removed.
     */
	public void removeConnectionStateChangedListener(
			IConnectionStateChangedListener listener);

    /**
     * Adds an event handler to receive notifications of driver errors.
     *
     * @param listener
     *            The event listener that will be notified.
     */
	public void addErrorOccurredListener(IErrorOccurredListener listener);

    /**
     * Removes a driver error event handler.
     *
     * @param listener
     *            The event listener that will be removed.
     */
	public void removeErrorOccurredListener(IErrorOccurredListener listener);

    /**
     * <p>Returns the connection settings corresponding to the current connection.</p>
     *
     * @return ConnectionSettings - The settings of the current connection.
     */
	public ConnectionSettings getConnectionSettings();

    /**
     * <p>Returns the instrument's connection state.</p>
     *
     * @return The instrument connection state.
     */
	public ConnectionState getConnectionState();

    /**
     * <p>Returns <b>true</b> if there is a connection parameter type for a given connection type
     * that is supported by the sensor driver.</p>
     *
     * @param connectionType
     *          The connection type to check for.
     * @param parameterType
     *            The connection parameter type to be checked for.
     * @return <b>true</b> if the connection parameter type is supported.
     */
	public boolean isConnectionParameterTypeSupported(ConnectionType connectionType, ConnectionParameterType parameterType);

    /**
     * <p>Returns <b>true</b> if a given connection type is supported by the sensor driver.</p>
     *
     * @param connectionType
     *          The connection type to check for.
     * @return <b>true</b> if the connection type is supported.
     */
	public boolean isConnectionTypeSupported(ConnectionType connectionType);

    /**
     * <p>Returns <b>true</b> if the specified disconnect mode is supported.</p>
     *
     * @param mode
     *          The disconnect mode to check for.
     * @return <b>true</b> if the disconnect mode is supported.
     */
	public boolean isSupported(DisconnectMode mode);

    /**
     * Returns a list of connection types supported by the sensor driver.
     *
     * @return A list of connection types supported by the sensor driver.
     */
	public Collection<ConnectionType> listSupportedConnectionTypes();

    /**
     * Returns a list of connection parameter types supported by the sensor driver for the
     * specified connection type.
     *
     * @param connectionType
     *          The connection type to check for.
     * @return A list of connection parameter types supported by the sensor driver for the
     * specified connection type.
     */
	public Collection<ConnectionParameterType> listSupportedConnectionParameterTypes(ConnectionType connectionType);

    /**
     * Returns a list of disconnect modes supported by the sensor driver.
     *
     * @return A list of disconnect modes supported by the sensor driver.
     */
	public Collection<DisconnectMode> listSupportedDisconnectModes();

    /**
     * Creates a new connection parameter corresponding to a connection parameter type.
     *
     * @param connectionParameterType
     *          The type of connection parameter to create.
     * @return The new connection parameter.
     */
    public IConnectionParameter createConnectionParameter(ConnectionParameterType connectionParameterType);

    /**
     * <p>Connects to a device using the specified settings.</p>
     *
     * @param settings
     *          The <code>ConnectionSettings</code> to use for the connection.
     */
    public void connect(ConnectionSettings settings);

    /**
     * <p>Cancels an ongoing connect operation.</p>
     */
    public void cancelConnect();

    /**
     * <p>Starts disconnecting the instrument.</p>
     *
     * @param mode
     *          The <code>DisconnectMode</code> to use for the disconnection.
     * @param statusCallback
     *          Object (if any) to provide an asynchronous callback when the method has run to completion.
     */
	public void beginDisconnect(DisconnectMode mode, AsyncCallback<Void> statusCallback);

    /**
     * <p>Starts disconnecting the instrument.</p>
     *
     * @param statusCallback
     *          Object (if any) to provide an asynchronous callback when the method has run to completion.
     */
	public void beginDisconnect(AsyncCallback<Void> statusCallback);

    /**
     * <p>Starts connecting to the instrument using the specified connection settings.</p>
     *
     * @param settings
     *          The <code>ConnectionSettings</code> to use for the connection.
     * @param statusCallback
     *          Object (if any) to provide an asynchronous callback when the method has run to
     *          completion.
     */
	public void beginConnect(ConnectionSettings settings, AsyncCallback<Void> statusCallback);

    /**
     * <p>Disconnects the instrument.</p>
     *
     * @param mode
     *          The <code>DisconnectMode</code> to use for the disconnection.
     */
	public void disconnect(DisconnectMode mode);

    /**
     * <p>Disconnects the instrument.</p>
     */
	public void disconnect();

    /**
     * <p>Starts cancelling an ongoing connect operation.</p>
     *
     * @param statusCallback
     *          Object (if any) to provide an asynchronous callback when the method has run to completion.
     */
	public void beginCancelConnect(AsyncCallback<Void> statusCallback);
}
