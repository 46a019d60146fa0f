package welvavex.jssi.interfaces.totalstation;

import java.util.EventObject;

import welvavex.jssi.interfaces.SphericalAngles;

/** Event carrying the angles reported by the station in idle mode. */
public class IdleAnglesChangedEvent extends EventObject {
    
    /**
	 * The default serial version UID.
	 */
	private static final long serialVersionUID = 1L;
	private SphericalAngles angles;
	
	/**
	 * Constructor.
	 * 
	 * @param source
	 *            The object on which the event occurred.
	 * @param angles
	 *            The angles from the station.
	 */
	public IdleAnglesChangedEvent(Object source, SphericalAngles angles) {
		super(source);
		this.angles = angles;
	}
	
	/**
	 * Getter for angles data from the station.
	 * 
	 * @return The angles from station.
	 */
	public SphericalAngles getAngles(){
		return angles;
	}

}
