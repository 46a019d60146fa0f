package velmeza;

import androidx.lifecycle.MediatorLiveData;

/** A text box item's source observer (see TextBoxUpdateObserver); validation message, helper text or display value. */
public final class TextBoxFieldObserver extends TextBoxUpdateObserver {
    public TextBoxFieldObserver(AttributePopupField field, MediatorLiveData liveData, TextBoxListItemViewModel item) {
        super(VALIDATION_MESSAGE, liveData, field, item, null);
    }

    public TextBoxFieldObserver(TextBoxListItemViewModel item, MediatorLiveData liveData, AttributePopupField field) {
        super(HELPER_TEXT, liveData, field, item, null);
    }

    public TextBoxFieldObserver(MediatorLiveData liveData, TextBoxListItemViewModel item, AttributePopupField field) {
        super(DISPLAY_VALUE, liveData, field, item, null);
    }}
