package app.editing;

import androidx.annotation.NonNull;
import androidx.lifecycle.a1_2;

import velmeza.PopupSelectionViewModel;
import velmeza.PopupValueSelection;
import velmeza.TextBoxListItemViewModel;

import od.e_2;
import od.q_2;

import yd.l_2;
import zd.j_2;
import zd.k_2;

public final class ResultHandler extends k_2 implements l_2 {
    @NonNull
    public final BaseEditFragment<EditViewModel> fragment;
    @NonNull
    public final e_2<PopupSelectionViewModel> viewModel;

    public ResultHandler(@NonNull BaseEditFragment<EditViewModel> fragment, @NonNull a1_2 viewModel) {
        super(1);
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final Object j(Object p1) {
        PopupValueSelection result = (PopupValueSelection) p1;
        j_2.e(result, "result");
        // Clears the selection callback so that a later selection does not reach this handler.
        this.viewModel.getValue().onSelect = null;
        EditViewModel viewModel = this.fragment.getViewModel();
        TextBoxListItemViewModel focusedItem = viewModel.focusedItem;
        // With no focused item, the result is ignored.
        if (focusedItem != null) {
            if (result instanceof PopupValueSelection.SelectedValue) {
                viewModel.setItemValue(focusedItem, ((PopupValueSelection.SelectedValue) result).value);
            } else if (result instanceof PopupValueSelection.NoneSelection) {
                // NoneSelection keeps the value but still marks the item as edited. Any other
                // result type changes nothing.
                focusedItem.ensureEdited();
            }
            // Focus is cleared for every result once an item was focused.
            viewModel.focusedItem = null;
        }
        return q_2.a;
    }
}
