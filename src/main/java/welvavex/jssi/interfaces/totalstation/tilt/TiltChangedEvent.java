package welvavex.jssi.interfaces.totalstation.tilt;

import java.util.EventObject;

/**
 * Event which passes the tilt values of the instrument.
 */
public class TiltChangedEvent extends EventObject
{
	/**
	 * Resolves warnings for classes that are serializable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Tilt.
	 */
	private LevelTilt m_Tilt;
	
	/**
	 * Initializes a new instance of the TiltChangedEvent class.
	 * 
	 * @param source Source of the event.
	 * @param tilt Tilt of the instrument.
	 */
	public TiltChangedEvent(Object source, LevelTilt tilt)
	{
		super(source);
		m_Tilt = tilt;
	}
	
	/**
	 * @return Tilt of the instrument.
	 */
	public LevelTilt getTilt()
	{
		return m_Tilt;
	}
}
