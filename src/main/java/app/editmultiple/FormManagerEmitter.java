/*
 * One-argument callback that forwards an AttributePopupField to the view model by posting it on
 * formManagerEvent, then returns Unit.
 */
package app.editmultiple;

import app.dialog.host.EventKt;

import velmeza.AttributePopupField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FormManagerEmitter extends Lambda implements Function1 {
    public final MultiVelmeZaViewModel viewModel;

    public FormManagerEmitter(MultiVelmeZaViewModel multiVelmeZaViewModel) {
        super(1);
        this.viewModel = multiVelmeZaViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        AttributePopupField attributePopupField = (AttributePopupField) obj;
        // A null field throws here, so the event is never posted with null.
        Intrinsics.checkNotNullParameter(attributePopupField, "it");
        EventKt.postEvent(this.viewModel.formManagerEvent, attributePopupField);
        return Unit.INSTANCE;
    }
}
