/*
 * Observer shared by three kinds of attribute row that, on each change of its source, recomputes
 * that row's error into the MediatorLiveData it was built with. Each constructor fixes kind by its
 * parameter list: the radio buttons form sets 0, the read-only form sets 1 and the text box form
 * sets 2, and each stores the row as owner. onChanged switches on kind and casts owner back to the
 * matching row type. It then calls that type's static error updater with the field, the mediator
 * and the Application context. The error comes from the field's and the row's current state at the
 * time of the call.
 */
package velmeza;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.dialog.host.Event;

public final class SwitchObserver implements Observer {
    public final int kind;
    public final AttributeListItem owner;
    public final AttributePopupField field;
    public final MediatorLiveData liveData;
    public final Context context;

    public SwitchObserver(ReadOnlyListItem readOnlyListItem, AttributePopupField attributePopupField, MediatorLiveData mediatorLiveData, Application application) {
        this.kind = 1;
        this.owner = readOnlyListItem;
        this.field = attributePopupField;
        this.liveData = mediatorLiveData;
        this.context = application;
    }

    public SwitchObserver(AttributePopupField attributePopupField, MediatorLiveData mediatorLiveData, TextBoxListItemViewModel textBoxListItemViewModel, Application application) {
        this.kind = 2;
        this.field = attributePopupField;
        this.liveData = mediatorLiveData;
        this.owner = textBoxListItemViewModel;
        this.context = application;
    }

    public SwitchObserver(AttributePopupField attributePopupField, RadioButtonsViewModel radioButtonsViewModel, Application application, MediatorLiveData mediatorLiveData) {
        this.kind = 0;
        this.field = attributePopupField;
        this.owner = radioButtonsViewModel;
        this.context = application;
        this.liveData = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        MediatorLiveData mediatorLiveData = this.liveData;
        Context context = this.context;
        AttributePopupField attributePopupField = this.field;
        AttributeListItem owner = this.owner;
        // Kinds 0 and 1 expect Boolean emissions and kind 2 expects an Event, so a source of any
        // other type makes the cast throw; any kind other than 0 or 1 takes the text box branch.
        switch (kind) {
            case 0:
                {
                    RadioButtonsViewModel radioButtonsViewModel = (RadioButtonsViewModel) owner;
                    Boolean bool = (Boolean) obj;
                    // The radio buttons and read-only updaters take their arguments in different
                    // orders, so each call has to match its own signature.
                    RadioButtonsViewModel.updateRequiredError(attributePopupField, radioButtonsViewModel, context, mediatorLiveData);
                    return;
                }
            case 1:
                {
                    ReadOnlyListItem readOnlyListItem = (ReadOnlyListItem) owner;
                    Boolean bool = (Boolean) obj;
                    ReadOnlyListItem.updateRequiredError(readOnlyListItem, attributePopupField, mediatorLiveData, context);
                    return;
                }
            default:
                {
                    TextBoxListItemViewModel textBoxListItemViewModel = (TextBoxListItemViewModel) owner;
                    Event event = (Event) obj;
                    // computeError reads the row's text, focus and edited state at the moment of
                    // the call, so the emission serves only as the trigger.
                    TextBoxListItemViewModel.computeError(attributePopupField, mediatorLiveData, textBoxListItemViewModel, context);
                    return;
                }
        }
    }
}
