/*
 * Click callback that builds a ToggleFill action for the view model's markup element and applies
 * it through the markup repository. The clicked View is ignored and no event is fired.
 */
package markup;

import android.view.View;

import app.markup2.MarkupLayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditDetailsRemoveHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final MarkupElementEditViewModel viewModel;

    public EditDetailsRemoveHandler(MarkupElementEditViewModel markupElementEditViewModel) {
        super(1);
        this.viewModel = markupElementEditViewModel;
    }

    @Override
    public final Unit invoke(View view) {
        MarkupElementEditViewModel markupElementEditViewModel = this.viewModel;
        // The element is read from the view model on each click, not stored in this handler, so
        // each click uses whatever element the view model holds at that moment.
        MarkupLayer.Action action = new MarkupLayer.Action.ToggleFill(markupElementEditViewModel.element);
        markupElementEditViewModel.getMarkupRepository().apply(action);
        return Unit.INSTANCE;
    }
}
