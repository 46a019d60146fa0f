package velmeza;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;

/** A text box item's source observer (see TextBoxUpdateObserver); recomputes the error text. */
public final class EditedErrorObserver extends TextBoxUpdateObserver {
    public EditedErrorObserver(AttributePopupField field, MediatorLiveData liveData, TextBoxListItemViewModel item, Application application) {
        super(ERROR_TEXT, liveData, field, item, application);
    }
}
