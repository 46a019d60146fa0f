/*
 * Sends LiveData changes to one of five handlers, chosen by the type code, so one observer class
 * serves several unrelated sources. Code 0 reacts to a new basemap info list by restarting the
 * coroutine that publishes list items into the shared MediatorLiveData. Codes 1, 2 and 3, and any
 * other code, each recompute a validation error for a popup field and write it to that
 * MediatorLiveData. The field and owner slots hold different objects for each code, so the
 * constructor and the code must match the casts in onChanged, or it throws ClassCastException.
 */
package app.basemaps;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import velmeza.AttributeListItem;
import velmeza.AttributePopupField;
import velmeza.ReadOnlyListItem;
import velmeza.RadioButtonsViewModel;
import velmeza.SwitchListItemViewModel;
import velmeza.TextBoxListItemViewModel;

import app.dialog.host.Event;

import app.offline.BasemapInfo;

import kotlinx.coroutines.Job;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AttributePopupObserver implements Observer {
    public final Object field;
    public final MediatorLiveData liveData;
    public final Context context;
    public final int type;
    public final Object owner;

    /**
     * Takes the code from the caller. The owner passed here must be the type that code's case
     * casts to, such as a RadioButtonsViewModel for code 1 or a SwitchListItemViewModel for code
     * 3.
     */
    public AttributePopupObserver(AttributePopupField attributePopupField, AttributeListItem listItem, Application application, MediatorLiveData liveData, int type) {
        this.type = type;
        this.field = attributePopupField;
        this.owner = listItem;
        this.context = application;
        this.liveData = liveData;
    }

    /**
     * Untyped form, needed for code 0, whose field is a Ref holding the current Job and whose
     * owner is a BasemapItemModel. Here liveData comes before context, the reverse of the first
     * constructor.
     */
    public AttributePopupObserver(Object field, Object owner, MediatorLiveData liveData, Context context, int type) {
        this.type = type;
        this.field = field;
        this.owner = owner;
        this.liveData = liveData;
        this.context = context;
    }

    /**
     * Always uses code 4, which reaches the default branch. Unlike the other constructors, the
     * liveData comes before the view model here.
     */
    public AttributePopupObserver(AttributePopupField attributePopupField, MediatorLiveData liveData, TextBoxListItemViewModel viewModel, Application application) {
        this.type = 4;
        this.field = attributePopupField;
        this.liveData = liveData;
        this.owner = viewModel;
        this.context = application;
    }

    @Override
    public final void onChanged(Object value) {
        Context application = context;
        MediatorLiveData liveData = this.liveData;
        Object owner = this.owner;
        Object field = this.field;
        // Any code other than 0 to 3 falls to the default branch and is handled as the text box
        // case.
        switch (type) {
            case 0: {
                Ref.ObjectRef findItemJob = (Ref.ObjectRef) field;
                BasemapItemModel viewModel = (BasemapItemModel) owner;
                Application appAndContext = (Application) application;
                List<? extends BasemapInfo> items = (List) value;
                Intrinsics.checkNotNullParameter(findItemJob, "$findItemJob");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                Intrinsics.checkNotNullParameter(appAndContext, "$application");
                // Any earlier publishing job is cancelled first, so a quick run of list updates
                // leaves only the job for the latest list active.
                Job job = (Job) findItemJob.element;
                if (job != null) {
                    job.cancel(null);
                }
                Object newJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new BasemapItemsPublisher(liveData, items, viewModel, appAndContext, null));
                // The Ref is shared with whoever created this observer, so storing the new job
                // there lets the next emission find and cancel it.
                findItemJob.element = newJob;
                return;
            }

            case 1: {
                AttributePopupField AttributePopupField = (AttributePopupField) field;
                RadioButtonsViewModel viewModel = (RadioButtonsViewModel) owner;
                // In this case and the ones after it, the emitted value only triggers the update;
                // the error is recomputed from the field and the view model, not from the value.
                Boolean feedbackEnabled = (Boolean) value;
                Intrinsics.checkNotNullParameter(AttributePopupField, "$attributePopupField");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(application, "$context");
                Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                RadioButtonsViewModel.updateRequiredError(AttributePopupField, viewModel, application, liveData);
                return;
            }

            case 2: {
                ReadOnlyListItem ReadOnlyListItem = (ReadOnlyListItem) field;
                AttributePopupField AttributePopupField = (AttributePopupField) owner;
                String name = (String) value;
                Intrinsics.checkNotNullParameter(ReadOnlyListItem, "this$0");
                Intrinsics.checkNotNullParameter(AttributePopupField, "$attributePopupField");
                Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                Intrinsics.checkNotNullParameter(application, "$context");
                ReadOnlyListItem.updateRequiredError(ReadOnlyListItem, AttributePopupField, liveData, application);
                return;
            }

            case 3: {
                AttributePopupField AttributePopupField = (AttributePopupField) field;
                SwitchListItemViewModel viewModel = (SwitchListItemViewModel) owner;
                Event event = (Event) value;
                Intrinsics.checkNotNullParameter(AttributePopupField, "$attributePopupField");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(application, "$context");
                Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                SwitchListItemViewModel.updateError(AttributePopupField, viewModel, application, liveData);
                return;
            }

            default: {
                AttributePopupField AttributePopupField = (AttributePopupField) field;
                TextBoxListItemViewModel viewModel = (TextBoxListItemViewModel) owner;
                Boolean isEnabled = (Boolean) value;
                Intrinsics.checkNotNullParameter(AttributePopupField, "$attributePopupField");
                Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(application, "$context");
                TextBoxListItemViewModel.computeError(AttributePopupField, liveData, viewModel, application);
            }
        }
    }
}
