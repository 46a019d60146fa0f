package welvavex.jssi.interfaces;

import java.util.EventObject;

/**
 * The driver callback event with an associated message.
 */
public class SensorErrorEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	/** The sensor object associated with this callback. */
	private ISensor _sensor = null;

    /** The exception that caused this event to be raised. */
	private Exception _exception = null;

    /**
     * Creates a <code>SensorErrorEvent</code> object.
     * @param source      The sensor object associated with this callback.
     * @param exception   The exception that caused this event to be raised.
     */
	public SensorErrorEvent(ISensor source, Exception exception)
	{
		super(source);
		_sensor = source;
		_exception = exception;
	}

    /**
     * Gets the exception that caused this event to be raised.
     *
     * @return The exception that caused this event to be raised.
     */
	public Exception getException()
	{
		return _exception;
	}
	
    /**
     * Gets the sensor object associated with this callback.
     *
     * @return The sensor object associated with this callback.
     */
	public ISensor getSensor()
	{
		return _sensor;
	}
}
