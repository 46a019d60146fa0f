/*
 * One-argument callback that stores a TextBoxListItemViewModel as the view model's pending item,
 * then posts the same item on pendingItemEvent and returns Unit.
 */
package app.editmultiple;

import app.dialog.host.EventKt;
import app.editing.EditViewModel;

import velmeza.TextBoxListItemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFormSetter extends Lambda implements Function1 {
    public final MultiVelmeZaViewModel viewModel;

    public ViewModelFormSetter(MultiVelmeZaViewModel multiVelmeZaViewModel) {
        super(1);
        this.viewModel = multiVelmeZaViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        TextBoxListItemViewModel textBoxListItemViewModel = (TextBoxListItemViewModel) obj;
        // A null item throws here, before any state changes.
        Intrinsics.checkNotNullParameter(textBoxListItemViewModel, "it");
        EditViewModel editViewModel = this.viewModel;
        // The pending item is stored before the event is posted, so code handling the event can
        // read it back from the view model.
        editViewModel.setPendingItem(textBoxListItemViewModel);
        EventKt.postEvent(editViewModel.pendingItemEvent, textBoxListItemViewModel);
        return Unit.INSTANCE;
    }
}
