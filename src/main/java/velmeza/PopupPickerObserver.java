/*
 * An observer for a text-box item's mediator that recomputes one derived value on each change and
 * ignores the changed value. The constructors take the same three objects in different orders, and
 * that order alone fixes the kind. Kind 0 runs computeValue, kind 1 runs computeSpannable, kind 2
 * writes the hasValidMatch result into the mediator, and kind 3 runs computeHelper. Each of these
 * receives the captured mediator, field and owner.
 */
package velmeza;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class PopupPickerObserver implements Observer {
    public final AttributePopupField attributePopupField;
    public final MediatorLiveData liveData;
    // Selects which of the observed sources this instance reacts to.
    public final int kind;
    public final TextBoxListItemViewModel owner;

    /**
     * The order mediator, owner, field selects kind 1.
     */
    public PopupPickerObserver(MediatorLiveData mutableLiveData, TextBoxListItemViewModel textBoxListItemViewModel, AttributePopupField attributePopupField2) {
        this.kind = 1;
        this.liveData = mutableLiveData;
        this.owner = textBoxListItemViewModel;
        this.attributePopupField = attributePopupField2;
    }

    /**
     * The order owner, mediator, field selects kind 0.
     */
    public PopupPickerObserver(TextBoxListItemViewModel textBoxListItemViewModel, MediatorLiveData mutableLiveData, AttributePopupField attributePopupField2) {
        this.kind = 0;
        this.owner = textBoxListItemViewModel;
        this.liveData = mutableLiveData;
        this.attributePopupField = attributePopupField2;
    }

    /**
     * The order field, mediator, owner selects kind 3, which the default branch handles.
     */
    public PopupPickerObserver(AttributePopupField attributePopupField2, MediatorLiveData mutableLiveData, TextBoxListItemViewModel textBoxListItemViewModel) {
        this.kind = 3;
        this.attributePopupField = attributePopupField2;
        this.liveData = mutableLiveData;
        this.owner = textBoxListItemViewModel;
    }

    /**
     * The order mediator, field, owner selects kind 2.
     */
    public PopupPickerObserver(MediatorLiveData mutableLiveData, AttributePopupField attributePopupField2, TextBoxListItemViewModel textBoxListItemViewModel) {
        this.kind = 2;
        this.liveData = mutableLiveData;
        this.attributePopupField = attributePopupField2;
        this.owner = textBoxListItemViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // Each check throws if a captured value is null, before the recomputation runs.
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.liveData, "$this_apply");
                Intrinsics.checkNotNullParameter(this.attributePopupField, "$attributePopupField");
                TextBoxListItemViewModel.computeValue(this.liveData, this.attributePopupField, this.owner);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.liveData, "$this_apply");
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.attributePopupField, "$attributePopupField");
                TextBoxListItemViewModel.computeSpannable(this.liveData, this.attributePopupField, this.owner);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.liveData, "$this_apply");
                Intrinsics.checkNotNullParameter(this.attributePopupField, "$attributePopupField");
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // The match result is stored in the mediator right here, not by a
                // TextBoxListItemViewModel method.
                this.liveData.setValue(TextBoxListItemViewModel.hasValidMatch(this.attributePopupField, this.owner));
                return;
            default:
                Intrinsics.checkNotNullParameter(this.attributePopupField, "$attributePopupField");
                Intrinsics.checkNotNullParameter(this.liveData, "$this_apply");
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                TextBoxListItemViewModel.computeHelper(this.liveData, this.attributePopupField, this.owner);
                return;
        }
    }
}
