/*
 * Keeps one AreaUnit per listed unit id, built the first time its Lazy is read and reused after
 * that. The getters hand out these shared instances, which AreaFormat uses to pick square
 * kilometers or miles and fall back to square meters or feet.
 */
package solvadex;

import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Lazily created [AreaUnit] instances, the area counterpart of [LinearUnits].
 */
public final class AreaUnits {
	/**
	 * lazy without a mode is synchronized, so threads racing on a first read still share one
	 * instance.
	 */
	public static final Lazy<AreaUnit> squareMeters = LazyKt.lazy(() -> new AreaUnit(AreaUnitId.SQUARE_METERS));
	public static final Lazy<AreaUnit> squareKilometers = LazyKt.lazy(() -> new AreaUnit(AreaUnitId.SQUARE_KILOMETERS));
	public static final Lazy<AreaUnit> squareFeet = LazyKt.lazy(() -> new AreaUnit(AreaUnitId.SQUARE_FEET));
	/**
	 * Square yards, hectares and acres have no getter and are read through the field's getValue.
	 */
	public static final Lazy<AreaUnit> squareYards = LazyKt.lazy(() -> new AreaUnit(AreaUnitId.SQUARE_YARDS));
	public static final Lazy<AreaUnit> squareMiles = LazyKt.lazy(() -> new AreaUnit(AreaUnitId.SQUARE_MILES));
	public static final Lazy<AreaUnit> hectares = LazyKt.lazy(() -> new AreaUnit(AreaUnitId.HECTARES));
	public static final Lazy<AreaUnit> acres = LazyKt.lazy(() -> new AreaUnit(AreaUnitId.ACRES));

	public static final AreaUnit getSquareMeters() {
		return squareMeters.getValue();
	}

	public static final AreaUnit getSquareKilometers() {
		return squareKilometers.getValue();
	}

	public static final AreaUnit getSquareFeet() {
		return squareFeet.getValue();
	}

	public static final AreaUnit getSquareMiles() {
		return squareMiles.getValue();
	}
}
