/*
 * Selects one of four text box recomputations by constructor; all take the same three types, so
 * argument order alone fixes the kind, and swapping two arguments at a call site changes what is
 * updated.
 */
package velmeza;

import androidx.lifecycle.MediatorLiveData;

/** A text box item's source observer (see TextBoxUpdateObserver); validation message, input enabled, display action or counter. */
public final class TextBoxChangeObserver extends TextBoxUpdateObserver {
    public TextBoxChangeObserver(AttributePopupField field, MediatorLiveData liveData, TextBoxListItemViewModel item) {
        super(VALIDATION_MESSAGE, liveData, field, item, null);
    }

    /**
     * Its source must emit FieldType values, which the input-enabled update casts.
     */
    public TextBoxChangeObserver(TextBoxListItemViewModel item, MediatorLiveData liveData, AttributePopupField field) {
        super(INPUT_ENABLED, liveData, field, item, null);
    }

    public TextBoxChangeObserver(MediatorLiveData liveData, TextBoxListItemViewModel item, AttributePopupField field) {
        super(DISPLAY_ACTION, liveData, field, item, null);
    }

    public TextBoxChangeObserver(MediatorLiveData liveData, AttributePopupField field, TextBoxListItemViewModel item) {
        super(COUNTER_VISIBLE, liveData, field, item, null);
    }}
