/*
 * Recomputes a field's required-error text whenever the observed LiveData changes, for two kinds
 * of list item. $r8$classId is fixed by the constructor used and selects the branch in onChanged.
 * Both branches delegate to the item type's static updateRequiredError with the captured field,
 * context and target MediatorLiveData. The null checks before each call fail fast if a captured
 * value is missing.
 */
package velmeza;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.dialog.host.Event;

import kotlin.jvm.internal.Intrinsics;

public final class RequiredErrorObserver implements Observer {
    /**
     * 0 for a RadioButtonsViewModel and 1 for a ReadOnlyListItem. onChanged treats every value
     * other than 0 as the read-only case.
     */
    public final int $r8$classId;
    public final AttributeListItem $viewModel;
    public final AttributePopupField $attributePopupField;
    public final Context $context;
    public final MediatorLiveData<String> $this_apply;

    /**
     * Radio-button variant with $r8$classId 0. onChanged casts the input to Event and the view
     * model to RadioButtonsViewModel. Only this constructor accepts that type, so the cast holds.
     */
    public RequiredErrorObserver(AttributePopupField attributePopupField, RadioButtonsViewModel radioButtonsListItem, Application application, MediatorLiveData mediatorLiveData) {
        this.$r8$classId = 0;
        this.$attributePopupField = attributePopupField;
        this.$viewModel = radioButtonsListItem;
        this.$context = application;
        this.$this_apply = mediatorLiveData;
    }

    /**
     * Read-only variant, with $r8$classId 1. Its parameter order differs from the radio-button
     * constructor, and onChanged casts the view model back to ReadOnlyListItem.
     */
    public RequiredErrorObserver(ReadOnlyListItem readOnlyListItem, AttributePopupField attributePopupField, MediatorLiveData mediatorLiveData, Application application) {
        this.$r8$classId = 1;
        this.$viewModel = readOnlyListItem;
        this.$attributePopupField = attributePopupField;
        this.$this_apply = mediatorLiveData;
        this.$context = application;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // The event payload is never read; only the arrival of a selection matters.
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(this.$attributePopupField, "$attributePopupField");
                RadioButtonsViewModel this$0 = (RadioButtonsViewModel) this.$viewModel;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context $context = this.$context;
                Intrinsics.checkNotNullParameter($context, "$context");
                MediatorLiveData $this_apply = this.$this_apply;
                Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
                RadioButtonsViewModel.updateRequiredError(this.$attributePopupField, this$0, $context, $this_apply);
                break;
            default:
                // This branch expects a Boolean input and the cast fails on anything else. The
                // value itself is not used.
                Boolean bool = (Boolean) obj;
                ReadOnlyListItem this$02 = (ReadOnlyListItem) this.$viewModel;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                AttributePopupField $attributePopupField = this.$attributePopupField;
                Intrinsics.checkNotNullParameter($attributePopupField, "$attributePopupField");
                MediatorLiveData $this_apply2 = this.$this_apply;
                Intrinsics.checkNotNullParameter($this_apply2, "$this_apply");
                Context $context2 = this.$context;
                Intrinsics.checkNotNullParameter($context2, "$context");
                ReadOnlyListItem.updateRequiredError(this$02, $attributePopupField, $this_apply2, $context2);
                break;
        }
    }
}
