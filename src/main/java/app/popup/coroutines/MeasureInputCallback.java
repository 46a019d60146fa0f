/*
 * Handles the answer of the find-measure dialog. For a MeasureInput event it records the tool use,
 * parses the typed text with the dialog's formatter and asks the view model to point at that
 * measure. Any other event type is ignored. It shares the formatter, MeasureRange and DoubleRef
 * with FindMeasureAction, so a pre-filled value can be mapped back to the raw nearest measure.
 */
package app.popup.coroutines;

import solvadex.MeasureRange;

import app.dialog.DetailsEvent;
import app.maptools.MapTool;

import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.DoubleRef;

public final class MeasureInputCallback extends Lambda implements Function1 {

    public final DecimalFormat format;
    public final MeasureRange measureLookup;
    public final DoubleRef measureHolder;
    public final PopupDetailsViewModel viewModel;

    public MeasureInputCallback(
        DecimalFormat numberFormat,
        MeasureRange measureRange,
        DoubleRef doubleRef,
        PopupDetailsViewModel presentationController
    ) {
        super(1);

        format = numberFormat;
        measureLookup = measureRange;
        measureHolder = doubleRef;
        viewModel = presentationController;
    }

    @Override
    public final Object invoke(Object o) {
        DetailsEvent callbackType = (DetailsEvent) o;

        Double obj;

        Intrinsics.checkNotNullParameter(callbackType, "callbackType");

        if (callbackType instanceof DetailsEvent.MeasureInput) {

            MapTool.SearchMeasure.track();

            DetailsEvent.MeasureInput measureInput = (DetailsEvent.MeasureInput) callbackType;
            Number number;
            Number roundedValue;

            Object parsed;

            String text = measureInput.text;

            // Text that fails to parse, or parses to null, leaves obj null, and nothing is pointed
            // at. DecimalFormat.parse reads only a leading number, so trailing characters are
            // ignored.
            try {
                number = format.parse(text);

                if (number != null) {
                    parsed = number.doubleValue();
                } else {
                    parsed = null;
                }

            } catch (Exception e) {
                parsed = null;
            }

            obj = (Double) parsed;

            // if the measure value is valid
            if (obj != null) {

                MeasureRange measureRange = measureLookup;

                DoubleRef mutableDouble = measureHolder;

                PopupDetailsViewModel detailsViewModel = viewModel;

                double inputValue = obj.doubleValue();

                // check if is rounded value
                if (measureRange != null) {
                    roundedValue = (Double) measureRange.roundValue(mutableDouble.element);
                } else {
                    roundedValue = null;
                }

                // The stored raw measure is used only when the input equals its rounded form. For
                // example, if roundValue turns a stored 12.34567 into 12.346 and the user submits
                // 12.346, the view model gets 12.34567. With no range, every input is used as
                // typed.
                if (roundedValue != null && roundedValue.doubleValue() == inputValue) {
                    // use savedMeasureValue
                    PopupDetailsViewModel.pointAtMeasure(detailsViewModel, (double) mutableDouble.element);
                } else {
                    // use inputValue if not rounded
                    PopupDetailsViewModel.pointAtMeasure(detailsViewModel, inputValue);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
