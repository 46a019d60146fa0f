/*
 * Applies the outcome of a popup value selection to the edit screen. It clears the selection view
 * model's onSelect callback, then acts on the item that currently has focus in the fragment's
 * EditViewModel. A selected value is written to that item and a none selection marks it as edited.
 * Afterwards the focus is cleared.
 */
package app.editing;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelLazy;

import velmeza.PopupSelectionViewModel;
import velmeza.PopupValueSelection;
import velmeza.TextBoxListItemViewModel;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultHandler extends Lambda implements Function1 {
    @NonNull
    public final BaseEditFragment<EditViewModel> fragment;
    @NonNull
    public final Lazy<PopupSelectionViewModel> viewModel;

    public ResultHandler(@NonNull BaseEditFragment<EditViewModel> fragment, @NonNull kotlin.Lazy viewModel) {
        super(1);
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        PopupValueSelection result = (PopupValueSelection) p1;
        Intrinsics.checkNotNullParameter(result, "result");
        // onSelect is cleared before any checks, so it is cleared even when no item has focus.
        this.viewModel.getValue().onSelect = null;
        EditViewModel viewModel = this.fragment.getViewModel();
        TextBoxListItemViewModel focusedItem = viewModel.get_currentItem().getValue();
        // With no focused item the result is dropped and the current item stays null.
        if (focusedItem != null) {
            if (result instanceof PopupValueSelection.SelectedValue) {
                viewModel.setItemValue(focusedItem, ((PopupValueSelection.SelectedValue) result).value);
            } else if (result instanceof PopupValueSelection.NoneSelection) {
                focusedItem.ensureEdited();
            }
            // Any other result type still clears the focused item without changing its value.
            viewModel.get_currentItem().setValue(null);
        }
        return Unit.INSTANCE;
    }
}
