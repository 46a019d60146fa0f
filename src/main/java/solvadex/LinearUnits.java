/*
 * Holds one lazily built LinearUnit per unit id, each created by its factory's INSTANCE on the
 * first getValue and then shared by every later call. The getters cast the Lazy's Object value
 * back to LinearUnit; DistanceFormat uses the kilometer, mile, meter and foot getters to choose
 * its reference and scaled units.
 */
package solvadex;

import com.esri.arcgisruntime.geometry.LinearUnit;

import kotlin.Lazy;

/**
 * Lazily created [LinearUnit] instances.
 */
public final class LinearUnits {

	public static final Lazy inches =
			kotlin.LazyKt.lazy(InchesFactory.INSTANCE);

	public static final Lazy feet =
			kotlin.LazyKt.lazy(FeetFactory.INSTANCE);

	public static final Lazy yards =
			kotlin.LazyKt.lazy(YardsFactory.INSTANCE);

	public static final Lazy miles =
			kotlin.LazyKt.lazy(MilesFactory.INSTANCE);

	/**
	 * Nautical miles, millimeters and the OTHER unit have no typed getter here, so reaching them
	 * means calling getValue on the field and casting the result.
	 */
	public static final Lazy nauticalMiles =
			kotlin.LazyKt.lazy(NauticalMilesFactory.INSTANCE);

	public static final Lazy millimeters =
			kotlin.LazyKt.lazy(MillimetersFactory.INSTANCE);

	public static final Lazy centimeters =
			kotlin.LazyKt.lazy(CentimetersFactory.INSTANCE);

	public static final Lazy meters =
			kotlin.LazyKt.lazy(MetersFactory.INSTANCE);

	public static final Lazy kilometers =
			kotlin.LazyKt.lazy(KilometersFactory.INSTANCE);

	public static final Lazy other =
			kotlin.LazyKt.lazy(OtherFactory.INSTANCE);

	/**
	 * The fields are raw Lazy, so each getter casts; the cast holds because every factory returns
	 * a LinearUnit.
	 */
	public static final LinearUnit getInches() {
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
