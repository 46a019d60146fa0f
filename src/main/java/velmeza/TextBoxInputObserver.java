/*
 * Selects the validation message, helper text, display action or counter recomputation of a text
 * box by constructor; each takes the same three types, so their order alone decides the kind.
 */
package velmeza;

import androidx.lifecycle.MediatorLiveData;

/** A text box item's source observer (see TextBoxUpdateObserver); validation message, helper text, display action or counter. */
public final class TextBoxInputObserver extends TextBoxUpdateObserver {
    public TextBoxInputObserver(AttributePopupField field, MediatorLiveData liveData, TextBoxListItemViewModel item) {
        super(VALIDATION_MESSAGE, liveData, field, item, null);
    }

    public TextBoxInputObserver(TextBoxListItemViewModel item, MediatorLiveData liveData, AttributePopupField field) {
        super(HELPER_TEXT, liveData, field, item, null);
    }

    public TextBoxInputObserver(MediatorLiveData liveData, TextBoxListItemViewModel item, AttributePopupField field) {
        super(DISPLAY_ACTION, liveData, field, item, null);
    }

    /**
     * Field before item gives the counter kind, whose visibility is set directly from
     * isCounterVisible.
     */
    public TextBoxInputObserver(MediatorLiveData liveData, AttributePopupField field, TextBoxListItemViewModel item) {
        super(COUNTER_VISIBLE, liveData, field, item, null);
    }}
