/*
 * View model for one attribute row edited as a text box, holding the row's LiveData state and the
 * rules that derive each shown value from it. The constructor seeds text with the field's hint,
 * then builds MediatorLiveData chains. errorText and validationMessage react to text, focus,
 * errorState, edited and validationEvent, while helperText, displayValue, displayAction and
 * counterVisible are built on top of those, so construction order matters. Requests to the screen
 * go out as one-shot Events on source LiveData, and many fields are further names for the same
 * objects. parseValue turns typed text into the field's number type, and cacheRecentValue keeps a
 * short recent-value list per field and table.
 */
package velmeza;

import android.app.Application;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.CodedValue;
import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.Domain;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField;

import java.io.Serializable;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import editing.ContingentCache;
import app.editing.ExpandGroupAfterItemReference;
import app.dialog.host.Event;
import app.dialog.host.EventKt;
import androidx.lifecycle.FlowLiveDataConversions;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import app.map.MapUtils;
import mapping.LiveDataMapper;
import kotlin.collections.MapsKt;
import velmeza.EditedErrorObserver;

public final class TextBoxListItemViewModel extends AttributeListItem {
    public final FieldBinding provider;
    /**
     * EnabledCheck calls this with this item; when it is null the check answers false.
     */
    public final Function1<TextBoxListItemViewModel, Boolean> expandGroupAfterItem;
    /**
     * True while the text holds a value the item set itself, such as the hint or the dash
     * placeholder, rather than typed input; it is read and written through getEdited and
     * setEdited.
     */
    public boolean textReset;
    public final MutableLiveData<String> text;
    /** Raised when the row's height changed and the form must lay out again. */
    public final MutableLiveData<Event<Unit>> layoutChangedEvent = new MutableLiveData<>();
    public final String fieldCode;
    public final VelmeZaField formField;
    /**
     * Taken once at construction and also exposed as required; the static update methods call
     * isValueValid again instead of reading this.
     */
    public final boolean valueValid;
    /**
     * Keyboard action for the box, starting as Next.
     */
    public final MutableLiveData<ImeAction> imeAction;
    /** True when the field's values come from a coded value domain (a picker follows the text box). */
    public final MutableLiveData<Boolean> hasCodedValues;
    /**
     * Each ...Source field and the field right after it are the same object, so an event sent on
     * the source reaches observers of either name.
     */
    public final MutableLiveData<Event<TextBoxListItemViewModel>> editRequestSource;
    public final MutableLiveData editRequest;
    public final androidx.lifecycle.LiveData editedLiveData;
    public final MediatorLiveData title;
    public final MutableLiveData<Boolean> focusedSource;
    public final MutableLiveData focused;
    public final MutableLiveData<Event<AttributePopupField>> datePickerSource;
    public final MutableLiveData datePicker;
    public final MutableLiveData<Event<TextBoxListItemViewModel>> actionEventSource;
    public final MutableLiveData actionEvent;
    public final MutableLiveData<Event<Unit>> refreshEventSource;
    public final MutableLiveData refreshEvent;
    public final MediatorLiveData<String> errorText;
    public final MediatorLiveData validationMessage;
    public final MediatorLiveData<String> helperText;
    public final MediatorLiveData clearVisible;
    public final MediatorLiveData<Boolean> textInputEnabled;
    /**
     * Built from the Application on the first getValue, which updateDisplayValue makes only when
     * the multiple-values label is shown.
     */
    public final kotlin.Lazy multipleValuesLabel;
    public final MediatorLiveData<Spanned> displayValue;
    public final MediatorLiveData<DisplayAction> displayAction;
    public final MediatorLiveData actionIcon;
    public final MediatorLiveData actionDescription;
    public final EnabledCheck enabledCheck;
    public final MediatorLiveData<Boolean> counterVisible;
    /**
     * Both formats use the default locale; parseValue uses decimalFormat for DOUBLE and FLOAT
     * fields and integerFormat for all others.
     */
    public final NumberFormat decimalFormat;
    public final NumberFormat integerFormat;

