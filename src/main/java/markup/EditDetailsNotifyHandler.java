/*
 * Click callback that publishes a colour event from the edit view model. It pairs the view model's
 * markup element with the clicked View and posts that pair to the view model's colour events,
 * changing no markup itself.
 */
package markup;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.dialog.host.EventKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditDetailsNotifyHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final MarkupElementEditViewModel viewModel;

    public EditDetailsNotifyHandler(MarkupElementEditViewModel markupElementEditViewModel) {
        super(1);
        this.viewModel = markupElementEditViewModel;
    }

    @Override
    public final Unit invoke(View obj) {
        View view = (View) obj;
        MarkupElementEditViewModel markupElementEditViewModel = this.viewModel;
        // The element is the first value and the View the second, so observers must unpack the
        // Pair in that order.
        EventKt.postEvent((MutableLiveData) markupElementEditViewModel.getColorEvents(), new Pair<>(markupElementEditViewModel.element, view));
        return Unit.INSTANCE;
    }
}
