/*
 * Click callback that deletes the view model's markup element: it wraps that element in a Remove
 * action, hands the action to the markup repository, then fires the view model's dismiss event.
 * The clicked View is not used.
 */
package markup;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.dialog.host.EventKt;
import app.markup2.MarkupLayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditDetailsApplyHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final MarkupElementEditViewModel viewModel;

    public EditDetailsApplyHandler(MarkupElementEditViewModel markupElementEditViewModel) {
        super(1);
        this.viewModel = markupElementEditViewModel;
    }

    @Override
    public final Unit invoke(View view) {
        MarkupElementEditViewModel markupElementEditViewModel = this.viewModel;
        MarkupLayer.Action action = new MarkupLayer.Action.Remove(markupElementEditViewModel.element);
        markupElementEditViewModel.getMarkupRepository().apply(action);
        // Fired only after apply returns, so dismiss observers run once the removal has been
        // handed to the repository.
        EventKt.triggerEvent((MutableLiveData) markupElementEditViewModel.getDismissEvents());
        return Unit.INSTANCE;
    }
}