    public TextBoxListItemViewModel(
            CoroutineScope coroutineScope,
            Application application,
            AttributePopupField attributePopupField,
            FieldBinding provider,
            ExpandGroupAfterItemReference expandGroupAfterItemReference,
            Object obj) {
        super(coroutineScope, application, attributePopupField, obj);
        this.provider = provider;
        this.expandGroupAfterItem = expandGroupAfterItemReference;
        // Set before text exists, so the hint that seeds it counts as the item's own value rather
        // than typed input.
        textReset = true;
        MutableLiveData mutableLiveData = new MutableLiveData<>(attributePopupField.getHint());
        MapUtils.launchLiveDataCollection(mutableLiveData, coroutineScope, new TextSyncCoroutine(this, attributePopupField, null));
        text = mutableLiveData;
        fieldCode = attributePopupField.getFieldCode();
        formField = provider.formField;
        valueValid = attributePopupField.isValueValid();
        imeAction = new MutableLiveData<>(ImeAction.Next);
        editRequestSource = new MutableLiveData<>();
        editRequest = editRequestSource;
        // The mediators below add this as a source, so its value tracks the flow only while one of
        // them is observed.
        editedLiveData = FlowLiveDataConversions.asLiveData(attributePopupField.edited);
        title = (MediatorLiveData) androidx.lifecycle.Transformations.map((LiveData) requiredFlagSource, new PopupFieldTitleMapper<>(application, attributePopupField));
        focusedSource = new MutableLiveData<>(Boolean.FALSE);
        focused = focusedSource;
        datePickerSource = new MutableLiveData<>();
        datePicker = datePickerSource;
        actionEventSource = new MutableLiveData<>();
        actionEvent = actionEventSource;
        refreshEventSource = new MutableLiveData<>();
        refreshEvent = refreshEventSource;

        // errorText recomputes when any of five inputs changes; the validationEvent observer runs
        // computeError.
        MediatorLiveData<String> errorTextLiveData = new MediatorLiveData<>();
        errorTextLiveData.addSource(text, new ErrorTextObserver(attributePopupField, errorTextLiveData, this, application));
        errorTextLiveData.addSource(focused, new ErrorStateObserver(attributePopupField, errorTextLiveData, this, application, 0));
        errorTextLiveData.addSource(errorState, new ErrorStateObserver(attributePopupField, errorTextLiveData, this, application, 1));
        errorTextLiveData.addSource(editedLiveData, new EditedErrorObserver(attributePopupField, errorTextLiveData, this, application));
        errorTextLiveData.addSource(validationEvent, new SwitchObserver(attributePopupField, errorTextLiveData, this, application));
        errorText = errorTextLiveData;

        // Uses the same five inputs as errorText, feeding the validation message.
        MediatorLiveData validationMessageLiveData = new MediatorLiveData<>();
        validationMessageLiveData.addSource(text, new TextBoxInputObserver(attributePopupField, validationMessageLiveData, this));
        validationMessageLiveData.addSource(focused, new TextBoxChangeObserver(attributePopupField, validationMessageLiveData, this));
        validationMessageLiveData.addSource(errorState, new TextBoxFieldObserver(attributePopupField, validationMessageLiveData, this));
        validationMessageLiveData.addSource(editedLiveData, new TextBoxStateObserver(attributePopupField, validationMessageLiveData, this));
        validationMessageLiveData.addSource(validationEvent, new TextBoxValueObserver(attributePopupField, validationMessageLiveData, this));
        validationMessage = validationMessageLiveData;

        // helperText reads errorText and validationMessage, so both must be built before it;
        // updateHelperText holds its rule.
        MediatorLiveData<String> helperTextLiveData = new MediatorLiveData<>();
        helperTextLiveData.addSource(text, new TextBoxFieldObserver(this, helperTextLiveData, attributePopupField));
        helperTextLiveData.addSource(focused, new TextBoxStateObserver(this, helperTextLiveData, attributePopupField));
        helperTextLiveData.addSource(errorText, new TextBoxValueObserver(this, helperTextLiveData, attributePopupField));
        helperTextLiveData.addSource(validationMessage, new TextBoxInputObserver(this, helperTextLiveData, attributePopupField));
        helperText = helperTextLiveData;

        clearVisible = (MediatorLiveData) androidx.lifecycle.Transformations.map(text, new ClearVisibilityMapper<>(attributePopupField));

        MediatorLiveData<Boolean> textInputEnabledLiveData = new MediatorLiveData<>();
        textInputEnabledLiveData.addSource(getFieldValueLive(), new TextBoxChangeObserver(this, textInputEnabledLiveData, attributePopupField));
        // Seeds textInputEnabled at once, so it has a value before the field value source first
        // emits; the observer keeps it current after that.
        updateTextInputEnabled(textInputEnabledLiveData, attributePopupField, attributePopupField.getInputKind());
        textInputEnabled = textInputEnabledLiveData;
        // The name the text field binding (focusable), the value sync and the form's keyboard
        // actions read: whether the box takes typed text.
        hasCodedValues = textInputEnabled;

        MultipleValuesLabel labelFactory = new MultipleValuesLabel(application);
        multipleValuesLabel = kotlin.LazyKt.lazy(labelFactory);

        // displayValue observes textInputEnabled, which is why it is built after it.
        MediatorLiveData<Spanned> displayValueLiveData = new MediatorLiveData<>();
        displayValueLiveData.addSource(editedLiveData, new TextBoxFieldObserver(displayValueLiveData, this, attributePopupField));
        displayValueLiveData.addSource(text, new TextBoxStateObserver(displayValueLiveData, this, attributePopupField, 1));
        displayValueLiveData.addSource(textInputEnabled, new TextBoxValueObserver(displayValueLiveData, this, attributePopupField));
        displayValue = displayValueLiveData;

        // displayAction observes clearVisible and focus; actionIcon and actionDescription below
        // are mapped from it, and updateDisplayAction holds its rule.
        MediatorLiveData<DisplayAction> displayActionLiveData = new MediatorLiveData<>();
        displayActionLiveData.addSource(clearVisible, new TextBoxInputObserver(displayActionLiveData, this, attributePopupField));
        displayActionLiveData.addSource(focused, new TextBoxChangeObserver(displayActionLiveData, this, attributePopupField));
        displayActionLiveData.addSource(getFieldValueLive(), new TextBoxStateObserver(displayActionLiveData, this, attributePopupField, 2));
        displayAction = displayActionLiveData;

        actionIcon = (MediatorLiveData) androidx.lifecycle.Transformations.map(displayAction, new ActionIconMapper<>(attributePopupField, application, this));
        actionDescription = (MediatorLiveData) androidx.lifecycle.Transformations.map(displayAction, new ActionDescriptionMapper<>(attributePopupField, application, this));
        androidx.lifecycle.Transformations.map(actionDescription, new LiveDataMapper());
        enabledCheck = new EnabledCheck(this);

        // counterVisible reacts to focus and to the two messages built above.
        MediatorLiveData<Boolean> counterVisibleLiveData = new MediatorLiveData<>();
        counterVisibleLiveData.addSource(focused, new TextBoxValueObserver(counterVisibleLiveData, attributePopupField, this));
        counterVisibleLiveData.addSource(errorText, new TextBoxInputObserver(counterVisibleLiveData, attributePopupField, this));
        counterVisibleLiveData.addSource(validationMessage, new TextBoxChangeObserver(counterVisibleLiveData, attributePopupField, this));
        counterVisible = counterVisibleLiveData;

        decimalFormat = NumberFormat.getNumberInstance();
        integerFormat = NumberFormat.getIntegerInstance();
        // A read-only field without a value shows a placeholder dash
        if (!attributePopupField.isValueValid()) {
            CharSequence displayText = text.getValue();
            if (displayText == null || displayText.length() == 0) {
                // Flagged as the item's own before the dash is set, so the dash isn't taken as
                // typed input.
                textReset = true;
                text.setValue("--");
            }
        }
        // Each field below refers to an object built above, so an alias and its original always
        // hold and deliver the same values; they come last because their targets must exist first.
        focusState = focusedSource;
        dialogEvents = editRequestSource;
        clearEventsLive = actionEventSource;
        errorEventsLive = datePickerSource;
        pickerEventsLive = refreshEventSource;
        pickerEvents = refreshEventSource;
        displayText = text;
        actionType = displayAction;
        clearEvents = actionEventSource;
        fallbackValue = validationMessage;
        enabledState = enabledCheck;
        required = valueValid;
        spannedValue = displayValue;
        nextAction = imeAction;
        formatted = title;
        counterEnabled = counterVisible;
        combinedValue = helperText;
        this.attributePopupField = item;
    }

