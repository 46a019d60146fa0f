/*
 * Starts the find-measure flow for a feature's route. It records the tool use, checks that the
 * route supports measures, and then posts either an alert or a dialog request asking for a
 * measure. The dialog is pre-filled with the measure nearest the current location when one is
 * known. A MeasureRangeValidator checks the input against the route's bounds, and a
 * MeasureInputCallback answers it. Both helpers share the formatter, the range and a DoubleRef, so
 * the callback can map the shown, truncated text back to the exact measure.
 */
package app.popup.coroutines;

import solvadex.FeatureUtils;
import solvadex.MeasureRange;
import solvadex.RouteException;
import solvadex.RouteUtils;

import app.dialog.AlertRequest;
import app.dialog.DialogRequest;
import app.dialog.host.EventKt;
import app.dialog.host.SignedDecimalKeyListener;
import app.map.AppUtilKt;
import app.location.AppGlobals;
import app.location.LocationSample;
import app.maptools.MapTool;

import logging.Logger;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.fieldmaps.beta.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import kotlinx.coroutines.internal.ContextScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.DoubleRef;

/**
 * Validates the route before letting the user find a measure on it, then asks for the measure to find,
 * pre-filled with the measure nearest to the current location when there is one.
 */
public final class FindMeasureAction extends Lambda implements Function0 {

    public final Polyline route;
    public final ArcGISFeature feature;
    public final PopupDetailsViewModel viewModel;

    public FindMeasureAction(Polyline polyline, ArcGISFeature arcGISFeature, PopupDetailsViewModel presentationController) {
        super(0);

        route = polyline;
        feature = arcGISFeature;
        viewModel = presentationController;
    }

    @Override
    public final Object invoke() {

        final Polyline polyline = route;
        final PopupDetailsViewModel detailsViewModel = viewModel;

        MapTool.FindMeasure.track();

        // A route that fails validation ends the flow here with an alert. The error is logged only
        // when the feature has an object ID.
        try {
            RouteUtils.validateRoute(polyline);
        } catch (RouteException e) {
            Number objectId = FeatureUtils.getObjectId(feature);

            if (objectId != null) {
                long objectID = objectId.longValue();
                ContextScope scope = Logger.scope;

                Logger.logError(
                    "Failed to find measure for feature (OID: " + objectID + ")",
                    Logger.LogCategory.LinearReferencing,
                    e
                );
            }

            // The route cannot be used for finding measures, so show an alert instead
            String title = AppUtilKt.applicationContext(detailsViewModel).getString(R.string.find_measure_title);
            String message = AppUtilKt.applicationContext(detailsViewModel).getString(R.string.find_measure_message_route_invalid);
            Intrinsics.checkNotNullExpressionValue(message, "applicationContext.getSt…re_message_route_invalid)");

            AlertRequest alertRequest = new AlertRequest(title, message, null, 12);
            EventKt.postEvent(detailsViewModel.messageEvent, alertRequest);

            return Unit.INSTANCE;
        }

        // One formatter serves the hint, the pre-filled text, the validator and the callback. It
        // keeps at most three decimals, truncates toward zero and uses no grouping, so 1234.5678
        // shows as 1234.567.
        DecimalFormat numberFormatter = new DecimalFormat();
        numberFormatter.setMinimumFractionDigits(0);
        numberFormatter.setMaximumFractionDigits(3);
        numberFormatter.setRoundingMode(RoundingMode.DOWN);
        numberFormatter.setGroupingUsed(false);

        MeasureRange measureRange = RouteUtils.getMeasureRange(polyline);

        // The validator's bounds come from the range's raw minValue and maxValue, while the hint
        // shows getDisplayMin and getDisplayMax. With no range both bounds are 0.0, so only an
        // input of 0 passes.
        double lowerBound;
        double measureValue;

        if (measureRange != null) {
            lowerBound = measureRange.minValue;
        } else {
            lowerBound = 0.0;
        }

        if (measureRange != null) {
            measureValue = measureRange.maxValue;
        } else {
            measureValue = 0.0;
        }

        String formattedLowerBound = numberFormatter.format(measureRange != null ? Double.valueOf(measureRange.getDisplayMin()) : Double.valueOf(0.0));
        String formattedUpperBound = numberFormatter.format(measureRange != null ? Double.valueOf(measureRange.getDisplayMax()) : Double.valueOf(0.0));

        // Holds the raw nearest measure for MeasureInputCallback. It stays 0.0 when no nearest
        // measure is found.
        final DoubleRef holder = new DoubleRef();

        String helperText;
        String measureValueAsString;

        // Pre-filling needs a location sample with a position, and a nearest point on the route
        // whose M value is not NaN. Any other case leaves the helper text and the initial value
        // empty.
        LocationSample locationSample = AppGlobals.state.d();

        if (locationSample != null) {

            Point nearestPoint;

            Point location = locationSample.getPosition();

            if (location != null) {

                nearestPoint = RouteUtils.findNearestPoint(polyline, location);

            } else {
                nearestPoint = null;
            }

            if (!(nearestPoint == null || Double.isNaN(nearestPoint.getM()))) {

                holder.element = nearestPoint.getM();
                // The pre-filled text is the range-rounded measure, or the raw measure when there
                // is no range, truncated by the formatter.
                measureValueAsString = numberFormatter.format(measureRange != null ? Double.valueOf(measureRange.roundValue(holder.element)) : Double.valueOf(holder.element));
                Intrinsics.checkNotNullExpressionValue(measureValueAsString, "numberFormatter.format(m…ge?.roundValue(nearestM))");

                helperText = AppUtilKt.applicationContext(detailsViewModel).getString(
                    R.string.find_measure_message_with_current_value_format,
                    measureValueAsString
                );
                Intrinsics.checkNotNullExpressionValue(helperText, "applicationContext.getSt…lue_format, currentValue)");

            } else {
                helperText = "";
                measureValueAsString = "";
            }

        } else {
            helperText = "";
            measureValueAsString = "";
        }

        String dialogTitle = AppUtilKt.applicationContext(detailsViewModel).getString(R.string.find_measure_title);
        String okTitle = AppUtilKt.applicationContext(detailsViewModel).getString(R.string.ok);
        // The hint shows the allowed display range, formatted with the same truncating rules.
        String hint = AppUtilKt.applicationContext(detailsViewModel).getString(R.string.find_measure_helper_text_format, formattedLowerBound, formattedUpperBound);

        // The callback gets the same holder, so a pre-filled value left unchanged can be mapped
        // back to the unrounded measure.
        MeasureInputCallback callback = new MeasureInputCallback(numberFormatter, measureRange, holder, detailsViewModel);

        final DialogRequest dialogRequest = new DialogRequest(
            dialogTitle,
            helperText,
            okTitle,
            measureValueAsString,
            "",
            null,
            false,
            new MeasureRangeValidator(numberFormatter, lowerBound, measureValue),
            null,
            hint,
            new SignedDecimalKeyListener(),
            callback,
            352
        );

        // Posting on the navigation event hands the dialog to its observers. This action returns
        // without waiting for input.
        EventKt.postEvent(detailsViewModel.navigationEvent, dialogRequest);

        return Unit.INSTANCE;
    }
}
