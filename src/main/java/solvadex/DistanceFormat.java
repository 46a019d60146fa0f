package solvadex;

import android.content.res.Resources;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.fieldmaps.beta.R;

import java.math.RoundingMode;
import java.security.InvalidParameterException;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Formatting utility for converting numeric distances to strings.
 */
public final class DistanceFormat {

	/**
	 * Formats the linear distance to the measured length using the default
	 * locale for the application.
	 *
	 * @param resources  resources for string generation
	 * @param length     magnitude of the linear distance, relative to `unit`
	 *
	 * @return the formatted string
	 */
	public static final String formatDistance(
			LinearUnit unit,
			Resources resources,
			double length) {
		// Lengths of 1 or more get exactly one decimal; smaller ones, including zero and
		// negatives, get two significant figures.
		NumberFormat numberFormat;

		// dynamically format the number depending on the distance
		if (length >= 1.0) {
			// if we are greater than 1 display up to one decimal place
			numberFormat = NumberFormat.getNumberInstance();

			// Equal minimum and maximum force one decimal with default-locale grouping, e.g. 3
			// gives "3.0" and 1.25 gives "1.3" under HALF_UP.
			numberFormat.setMinimumFractionDigits(1);
			numberFormat.setMaximumFractionDigits(1);
			numberFormat.setRoundingMode(RoundingMode.HALF_UP);
		} else {
			// otherwise display with significant figures (2)
			numberFormat = new DecimalFormat("@@"); // 2 significant figures

			// "@@" fixes two significant digits both ways, so 0.5 gives "0.50" and 0.456 gives
			// "0.46".
			numberFormat.setRoundingMode(RoundingMode.HALF_UP);
		}

		final var formattedValue = numberFormat.format(length);

		// return the localized string
		switch (unit.getLinearUnitId()) {
			// The plural form uses the length truncated to int, so 1.9 picks the form for 1 and
			// 0.5 the form for 0.
			case KILOMETERS: {
				return resources.getQuantityString(
						R.plurals.distance_kilometers_abbreviated,
						(int) length,
						formattedValue);
			}

			case MILES: {
				return resources.getQuantityString(
						R.plurals.distance_miles_abbreviated,
						(int) length,
						formattedValue);
			}

			case METERS: {
				return resources.getQuantityString(
						R.plurals.distance_meters_abbreviated,
						(int) length,
						formattedValue);
			}

			case YARDS: {
				return resources.getQuantityString(
						R.plurals.distance_yards_abbreviated,
						(int) length,
						formattedValue);
			}

			case FEET: {
				return resources.getQuantityString(
						R.plurals.distance_feet_abbreviated,
						(int) length,
						formattedValue);
			}

			// Only these five units are supported; any other unit ID throws.
			default: throw new InvalidParameterException();
		}
	}

	/**
	 * Formats the linear distance to be dimensionally consistent with a unit
	 * system.
	 *
	 * @param resources  resources for string generation
	 * @param length     magnitude of the linear distance, relative to `unit`
	 * @param unitSystem the unit system to use
	 *
	 * @return the formatted string
	 */
	public static final String formatDistanceForSystem(
			LinearUnit unit,
			Resources resources,
			double length,
			UnitSystem unitSystem) {
		// do unit conversion for primary large dimensions
		final var isMetric = unitSystem == UnitSystem.METRIC;
		// Every system other than METRIC falls back to miles and feet.
		final LinearUnit referenceUnit = isMetric
				? LinearUnits.getKilometers()
				: LinearUnits.getMiles();
		final var primaryUnitValue =
				unit.convertTo(referenceUnit, length);

		// if within <1 major units, convert to minor units
		if (primaryUnitValue >= 1.0) {
			// e.g. 2500 m in metric becomes 2.5 km, shown as "2.5".
			return formatDistance(referenceUnit, resources, primaryUnitValue);
		}

		/*
		get secondary unit as appropriate
		 */
		final LinearUnit scaledUnit = isMetric
				? LinearUnits.getMeters()
				: LinearUnits.getFeet();
		// Converted from the major-unit value, so 0.25 mi becomes 1320 ft.
		final var secondaryUnitValue =
				referenceUnit.convertTo(scaledUnit, primaryUnitValue);

		return formatDistance(scaledUnit, resources, secondaryUnitValue);
	}
}
