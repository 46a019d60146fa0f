package app.locationprofile;

import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.GeographicTransformation;
import com.esri.arcgisruntime.geometry.GeographicTransformationStep;

/**
 * Display text of a datum transformation: its name with underscores shown as spaces, and for a
 * geographic transformation the well-known ids of its steps ("(1241 + -108190)", a minus marking
 * a step applied inversely).
 */
public final class DatumTransformationText {
    private DatumTransformationText() {
    }

    /** The name alone, underscores as spaces. */
    public static String formatTransformationName(DatumTransformation transformation) {
        return transformation.getName().replace('_', ' ');
    }

    /** The name followed by the step ids, for the profile details. */
    public static String format(DatumTransformation transformation) {
        StringBuilder text = new StringBuilder(formatTransformationName(transformation));
        if (transformation instanceof GeographicTransformation
                && !((GeographicTransformation) transformation).getSteps().isEmpty()) {
            text.append(" (");
            boolean first = true;
            for (GeographicTransformationStep step : ((GeographicTransformation) transformation).getSteps()) {
                if (!first) {
                    text.append(" + ");
                }
                text.append(step.isInverse() ? "-" : "").append(step.getWkid());
                first = false;
            }
            text.append(')');
        }
        return text.toString();
    }
}