    /**
     * The same values under the names the text field binding (TextFieldBinding) reads: the text,
     * the trailing action, the barcode request, the warning text, the enabled check and validity,
     * the hint, the keyboard action, the label, the counter flag, the helper text and the field.
     */
    public final MutableLiveData<String> displayText;
    public final MediatorLiveData<DisplayAction> actionType;
    public final MutableLiveData<Event<TextBoxListItemViewModel>> clearEvents;
    public final MediatorLiveData fallbackValue;
    public final EnabledCheck enabledState;
    public final boolean required;
    public final MediatorLiveData<Spanned> spannedValue;
    public final MutableLiveData<ImeAction> nextAction;
    public final MediatorLiveData formatted;
    public final MediatorLiveData<Boolean> counterEnabled;
    public final MediatorLiveData<String> combinedValue;
    public final AttributePopupField attributePopupField;

    /** textReset under the name TextBoxValueStringUpdater reads: the next text is the item's own, not typed. */
    public final boolean getEdited() {
        return textReset;
    }

    public final void setEdited(boolean edited) {
        textReset = edited;
    }

    /** The trailing Date or Details action opens the field's editor or picker again. */
    public final void refreshDialog() {
        // openEditor acts only for a valid field whose text input is off, so this does nothing
        // while textInputEnabled is true.
        openEditor();
    }

