/*
 * Field binding whose value field comes from the editor's createFormManager, obtained in the
 * constructor and again on each refresh; a null result raises IllegalStateException. Writes go
 * through the editor, and the editor's title is reformatted when it refers to the edited field.
 * The binding reports itself as a text area for text-area input types or multiline fields.
 */
package velmeza;

import android.content.res.Resources;

import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeTextArea;

/**
 * Binding for a popup field of a feature form.
 */
public final class PopupTextAreaField extends FieldBinding {
    /**
     * Replaced by refreshValueField; it is non-null on any constructed instance, because both
     * assignment paths reject null.
     */
    public FieldType valueField;

    public PopupTextAreaField(final Resources resources, final FeatureEditor velmeZaProvider,
            final PopupField popupField, final VelmeZaField field) {
        super(resources, velmeZaProvider, popupField, field);

        // If this is null the field type cannot be found.
        this.valueField = velmeZaProvider.createFormManager(popupField);
        if (valueField == null) throw new IllegalStateException("Required value was null.".toString());
    }

    @Override
    public FieldType getValueField() {
        return valueField;
    }

    @Override
    public boolean isTextArea() {
        final VelmeZaField field = this.formField;
        // A null formField or any other input type falls back to the inherited isMultiline flag.
        return (field != null ? field.inputType : null) instanceof VelmeZaInputTypeTextArea || isMultiline;
    }

    @Override
    public void refreshValueField() {
        // The null check runs before assignment, so a failed refresh throws and keeps the previous
        // value field.
        final FieldType fieldType = editor.createFormManager(popupField);
        if (fieldType == null) throw new IllegalStateException("Required value was null.".toString());
        this.valueField = fieldType;
    }

    @Override
    public void setEditing(final boolean isEditing) {
        // Only records the flag; nothing else reacts here.
        this.editing = isEditing;
    }

    @Override
    public void setValue(final Object value) {
        // Sets the attribute value and reformats the title when it uses this field
        FeatureEditor velmeZaProvider = this.editor;
        PopupField field = this.popupField;

        velmeZaProvider.updateValue(value, field);
        VelmeZaTitleFormatter titleFormatter = velmeZaProvider.titleFormatter;
        // Reformats only when a formatter exists and lists this field name among its placeholders,
        // and only after the new value has been written. For example, with placeholders {"name"},
        // editing name rebuilds the title and editing status does not.
        if (titleFormatter != null && titleFormatter.placeholders.contains(field.getFieldName())) {
            titleFormatter.title = titleFormatter.formatTitle();
        }
    }
}
