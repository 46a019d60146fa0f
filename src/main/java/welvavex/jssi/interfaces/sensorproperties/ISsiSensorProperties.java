package welvavex.jssi.interfaces.sensorproperties;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface for generic querying of properties of sensors in a device.
 */
public interface ISsiSensorProperties extends ISsiInterface {

	/**
	 * Synchronous counterpart {@link #beginGetProperty(Class, AsyncCallback) beginGetProperty}.
	 * <p>This call will block until the data is available or an exception has been thrown.</p>
	 *
	 * @param propertyClass
	 *            Type of the property.
	 * @return The retrieved property of the desired type.
	 * @param <TSensorProperty>
	 *            The generic identifying the specific sensor property type.
	 */
	<TSensorProperty extends ISensorProperty> TSensorProperty getProperty(
			Class<TSensorProperty> propertyClass);

	/**
	 * Asynchronous version of {@link #getProperty(Class) getProperty}. The result is delivered via the
	 * callback argument.
	 * <p>This call will return immediately and will execute the callback once the result is ready.</p>
	 *
	 * @param propertyClass
	 *            Type of the property.
	 * @param callback
	 *            The callback that will be executed once the data is available.
	 * @param <TSensorProperty>
	 *            The generic identifying the sensor property type.
	 */
	<TSensorProperty extends ISensorProperty> void beginGetProperty(
			Class<TSensorProperty> propertyClass,
			AsyncCallback<TSensorProperty> callback);

}