    /** The binding's index of each trailing action: Clear 1, Barcode 2, Date 3, Details 4, None 0. */
    public static final class SwitchMaps {
        public static final int[] actionIndexes = {1, 2, 3, 4, 0};
    }

    /**
     * The same LiveData objects under the names the multi-feature form observes: focus, edit
     * requests, action (barcode) requests, date picker requests and refresh requests.
     */
    public final MutableLiveData<Boolean> focusState;
    public final MutableLiveData<Event<TextBoxListItemViewModel>> dialogEvents;
    public final MutableLiveData<Event<TextBoxListItemViewModel>> clearEventsLive;
    public final MutableLiveData<Event<AttributePopupField>> errorEventsLive;
    public final MutableLiveData<Event<Unit>> pickerEventsLive;
    public final MutableLiveData<Event<Unit>> pickerEvents;

    /** Keeps the value as a recent value of the field once the edit is saved. */
    public final void persistDomainValues() {
        cacheRecentValue();
    }

    /**
     * Picks the trailing action. It is Clear whenever clearVisible is true, focused or not.
     * Otherwise a field that is neither String nor numeric gets Date for a Date field and Details
     * for any other kind. A String or numeric field gets Barcode when its provider is a barcode
     * field, and None otherwise. For example, an unfocused Date field with the clear button hidden
     * shows Date.
     */
    public static final void updateDisplayAction(MediatorLiveData liveData, AttributePopupField attributePopupField, TextBoxListItemViewModel item) {
        Object focusedValue = item.focused.getValue();
        Boolean trueValue = Boolean.TRUE;
        boolean isFocused = Intrinsics.areEqual(focusedValue, trueValue);
        LiveData clearVisibleData = item.clearVisible;
        liveData.setValue(isFocused && Intrinsics.areEqual(clearVisibleData.getValue(), trueValue) ? DisplayAction.Clear
                : Intrinsics.areEqual(clearVisibleData.getValue(), trueValue) ? DisplayAction.Clear
                : attributePopupField.getInputKind() != FieldType.String && !attributePopupField.getInputKind().isNumeric()
                        ? attributePopupField.getInputKind() == FieldType.Date ? DisplayAction.Date : DisplayAction.Details
                : attributePopupField.provider.isBarcode() ? DisplayAction.Barcode : DisplayAction.None);
    }

