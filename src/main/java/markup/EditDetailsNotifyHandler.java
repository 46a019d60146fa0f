package markup;

import android.view.View;

import app.dialog.host.EventKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditDetailsNotifyHandler extends Lambda implements Function1 {
    public final MarkupElementEditViewModel viewModel;

    public EditDetailsNotifyHandler(MarkupElementEditViewModel markupElementEditViewModel) {
        super(1);
        this.viewModel = markupElementEditViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        MarkupElementEditViewModel markupElementEditViewModel = this.viewModel;
        EventKt.postEvent(markupElementEditViewModel.optionsRequest, new Pair<>(markupElementEditViewModel.element, view));
        return Unit.INSTANCE;
    }
}
