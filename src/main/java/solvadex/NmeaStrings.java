package solvadex;

import android.content.res.Resources;

import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.fieldmaps.beta.R;

import kotlin.NoWhenBranchMatchedException;

/**
 * Formatting utility for NMEA activity.
 */
public final class NmeaStrings {

	/**
	 * Get the description of this fix type for presentation to users.
	 *
	 * @param resources resources for string generation
	 *
	 * @return the NMEA fix type value string
	 */
	public static final String toFixTypeLabel(
			NmeaFixType type,
			Resources resources) {
		// A null type throws NullPointerException at the switch before any label is chosen.
		switch (type) {
			case ESTIMATED:
				return resources.getString(R.string.nmea_fix_type_estimated);
			case DGPS:
				return resources.getString(R.string.nmea_fix_type_dgps);
			case FRTK:
				return resources.getString(R.string.nmea_fix_type_frtk);
			case PPS:
				return resources.getString(R.string.nmea_fix_type_pps);
			case RTK:
				return resources.getString(R.string.nmea_fix_type_rtk);
			case STANDARD:
				return resources.getString(R.string.nmea_fix_type_standard);
			case MANUAL:
				return resources.getString(R.string.nmea_fix_type_manual);
			case SIMULATION:
				return resources.getString(R.string.nmea_fix_type_simulation);
			// An invalid fix shows a fixed placeholder, the same in every locale, not a resource
			// string.
			case INVALID:
				return "--";
			// Reached only by a fix type missing from the cases above.
			default:
				throw new NoWhenBranchMatchedException();
		}
	}

	/**
	 * Get the description of this accuracy type for presentation to users.
	 *
	 * @param resources resources for string generation
	 *
	 * @return the NMEA accuracy type value string
	 */
	public static final String toAccuracyTypeLabel(
			NmeaAccuracyType type,
			Resources resources) {
		// Only GGA, GST and GSA have labels; any other accuracy type reaches the default and
		// throws.
		switch (type) {
			case GGA:
				return resources.getString(R.string.nmea_accuracy_type_gga);
			case GST:
				return resources.getString(R.string.nmea_accuracy_type_gst);
			case GSA:
				return resources.getString(R.string.nmea_accuracy_type_gsa);
			default:
				throw new NoWhenBranchMatchedException();
		}
	}
}
