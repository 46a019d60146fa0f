package markup;

import app.dialog.host.EventKt;
import app.markup2.MarkupLayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditDetailsApplyHandler extends Lambda implements Function1 {
    public final MarkupElementEditViewModel viewModel;

    public EditDetailsApplyHandler(MarkupElementEditViewModel markupElementEditViewModel) {
        super(1);
        this.viewModel = markupElementEditViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        MarkupElementEditViewModel markupElementEditViewModel = this.viewModel;
        MarkupLayer.Action action = new MarkupLayer.Action.Remove(markupElementEditViewModel.element);
        markupElementEditViewModel.layer.apply(action);
        EventKt.triggerEvent(markupElementEditViewModel.closeRequest);
        return Unit.INSTANCE;
    }
}
