/*
 * An observer that recomputes a form item's error state whenever a watched source changes, and
 * ignores the changed value itself. The kind set at construction picks the callback. Kinds 0 and 1
 * run TextBoxListItemViewModel.computeError, and any other kind runs
 * SwitchListItemViewModel.updateError. Each callback receives the captured field, mediator, owner
 * and application context.
 */
package velmeza;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class PopupContextObserver implements Observer {
    public final Context context;
    public final AttributePopupField attributePopupField;
    public final MediatorLiveData liveData;
    // Selects which of the observed sources this instance reacts to.
    public final int kind;
    public final AttributeListItem owner;

    /**
     * The caller supplies the kind, and it must be 0 or 1 here. Any other value sends this
     * text-box owner to the branch that casts it to SwitchListItemViewModel.
     */
    public PopupContextObserver(AttributePopupField attributePopupField2, MediatorLiveData mutableLiveData, TextBoxListItemViewModel textBoxListItemViewModel, Application application, int i) {
        this.kind = i;
        this.attributePopupField = attributePopupField2;
        this.liveData = mutableLiveData;
        this.owner = textBoxListItemViewModel;
        this.context = application;
    }

    /**
     * Fixes the kind at 2, so every change reaches the switch error update.
     */
    public PopupContextObserver(AttributePopupField attributePopupField2, SwitchListItemViewModel baseTemplateBinding, Application application, MediatorLiveData mutableLiveData) {
        this.kind = 2;
        this.attributePopupField = attributePopupField2;
        this.owner = baseTemplateBinding;
        this.context = application;
        this.liveData = mutableLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // Each check throws if a captured value is null, before the callback runs.
                Intrinsics.checkNotNullParameter(this.attributePopupField, "$attributePopupField");
                Intrinsics.checkNotNullParameter(this.liveData, "$this_apply");
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.context, "$context");
                TextBoxListItemViewModel.computeError(this.attributePopupField, this.liveData, (TextBoxListItemViewModel) this.owner, this.context);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.attributePopupField, "$attributePopupField");
                Intrinsics.checkNotNullParameter(this.liveData, "$this_apply");
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.context, "$context");
                TextBoxListItemViewModel.computeError(this.attributePopupField, this.liveData, (TextBoxListItemViewModel) this.owner, this.context);
                return;
            // Covers kind 2 and any kind not matched above.
            default:
                Intrinsics.checkNotNullParameter(this.attributePopupField, "$attributePopupField");
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.context, "$context");
                Intrinsics.checkNotNullParameter(this.liveData, "$this_apply");
                SwitchListItemViewModel.updateError(this.attributePopupField, (SwitchListItemViewModel) this.owner, this.context, this.liveData);
                return;
        }
    }
}
