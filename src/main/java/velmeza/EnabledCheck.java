/*
 * Answers the RequirementCheck enabled question for one text box item by calling that item's
 * expandGroupAfterItem function on the item itself. An item without that function counts as not
 * enabled.
 */
package velmeza;

import app.editing.RequirementCheck;
import kotlin.jvm.functions.Function1;

public final class EnabledCheck implements RequirementCheck {
    public final TextBoxListItemViewModel item;

    public EnabledCheck(TextBoxListItemViewModel textBoxListItemViewModel) {
        this.item = textBoxListItemViewModel;
    }

    @Override
    public final boolean isEnabled() {
        TextBoxListItemViewModel textBoxListItemViewModel = this.item;
        Function1<TextBoxListItemViewModel, Boolean> function1 = textBoxListItemViewModel.expandGroupAfterItem;
        return function1 != null ? function1.invoke(textBoxListItemViewModel).booleanValue() : false;
    }
}
