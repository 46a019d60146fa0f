/*
 * Binds one popup field for editing across several features at once. The constructor ties the
 * superclass to the first editor in the list and builds one PopupTextAreaField per editor; it then
 * gets the value field from the inherited editor. setValue writes the value into every per-feature
 * field, while the name-mismatch and multiple-value checks compare across those fields. It always
 * reports itself editable and non-numeric, with no field groups.
 */
package app.editmultiple;

import android.content.res.Resources;

import com.esri.arcgisruntime.data.FieldGroup;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeTextArea;

import velmeza.FeatureEditor;
import velmeza.FieldBinding;
import velmeza.FieldType;
import velmeza.PopupTextAreaField;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PopupFieldFormManager extends FieldBinding {
    /**
     * Set in the constructor and by refreshValueField; a null result throws in both places, so it
     * is never stored as null.
     */
    public FieldType formManager;
    public final ArrayList<PopupTextAreaField> managers;

    public PopupFieldFormManager(Resources resources, List<FeatureEditor> list, PopupField popupField) {
        // first throws NoSuchElementException on an empty list, so at least one editor is
        // required; this runs before the null checks below.
        super(resources, CollectionsKt.first(list), popupField, null);
        Intrinsics.checkNotNullParameter(list, "velmeZaManagers");
        Intrinsics.checkNotNullParameter(popupField, "popupField");
        Iterable<FeatureEditor> featureEditors = list;
        // One text-area field per editor, in list order, all bound to the same popupField; three
        // editors give three fields.
        ArrayList<PopupTextAreaField> textAreaFields = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(featureEditors, 10));
        for (FeatureEditor velmeZaManager : featureEditors) {
            textAreaFields.add(new PopupTextAreaField(resources, velmeZaManager, popupField, null));
        }
        this.managers = textAreaFields;
        FieldType createFormManager = this.editor.createFormManager(popupField);
        if (createFormManager != null) {
            this.formManager = createFormManager;
            return;
        }
        throw new IllegalStateException("Required value was null.".toString());
    }

    @Override
    public final boolean getEditable() {
        return true;
    }

    @Override
    public final boolean isNumericField() {
        return false;
    }

    @Override
    public final FieldType getValueField() {
        return this.formManager;
    }

    @Override
    public final void setValue(Object obj) {
        // The same value goes to every feature's field, in list order.
        for (PopupTextAreaField it : this.managers) {
            it.setValue(obj);
        }
    }

    @Override
    public final void setEditing(boolean editing) {
        // Sets only the inherited flag; the per-feature fields are not updated.
        this.editing = editing;
    }

    @Override
    public final boolean isTextArea() {
        VelmeZaField velmeZaField = this.formField;
        // A form field whose input type is a text area counts; with no form field, or another
        // input type, the inherited isMultiline flag decides.
        boolean isTextArea = (velmeZaField != null ? velmeZaField.inputType : null) instanceof VelmeZaInputTypeTextArea;
        if (!isTextArea) {
            isTextArea = this.isMultiline;
        }
        return isTextArea;
    }

    @Override
    public final void refreshValueField() {
        // Same rule as the constructor: a null result throws IllegalStateException before
        // assignment, so the previous value field stays in place.
        FieldType createFormManager = this.editor.createFormManager(this.popupField);
        if (createFormManager != null) {
            this.formManager = createFormManager;
            return;
        }
        throw new IllegalStateException("Required value was null.".toString());
    }

    @Override
    public final boolean hasMismatchedFieldName() {
        boolean mismatched;
        Object mismatch;
        // With no fields there is nothing to compare, so an empty list reports false.
        PopupTextAreaField firstOrNull = (PopupTextAreaField) CollectionsKt.firstOrNull(this.managers);
        if (firstOrNull == null) {
            return false;
        }
        String fieldName = firstOrNull.getFieldName();
        Iterator it = this.managers.iterator();
        while (true) {
            if (!it.hasNext()) {
                mismatch = null;
                break;
            }
            // Stops at the first field whose name differs from the first field's name, using
            // null-aware equality; names a, a, b stop at b and return true.
            mismatch = it.next();
            if (!Intrinsics.areEqual(((PopupTextAreaField) mismatch).getFieldName(), fieldName)) {
                break;
            }
        }
        if (mismatch != null) {
            mismatched = true;
        } else {
            mismatched = false;
        }
        return mismatched;
    }

    /** True when the features hold different values in the field. */
    @Override
    public final boolean hasMultipleValues() {
        Object first = this.managers.isEmpty() ? null : this.managers.get(0).getValue();
        // Each value is compared with the first with null-aware equality; values 5, 5, 7 return
        // true at 7, and an empty list returns false.
        for (PopupTextAreaField it : this.managers) {
            if (!Intrinsics.areEqual(it.getValue(), first)) {
                return true;
            }
        }
        return false;
    }

    /** While the features differ there is no one value to show: the row shows that it holds multiple values. */
    @Override
    public final String getHint() {
        return hasMultipleValues() ? "" : super.getHint();
    }

    @Override
    public final List<FieldGroup> getFieldGroups() {
        // Always empty, whatever groups the field might otherwise belong to.
        return CollectionsKt.emptyList();
    }
}