    /**
     * The message is errorText, or validationMessage when errorText is null. A calculated field
     * without error text shows its description, even a null one, and stops there. Otherwise a
     * focused field with no message shows the description, or the placeholder when there is no
     * description. An unfocused field with no message shows the description. A message, or an
     * unset focus value, gives null. For example, a focused field with no description and
     * placeholder "e.g. 12" shows "e.g. 12".
     */
    public static final void updateHelperText(MediatorLiveData liveData, AttributePopupField attributePopupField, TextBoxListItemViewModel item) {
        LiveData errorTextData = item.errorText;
        String message = (String) errorTextData.getValue();
        if (message == null) {
            message = (String) item.validationMessage.getValue();
        }
        boolean calculated = attributePopupField.isCalculated();
        String helper;
        if (calculated) {
            CharSequence errorValue = (CharSequence) errorTextData.getValue();
            if (errorValue == null || errorValue.length() == 0) {
                helper = attributePopupField.getDescription();
                liveData.setValue(helper);
                return;
            }
        }
        LiveData focusedData = item.focused;
        if (Intrinsics.areEqual(focusedData.getValue(), Boolean.TRUE) && (message == null || message.length() == 0)) {
            String description = attributePopupField.getDescription();
            helper = description == null ? attributePopupField.getPlaceholder() : description;
        } else {
            helper = Intrinsics.areEqual(focusedData.getValue(), Boolean.FALSE) && (message == null || message.length() == 0)
                    ? attributePopupField.getDescription() : null;
        }
        liveData.setValue(helper);
    }

    /**
     * A field holding several values shows the shared label in two cases: input is enabled and the
     * value is unchanged, or input is disabled. Otherwise, including when textInputEnabled has no
     * value yet, it shows the formatted value as a plain SpannableString.
     */
    public static final void updateDisplayValue(MediatorLiveData liveData, AttributePopupField attributePopupField, TextBoxListItemViewModel item) {
        LiveData textInputEnabledData = item.textInputEnabled;
        boolean inputEnabled = Intrinsics.areEqual(textInputEnabledData.getValue(), Boolean.TRUE);
        FieldBinding inputField = attributePopupField.provider;
        kotlin.Lazy labelLazy = item.multipleValuesLabel;
        liveData.setValue(inputEnabled && !attributePopupField.getValueChanged() && inputField.hasMultipleValues() ? (Spanned) labelLazy.getValue()
                : Intrinsics.areEqual(textInputEnabledData.getValue(), Boolean.FALSE) && inputField.hasMultipleValues()
                        ? (Spanned) labelLazy.getValue() : new SpannableString(attributePopupField.getFormattedValue()));
    }

    /**
     * Text input is on only for a valid field of String or numeric kind; a null kind gives false,
     * and so does a valid Date field.
     */
    public static final void updateTextInputEnabled(MediatorLiveData<Boolean> liveData, AttributePopupField attributePopupField, FieldType inputKind) {
        liveData.setValue(inputKind == null ? Boolean.FALSE
                : Boolean.valueOf(attributePopupField.isValueValid() && (inputKind == FieldType.String || inputKind.isNumeric())));
    }

