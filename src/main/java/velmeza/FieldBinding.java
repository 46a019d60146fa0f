package velmeza;

import android.content.res.Resources;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.Domain;
import com.esri.arcgisruntime.data.RangeDomain;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.data.FieldGroup;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeBarcodeScanner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Ties one popup field of a feature form to the editor of the feature (or, for several features,
 * to the first of their editors): its value, type, label, validation and contingent field groups.
 */
public abstract class FieldBinding {
    public final Resources resources;
    public final FeatureEditor editor;
    public final PopupField popupField;
    /** The form definition's element for the field; null without a form definition. */
    public final VelmeZaField formField;
    public boolean editing;
    public boolean isMultiline;
    public boolean autoCompleted;
    public boolean validationEnabled;
    /** Set while contingent values restrict editing the field. */
    public boolean isRestricted;
    public final MutableStateFlow<Boolean> busyValue = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public FieldBinding(Resources resources, FeatureEditor editor, PopupField popupField, VelmeZaField formField) {
        this.resources = resources;
        this.editor = editor;
        this.popupField = popupField;
        this.formField = formField;
    }

    /** How the value is entered (text, number, date, domain or type). */
    public abstract FieldType getValueField();

    public abstract boolean isTextArea();

    public abstract void refreshValueField();

    public abstract void setEditing(boolean editing);

    public abstract void setValue(Object value);

    public FieldType getFieldType() {
        return getValueField();
    }

    public boolean getEditable() {
        return editor.isEditable(popupField);
    }

    public boolean isNumericField() {
        FieldType type = getValueField();
        return type != null && type.isNumeric();
    }

    /** True when the features bound do not share the field's name. */
    public boolean hasMismatchedFieldName() {
        return false;
    }

    /** True when the features bound hold different values. */
    public boolean hasMultipleValues() {
        return false;
    }

    public String getFieldName() {
        return popupField.getFieldName();
    }

    public String getFieldCode() {
        return popupField.getFieldName();
    }

    public FeatureTable getTable() {
        return editor.feature.getFeatureTable();
    }

    public Object getValue() {
        return editor.getFieldValue(popupField);
    }

    public void applyValue(Object value) {
        setValue(value);
    }

    /**
     * Why the field's value cannot be saved (a missing required value, a value outside its domain or
     * range), or null while it is valid. The rows read it under this name: the text box and the radio
     * buttons show it as their error, and a value is kept among the recent ones only without it.
     */
    public String getLabel() {
        ArcGISRuntimeException error = editor.popupManager.getValidationError(popupField);
        return error != null ? error.getMessage() : null;
    }

    /** The value as the field's row shows it (a coded value's name, a formatted number or date); "" without one. */
    public String getHint() {
        return editor.displayValue(popupField, false);
    }

    public boolean isReadOnly() {
        return !getEditable();
    }

    public boolean isBusy() {
        return busyValue.getValue();
    }

    /** Busy: the value was typed, picked or checked by Submit (validation turns on) or reset (off). */
    public void setBusy(boolean busy) {
        busyValue.setValue(busy);
        validationEnabled = busy;
    }

    public boolean isNullable() {
        Field field = editor.fieldFor(popupField);
        return field == null || field.isNullable();
    }

    /** A coded-value list offers "no value" only when the field takes null. */
    public boolean hasNullOption() {
        return isNullable() && editor.domain(popupField) instanceof CodedValueDomain;
    }

    public boolean isEmpty() {
        Object value = getValue();
        return value == null || (value instanceof String && ((String) value).isEmpty());
    }

    public boolean hasDisplayValue() {
        return !editor.displayValue(popupField, false).isEmpty();
    }

    public boolean isBarcode() {
        return formField != null && formField.inputType instanceof VelmeZaInputTypeBarcodeScanner;
    }

    public boolean isBarcodeScannerAvailable() {
        return isBarcode() && getEditable();
    }

    /** Not applicable: the field needs no value: it is read only and has none, or it is not required. */
    public boolean isNotApplicable() {
        return (isReadOnly() && isEmpty()) || !(formField != null ? editor.isRequired(formField) : !isNullable());
    }

    public ArcGISRuntimeException validationError() {
        return validationEnabled ? editor.popupManager.getValidationError(popupField) : null;
    }

    public String getValidationError() {
        ArcGISRuntimeException error = validationError();
        return error != null ? error.getMessage() : null;
    }

    public String errorMessage() {
        return getValidationError();
    }

    public boolean isValid() {
        return editor.popupManager.getValidationError(popupField) == null;
    }

    public void resetValidation() {
        validationEnabled = false;
    }

    /** A switch needs the form's switch input and a coded value domain with exactly two values. */
    public boolean isSwitchCompatible() {
        Domain domain = editor.domain(popupField);
        return formField != null && formField.inputType instanceof com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeSwitch
                && domain instanceof CodedValueDomain && ((CodedValueDomain) domain).getCodedValues().size() == 2;
    }

    /** The dates a date field's range domain allows (either end may be open); null without one. */
    public DateRange getDateRange() {
        Domain domain = editor.domain(popupField);
        if (!(domain instanceof RangeDomain)) {
            return null;
        }
        Object min = ((RangeDomain) domain).getMinValue();
        Object max = ((RangeDomain) domain).getMaxValue();
        return new DateRange(min instanceof Calendar ? (Calendar) min : null, max instanceof Calendar ? (Calendar) max : null);
    }

    /** The contingent value field groups this field belongs to. */
    public List<FieldGroup> getFieldGroups() {
        List<FieldGroup> groups = new ArrayList<>();
        for (FieldGroup group : editor.fieldGroups()) {
            for (String name : group.getFields()) {
                if (name.equalsIgnoreCase(popupField.getFieldName())) {
                    groups.add(group);
                    break;
                }
            }
        }
        return groups;
    }
}
