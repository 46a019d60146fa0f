package markup;

import app.markup2.MarkupLayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditDetailsEditHandler extends Lambda implements Function1 {
    public final MarkupElementEditViewModel viewModel;

    public EditDetailsEditHandler(MarkupElementEditViewModel markupElementEditViewModel) {
        super(1);
        this.viewModel = markupElementEditViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        MarkupElementEditViewModel markupElementEditViewModel = this.viewModel;
        MarkupLayer.Action action = new MarkupLayer.Action.ToggleShape(markupElementEditViewModel.element);
        markupElementEditViewModel.layer.apply(action);
        return Unit.INSTANCE;
    }
}
