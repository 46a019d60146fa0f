/*
 * Callback for a finished barcode scan. It first clears the pending request on the lazily resolved
 * scan view model. Then, for a Scanned result that carries a value, it parses the text through the
 * target text-box item and stores the parsed value as the item's new value.
 */
package app.editing;

import androidx.lifecycle.ViewModelLazy;

import barcode.BarcodeScanResult;
import barcode.BarcodeScanResultViewModel;
import velmeza.TextBoxListItemViewModel;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Writes a barcode scan result into the text box item it was requested for.
 */
public final class FeatureResultHandler extends Lambda implements Function1 {
    public final BaseEditFragment<EditViewModel> fragment;
    public final TextBoxListItemViewModel item;
    /**
     * Resolved by getValue in invoke on first use, not when the handler is built.
     */
    public final Lazy<BarcodeScanResultViewModel> scanViewModel;

    public FeatureResultHandler(BaseEditFragment fragment, TextBoxListItemViewModel textBoxListItemViewModel, kotlin.Lazy lazy) {
        super(1);
        this.fragment = fragment;
        this.item = textBoxListItemViewModel;
        this.scanViewModel = lazy;
    }

    @Override
    public final Object invoke(Object obj) {
        BarcodeScanResult result = (BarcodeScanResult) obj;
        Intrinsics.checkNotNullParameter(result, "result");
        int defaultIndex = BaseEditFragment.DEFAULT_INDEX;
        // Cleared before the result is inspected, so any result ends the pending request.
        this.scanViewModel.getValue().pendingRequest = null;
        this.fragment.getViewModel().getClass();
        TextBoxListItemViewModel textBoxListItemViewModel = this.item;
        Intrinsics.checkNotNullParameter(textBoxListItemViewModel, "item");
        if (result instanceof BarcodeScanResult.Scanned) {
            String value = ((BarcodeScanResult.Scanned) result).getValue();
            Serializable serializable = value;
            // A Scanned result whose value is null also leaves the item unchanged.
            if (serializable != null) {
                // The raw text goes through the item's own parseValue before setNewValue stores
                // it.
                textBoxListItemViewModel.setNewValue(textBoxListItemViewModel.parseValue(value));
            }
        }
        // A cancelled scan changes nothing.
        return Unit.INSTANCE;
    }
}
