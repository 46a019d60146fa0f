/*
 * Holds the shared dispatch for a text box item's source observers: each subclass constructor
 * stores a fixed kind, and every change from a registered source runs the matching static update
 * on TextBoxListItemViewModel, writing into the stored MediatorLiveData. The new value itself is
 * read only for the input-enabled kind.
 */
package velmeza;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * Recomputes one derived value of a text box item when one of its sources changes. Which value is
 * fixed at construction: the subclasses' constructors tell them apart by the order of their
 * arguments, as the item registers them.
 */
public abstract class TextBoxUpdateObserver implements Observer<Object> {
    static final int VALIDATION_MESSAGE = 0;
    static final int HELPER_TEXT = 1;
    static final int INPUT_ENABLED = 2;
    static final int DISPLAY_VALUE = 3;
    static final int DISPLAY_ACTION = 4;
    static final int COUNTER_VISIBLE = 5;
    static final int ERROR_TEXT = 6;

    /**
     * Set once in the constructor, so each instance always runs the same branch of onChanged.
     */
    public final int kind;
    public final MediatorLiveData liveData;
    public final AttributePopupField field;
    public final TextBoxListItemViewModel item;
    public final Context context;

    TextBoxUpdateObserver(int kind, MediatorLiveData liveData, AttributePopupField field, TextBoxListItemViewModel item, Context context) {
        this.kind = kind;
        this.liveData = liveData;
        this.field = field;
        this.item = item;
        this.context = context;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case VALIDATION_MESSAGE:
                TextBoxListItemViewModel.updateValidationMessage(liveData, field, item);
                break;
            case HELPER_TEXT:
                TextBoxListItemViewModel.updateHelperText(liveData, field, item);
                break;
            case INPUT_ENABLED:
                // Passes the emitted value on as the field type; a source of any other type fails
                // this cast.
                TextBoxListItemViewModel.updateTextInputEnabled(liveData, field, (FieldType) value);
                break;
            case DISPLAY_VALUE:
                TextBoxListItemViewModel.updateDisplayValue(liveData, field, item);
                break;
            case DISPLAY_ACTION:
                TextBoxListItemViewModel.updateDisplayAction(liveData, field, item);
                break;
            case COUNTER_VISIBLE:
                // The only kind whose result is written here rather than inside the update method.
                liveData.setValue(TextBoxListItemViewModel.isCounterVisible(field, item));
                break;
            default:
                TextBoxListItemViewModel.computeError(field, liveData, item, context);
                break;
        }
    }
}
