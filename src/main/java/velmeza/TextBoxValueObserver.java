/*
 * Selects the validation message, helper text, display value or counter recomputation of a text
 * box by constructor; the three argument types are shared, so their order alone decides the kind.
 */
package velmeza;

import androidx.lifecycle.MediatorLiveData;

/** A text box item's source observer (see TextBoxUpdateObserver); validation message, helper text, display value or counter. */
public final class TextBoxValueObserver extends TextBoxUpdateObserver {
    public TextBoxValueObserver(AttributePopupField field, MediatorLiveData liveData, TextBoxListItemViewModel item) {
        super(VALIDATION_MESSAGE, liveData, field, item, null);
    }

    public TextBoxValueObserver(TextBoxListItemViewModel item, MediatorLiveData liveData, AttributePopupField field) {
        super(HELPER_TEXT, liveData, field, item, null);
    }

    /**
     * Live data first, then item, gives the display value kind; field before item instead gives
     * the counter.
     */
    public TextBoxValueObserver(MediatorLiveData liveData, TextBoxListItemViewModel item, AttributePopupField field) {
        super(DISPLAY_VALUE, liveData, field, item, null);
    }

    public TextBoxValueObserver(MediatorLiveData liveData, AttributePopupField field, TextBoxListItemViewModel item) {
        super(COUNTER_VISIBLE, liveData, field, item, null);
    }}