    /**
     * The counter applies only to non-calculated String fields for which the editor returns a
     * coded value index. With a description, the counter shows only while error text or a
     * validation message is non-empty, matching updateHelperText, which shows the description when
     * there is no message. Without a description it follows focus. For example, a focused field
     * with a description and no messages hides it.
     */
    public static final boolean isCounterVisible(AttributePopupField attributePopupField, TextBoxListItemViewModel item) {
        FieldBinding inputField = attributePopupField.provider;
        Integer codedValueIndex = inputField.editor.getCodedValueIndex(inputField.popupField);
        boolean visible = false;
        if (codedValueIndex != null && attributePopupField.getInputKind() == FieldType.String && !attributePopupField.isCalculated()) {
            if (attributePopupField.getDescription() != null) {
                String error = item.errorText.getValue();
                if (!(error != null && error.length() > 0)) {
                    String message = (String) item.validationMessage.getValue();
                    if (!(message != null && message.length() > 0)) {
                        return visible;
                    }
                }
                visible = true;
            } else {
                visible = Intrinsics.areEqual(item.focusedSource.getValue(), Boolean.TRUE);
            }
        }
        return visible;
    }

    /**
     * An invalid field that isn't calculated never shows an error. Otherwise the provider's
     * getLabel comes first when shouldShowError allows it. If that gives null, the required error
     * appears only when the field is unfocused, edited, required, holds a single value and is
     * empty. Emptiness is judged on the hint for calculated fields and on the text for all others.
     * For example, a required field left with text "" after editing and losing focus gets the
     * required-error string.
     */
    public static final void computeError(AttributePopupField attributePopupField, MediatorLiveData<String> liveData, TextBoxListItemViewModel item, Context context) {
        boolean isValueValid = attributePopupField.isValueValid();
        String error = null;
        if (!isValueValid && !attributePopupField.isCalculated()) {
            liveData.setValue(null);
            return;
        }
        boolean showError = item.shouldShowError();
        FieldBinding inputField = attributePopupField.provider;
        if (showError) {
            error = inputField.getLabel();
        }
        if (error == null) {
            boolean empty;
            if (attributePopupField.isCalculated()) {
                empty = attributePopupField.getHint().length() == 0;
            } else {
                CharSequence currentText = item.text.getValue();
                empty = currentText == null || currentText.length() == 0;
            }
            if (Intrinsics.areEqual(item.focused.getValue(), Boolean.FALSE) && Intrinsics.areEqual(item.editedLiveData.getValue(), Boolean.TRUE)
                    && !inputField.hasMultipleValues() && attributePopupField.isRequired() && empty) {
                error = context.getString(com.esri.fieldmaps.beta.R.string.feature_form_required_error);
            }
        }
        liveData.setValue(error);
    }

    public static final void updateValidationMessage(MediatorLiveData liveData, AttributePopupField attributePopupField, TextBoxListItemViewModel item) {
        // A message appears only when the field reports errors, is valid or calculated, and
        // shouldShowError allows it; it is then getErrorMessage, and every other case sets null.
        boolean empty = attributePopupField.getErrors().isEmpty();
        String message = null;
        if (!empty && (attributePopupField.isValueValid() || attributePopupField.isCalculated())) {
            liveData.setValue(item.shouldShowError() ? attributePopupField.getErrorMessage() : message);
            return;
        }
        liveData.setValue(null);
    }

    @Override
    public final String getLabel() {
        return item.getLabel();
    }

    @Override
    public final LiveData<String> getHintText() {
        // The line under the box comes from the helperText chain, not from the field's hint.
        return helperText;
    }

    @Override
    public final void resetDisplayText() {
        resetValue();
    }

    @Override
    public final void resetValue() {
        // The flag is raised before setValue because setValue notifies active observers at once,
        // and they can read getEdited to tell a reset from typing.
        textReset = true;
        text.setValue(item.getHint());
    }

