package welvavex.jssi.interfaces.totalstation.tilt;

import java.util.EventObject;

public class TiltStateChangedEvent extends EventObject
{
	/**
	 * Resolves warnings for classes that are serializable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Tilt Sensor state (on/off)
	 */
	private TiltState m_TiltState;
	
	/**
	 * Initializes a new instance of the TiltStateChangedEvent class.
	 * 
	 * @param source Source of the event.
	 * @param tiltState State of the TiltSensor (on/off).
	 */
	public TiltStateChangedEvent(Object source, TiltState tiltState)
	{
		super(source);
		m_TiltState = tiltState;
	}
	
	/**
	 * @return State of the TiltSensor (on/off).
	 */
	public TiltState getTiltState()
	{
		return m_TiltState;
	}
}
