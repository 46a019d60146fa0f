package solvadex;

import com.esri.arcgisruntime.geometry.LinearUnit;

import od.m_2;

/**
 * Lazily created [LinearUnit] instances.
 */
public final class LinearUnits {

	/**
	 * Each field wraps the matching factory singleton, whose invoke builds a LinearUnit of that
	 * ID.
	 */
	public static final m_2 inches =
			new m_2<>(InchesFactory.INSTANCE);

	public static final m_2 feet =
			new m_2<>(FeetFactory.INSTANCE);

	public static final m_2 yards =
			new m_2<>(YardsFactory.INSTANCE);

	public static final m_2 miles =
			new m_2<>(MilesFactory.INSTANCE);

	public static final m_2 nauticalMiles =
			new m_2<>(NauticalMilesFactory.INSTANCE);

	public static final m_2 millimeters =
			new m_2<>(MillimetersFactory.INSTANCE);

	public static final m_2 centimeters =
			new m_2<>(CentimetersFactory.INSTANCE);

	public static final m_2 meters =
			new m_2<>(MetersFactory.INSTANCE);

	public static final m_2 kilometers =
			new m_2<>(KilometersFactory.INSTANCE);

	public static final m_2 other =
			new m_2<>(OtherFactory.INSTANCE);

	public static final LinearUnit getInches() {
		// Getters cast the value to LinearUnit, so a factory returning anything else makes the
		// cast throw.
		return (LinearUnit) inches.getValue();
	}

	public static final LinearUnit getFeet() {
		return (LinearUnit) feet.getValue();
	}

	public static final LinearUnit getCentimeters() {
		return (LinearUnit) centimeters.getValue();
	}

	public static final LinearUnit getMeters() {
		return (LinearUnit) meters.getValue();
	}

	/**
	 * DistanceFormat uses kilometers and miles as major units and meters and feet as minor ones.
	 */
	public static final LinearUnit getKilometers() {
		return (LinearUnit) kilometers.getValue();
	}

	public static final LinearUnit getYards() {
		return (LinearUnit) yards.getValue();
	}

	public static final LinearUnit getMiles() {
		return (LinearUnit) miles.getValue();
	}
}