    // Parses the text into the number type of the underlying field; returns the text itself when it can't be parsed
    public final Serializable parseValue(String value) {
        Serializable serializable = value;
        FieldBinding inputField = this.provider;
        Field.Type type;
        Field.Type doubleType;
        // If the field type can't be read, the text comes back unchanged.
        try {
            type = inputField.editor.getFieldType(inputField.popupField);
            doubleType = Field.Type.DOUBLE;
        } catch (Exception e) {
            return serializable;
        }
        PopupField field = inputField.popupField;
        FeatureEditor editor = inputField.editor;
        try {
            ParsePosition position = new ParsePosition(0);
            // Fields other than DOUBLE and FLOAT parse with integerFormat, which stops at a
            // decimal separator. The whole string must be consumed, so in an English locale "1.5"
            // for an INTEGER field stops at index 1 and comes back unchanged, as does "12abc".
            Number number = (type != doubleType && editor.getFieldType(field) != Field.Type.FLOAT ? integerFormat : decimalFormat).parse(value, position);
            if (number == null || position.getIndex() != value.length()) {
                return value;
            }
            double doubleValue = number.doubleValue();
            // An infinite or NaN result keeps the text.
            if (!Double.isInfinite(doubleValue) && !Double.isNaN(doubleValue)) {
                Field.Type fieldType = editor.getFieldType(field);
                switch (fieldType) {
                    case FLOAT:
                        serializable = number.floatValue();
                        break;
                    case INTEGER:
                        // Out-of-range values keep the text instead of wrapping: 3000000000 for an
                        // INTEGER field stays a String, and so does 40000 for a SHORT field.
                        if (!(doubleValue > 2.147483647E9) && !(doubleValue < -2.147483648E9)) {
                            serializable = number.intValue();
                        }
                        break;
                    case SHORT:
                        if (!(doubleValue > 32767.0) && !(doubleValue < -32768.0)) {
                            serializable = number.shortValue();
                        }
                        break;
                    case DOUBLE:
                        serializable = number.doubleValue();
                        break;
                    default:
                        // Other field types get the Number exactly as NumberFormat returned it.
                        serializable = number;
                        break;
                }
            }
        } catch (Exception e) {
            // the value stays as parsed so far
        }
        return serializable;
    }

