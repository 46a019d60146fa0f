package app.popup.related;

import androidx.arch.core.util.Function;

import popupui.PopupStepIndicator;

/**
 * Maps false to the default popup step list and true to null; a null input throws
 * NullPointerException when it is unboxed.
 */
public final class NullIfTrueMapper<I, O> implements Function {
    @Override
    public final Object apply(Object input) {
        return !((Boolean) input).booleanValue() ? PopupStepIndicator.getDefaultSteps() : null;
    }
}
