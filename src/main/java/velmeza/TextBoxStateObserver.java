package velmeza;

import androidx.lifecycle.MediatorLiveData;

/** A text box item's source observer (see TextBoxUpdateObserver); validation message, helper text, or (by which) display value (1) or display action (2). */
public final class TextBoxStateObserver extends TextBoxUpdateObserver {
    public TextBoxStateObserver(AttributePopupField field, MediatorLiveData liveData, TextBoxListItemViewModel item) {
        super(VALIDATION_MESSAGE, liveData, field, item, null);
    }

    public TextBoxStateObserver(TextBoxListItemViewModel item, MediatorLiveData liveData, AttributePopupField field) {
        super(HELPER_TEXT, liveData, field, item, null);
    }

    public TextBoxStateObserver(MediatorLiveData liveData, TextBoxListItemViewModel item, AttributePopupField field, int which) {
        super(which == 1 ? DISPLAY_VALUE : DISPLAY_ACTION, liveData, field, item, null);
    }
}
