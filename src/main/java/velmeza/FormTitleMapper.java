/*
 * Turns each Boolean input into a title string built from the holder's label, which is read again
 * on every call so that label changes show on the next input.
 */
package velmeza;

import android.app.Application;
import android.content.Context;

import androidx.arch.core.util.Function;

import com.esri.fieldmaps.beta.R;

// Maps the feature form title, marking it when the form contains required fields.
public final class FormTitleMapper<I, O> implements Function {
    public final Context context;
    public final AttributePopupField formHolder;

    public FormTitleMapper(final Application context, final AttributePopupField formHolder) {
        this.context = context;
        this.formHolder = formHolder;
    }

    @Override
    public Object apply(final Object inputValue) {
        // A null input throws NullPointerException on unboxing, and a non-Boolean input fails the
        // cast.
        final boolean containsRequiredFields = (Boolean) inputValue;
        final AttributePopupField formHolder = this.formHolder;
        // For example, true yields the required-fields string with the label as its format
        // argument, and false yields the label unchanged.
        return containsRequiredFields ?
               context.getString(R.string.feature_form_title_contains_required_fields, formHolder.getLabel()) :
               formHolder.getLabel();
    }
}
