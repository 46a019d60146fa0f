package solvadex;

import android.content.res.Resources;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.AreaUnit;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Formatting utility for converting numeric areas to strings, the area counterpart of
 * [DistanceFormat].
 */
public final class AreaFormat {
	/**
	 * Formats the area in the given unit with the default locale: one decimal from 1 up, two
	 * significant figures below, followed by the unit's abbreviation (e.g. "2.5 km²").
	 */
	public static final String formatArea(AreaUnit unit, Resources resources, double area) {
		NumberFormat numberFormat;
		if (area >= 1.0) {
			numberFormat = NumberFormat.getNumberInstance();
			numberFormat.setMinimumFractionDigits(1);
			numberFormat.setMaximumFractionDigits(1);
		} else {
			numberFormat = new DecimalFormat("@@");
		}
		numberFormat.setRoundingMode(RoundingMode.HALF_UP);
		return numberFormat.format(area) + " " + unit.getAbbreviation();
	}

	/**
	 * Formats the area in the large unit of the unit system (square kilometers or square miles),
	 * or in its small unit (square meters or square feet) when it is less than one large unit.
	 */
	public static final String formatAreaForSystem(AreaUnit unit, Resources resources, double area, UnitSystem unitSystem) {
		final boolean isMetric = unitSystem == UnitSystem.METRIC;
		final AreaUnit referenceUnit = isMetric ? AreaUnits.getSquareKilometers() : AreaUnits.getSquareMiles();
		final double primaryUnitValue = unit.convertTo(referenceUnit, area);
		if (primaryUnitValue >= 1.0) {
			return formatArea(referenceUnit, resources, primaryUnitValue);
		}
		final AreaUnit scaledUnit = isMetric ? AreaUnits.getSquareMeters() : AreaUnits.getSquareFeet();
		return formatArea(scaledUnit, resources, referenceUnit.convertTo(scaledUnit, primaryUnitValue));
	}
}
