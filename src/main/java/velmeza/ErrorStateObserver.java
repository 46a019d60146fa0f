package velmeza;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;

/** A text box item's source observer (see TextBoxUpdateObserver); recomputes the error text (which: 0 focus, 1 error state). */
public final class ErrorStateObserver extends TextBoxUpdateObserver {
    public ErrorStateObserver(AttributePopupField field, MediatorLiveData liveData, TextBoxListItemViewModel item, Application application, int which) {
        super(ERROR_TEXT, liveData, field, item, application);
    }
}