    public final void ensureEdited() {
        // The edited value is unboxed here, so it must hold a value. The flag is set by a
        // coroutine launched in the item's scope rather than inline, so callers can't rely on it
        // being set when this returns.
        if (!(Boolean) item.edited.getValue()) {
            @DebugMetadata(c = "com.esri.fieldmaps.editing.velmeza.TextBoxListItem$ensureEdited$1", f = "TextBoxListItem.kt", l = {}, m = "invokeSuspend")
            final class EnsureEditedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                public EnsureEditedCoroutine(Continuation<? super EnsureEditedCoroutine> continuation) {
                    super(2, (Continuation) continuation);
                }

                @Override
                public final Object invoke(Object scope, Object continuation) {
                    return ((EnsureEditedCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                    return (Continuation<Unit>) (Continuation) new EnsureEditedCoroutine((Continuation) continuation);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(result);
                    TextBoxListItemViewModel.this.item.setEdited(true);
                    return Unit.INSTANCE;
                }
            }
            EnsureEditedCoroutine coroutine = new EnsureEditedCoroutine(null);
            BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
        }
    }

    // Remembers the entered value among the recent values of this field for the feature table
    public final void cacheRecentValue() {
        AttributePopupField field = item;
        FieldType inputKind = field.getInputKind();
        FieldType stringKind = FieldType.String;
        // Only String, numeric and coded-domain Domain fields are cached, and only when the value
        // changed and the provider's getLabel is null.
        if ((inputKind == stringKind || field.getInputKind().isNumeric()
                || (field.getInputKind() == FieldType.Domain && field.getDomain() instanceof CodedValueDomain))
                && field.getValueChanged()
                && field.provider.getLabel() == null) {
            Object value = field.getCurrentValue();
            boolean isString = value instanceof String;
            CodedValueDomain codedValueDomain = null;
            String stringValue;
            if (isString) {
                stringValue = (String) value;
            } else {
                stringValue = null;
            }
            // Empty strings and autocompleted values are skipped; non-string values pass this
            // test.
            if (!(stringValue != null && stringValue.length() == 0) && !field.autoCompleted) {
                Domain domain = field.getDomain();
                if (domain instanceof CodedValueDomain) {
                    codedValueDomain = (CodedValueDomain) domain;
                }
                if (codedValueDomain != null) {
                    List<CodedValue> codedValues = codedValueDomain.getCodedValues();
                    // Coded domains with fewer than seven values are not cached.
                    if (((Collection) codedValues).size() < 7) {
                        return;
                    }
                }
                Object currentValue = field.getCurrentValue();
                if (currentValue != null) {
                    ArcGISFeatureTable table = field.getFeatureTable();
                    if (table != null) {
                        LinkedHashMap cache = ContingentCache.cache;
                        List recentValues = ContingentCache.getRecentValues(field.getFieldCode(), table);
                        List previousValues = recentValues == null ? kotlin.collections.EmptyList.INSTANCE : recentValues;
                        Collection currentValues = (Collection) CollectionsKt.listOf(currentValue);
                        Iterable previous = (Iterable) previousValues;
                        ArrayList otherValues = new ArrayList<>();
                        for (Object previousValue : previous) {
                            if (!Intrinsics.areEqual(previousValue, currentValue)) {
                                otherValues.add(previousValue);
                            }
                        }
                        // The current value moves to the end and at most two other earlier values
                        // are kept, so a list holds at most three. With [A, B, C] and current B
                        // the result is [A, C, B]; with current D it is [A, B, D].
                        List updatedValues = kotlin.collections.CollectionsKt.plus((Iterable) kotlin.collections.CollectionsKt.take(otherValues, 2), currentValues);
                        LinkedHashMap sameCache = ContingentCache.cache;
                        String code = field.getFieldCode();
                        LinkedHashMap tableCache = ContingentCache.cache;
                        Map fieldValues = (Map) tableCache.get(table);
                        Map updatedFieldValues;
                        // The table's map is copied and replaced rather than changed in place; a
                        // table without an entry gets a one-field map.
                        if (fieldValues == null) {
                            updatedFieldValues = MapsKt.mapOf(new Pair<>(code, updatedValues));
                        } else {
                            updatedFieldValues = kotlin.collections.MapsKt.toMutableMap(fieldValues);
                            updatedFieldValues.put(code, updatedValues);
                        }
                        tableCache.put(table, updatedFieldValues);
                    }
                }
            }
        }
    }

    /**
     * Returns false only when all of these hold: not validating or no errors; not both edited and
     * unfocused; not calculated; and empty or null text. Any non-empty text gives true. For
     * example, an untouched, unfocused non-calculated field with empty text gives false, and the
     * same field after editing and losing focus gives true.
     */
    public final boolean shouldShowError() {
        boolean isValidating = validating;
        AttributePopupField field = item;
        boolean show = true;
        if ((!isValidating || ((Collection) field.getErrors()).isEmpty())
                && (!Intrinsics.areEqual(editedLiveData.getValue(), Boolean.TRUE) || !Intrinsics.areEqual(focused.getValue(), Boolean.FALSE))
                && !field.isCalculated()) {
            String currentText = text.getValue();
            if (!(currentText != null && currentText.length() > 0)) {
                show = false;
            }
        }
        return show;
    }

    public final void openEditor() {
        AttributePopupField field = item;
        // Only a valid field whose text input is off opens anything. A Date field calls
        // onOpenPicker and then sends the field on datePickerSource. Any other kind sends this
        // item on editRequestSource.
        if (field.isValueValid() && !Intrinsics.areEqual(textInputEnabled.getValue(), Boolean.TRUE)) {
            if (field.getInputKind() == FieldType.Date) {
                onOpenPicker();
                EventKt.sendEvent(datePickerSource, field);
            } else {
                EventKt.sendEvent(editRequestSource, this);
            }
        }
    }

    @Override
    public final VelmeZaField getFormField() {
        return formField;
    }

    @Override
    public final String getFieldCode() {
        return fieldCode;
    }

    @Override
    public final MediatorLiveData getErrorText() {
        return errorText;
    }

    @Override
    public final LiveData<String> getValidationMessage() {
        return validationMessage;
    }

    /**
     * Trailing action chosen by updateDisplayAction and mapped to an icon and a description.
     */
    public enum DisplayAction {
        Clear,
        Barcode,
        Date,
        Details,
        None
    }
}
